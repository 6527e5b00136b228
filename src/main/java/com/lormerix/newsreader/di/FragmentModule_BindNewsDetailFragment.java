package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.NewsDetailFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link NewsDetailFragmentSubcomponent} and binds its factory for
 * {@link NewsDetailFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindNewsDetailFragment.NewsDetailFragmentSubcomponent.class)
public abstract class FragmentModule_BindNewsDetailFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindNewsDetailFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link NewsDetailFragment}
     */
    @Subcomponent
    public interface NewsDetailFragmentSubcomponent extends AndroidInjector<NewsDetailFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsDetailFragment> {}
    }

    /**
     * Keyed by NewsDetailFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsDetailFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsDetailFragmentSubcomponent.Factory factory);
}

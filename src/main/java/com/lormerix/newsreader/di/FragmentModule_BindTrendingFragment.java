package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.TrendingFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link TrendingFragmentSubcomponent} and binds its factory for
 * {@link TrendingFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindTrendingFragment.TrendingFragmentSubcomponent.class)
public abstract class FragmentModule_BindTrendingFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindTrendingFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link TrendingFragment}
     */
    @Subcomponent
    public interface TrendingFragmentSubcomponent extends AndroidInjector<TrendingFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<TrendingFragment> {}
    }

    /**
     * Keyed by TrendingFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(TrendingFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TrendingFragmentSubcomponent.Factory factory);
}

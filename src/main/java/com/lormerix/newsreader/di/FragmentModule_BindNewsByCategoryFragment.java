package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.NewsByCategoryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link NewsByCategoryFragmentSubcomponent} and binds its factory for
 * {@link NewsByCategoryFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindNewsByCategoryFragment.NewsByCategoryFragmentSubcomponent.class)
public abstract class FragmentModule_BindNewsByCategoryFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindNewsByCategoryFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link NewsByCategoryFragment}
     */
    @Subcomponent
    public interface NewsByCategoryFragmentSubcomponent extends AndroidInjector<NewsByCategoryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsByCategoryFragment> {}
    }

    /**
     * Keyed by NewsByCategoryFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsByCategoryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsByCategoryFragmentSubcomponent.Factory factory);
}

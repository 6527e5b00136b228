package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.NewsByDateFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link NewsByDateFragmentSubcomponent} and binds its factory for
 * {@link NewsByDateFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindNewsByDateFragment.NewsByDateFragmentSubcomponent.class)
public abstract class FragmentModule_BindNewsByDateFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindNewsByDateFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link NewsByDateFragment}
     */
    @Subcomponent
    public interface NewsByDateFragmentSubcomponent extends AndroidInjector<NewsByDateFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsByDateFragment> {}
    }

    /**
     * Keyed by NewsByDateFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsByDateFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsByDateFragmentSubcomponent.Factory factory);
}

package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.NewsByQueryFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link NewsByQueryFragmentSubcomponent} and binds its factory for
 * {@link NewsByQueryFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindNewsByQueryFragment.NewsByQueryFragmentSubcomponent.class)
public abstract class FragmentModule_BindNewsByQueryFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindNewsByQueryFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link NewsByQueryFragment}
     */
    @Subcomponent
    public interface NewsByQueryFragmentSubcomponent extends AndroidInjector<NewsByQueryFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsByQueryFragment> {}
    }

    /**
     * Keyed by NewsByQueryFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsByQueryFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsByQueryFragmentSubcomponent.Factory factory);
}

package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.SplashFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link SplashFragmentSubcomponent} and binds its factory for
 * {@link SplashFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindSplashFragment.SplashFragmentSubcomponent.class)
public abstract class FragmentModule_BindSplashFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindSplashFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link SplashFragment}
     */
    @Subcomponent
    public interface SplashFragmentSubcomponent extends AndroidInjector<SplashFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SplashFragment> {}
    }

    /**
     * Keyed by SplashFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(SplashFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SplashFragmentSubcomponent.Factory factory);
}

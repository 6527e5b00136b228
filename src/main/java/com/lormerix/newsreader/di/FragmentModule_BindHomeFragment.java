package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.HomeFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link HomeFragmentSubcomponent} and binds its factory for {@link HomeFragment}
 * into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindHomeFragment.HomeFragmentSubcomponent.class)
public abstract class FragmentModule_BindHomeFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindHomeFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link HomeFragment}
     */
    @Subcomponent
    public interface HomeFragmentSubcomponent extends AndroidInjector<HomeFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<HomeFragment> {}
    }

    /**
     * Keyed by HomeFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(HomeFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(HomeFragmentSubcomponent.Factory factory);
}

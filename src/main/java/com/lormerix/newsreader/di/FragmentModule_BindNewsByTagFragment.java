package com.lormerix.newsreader.di;

import com.lormerix.newsreader.ui.fragment.NewsByTagFragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link NewsByTagFragmentSubcomponent} and binds its factory for
 * {@link NewsByTagFragment} into the injector map.
 */
@dagger.Module(subcomponents = FragmentModule_BindNewsByTagFragment.NewsByTagFragmentSubcomponent.class)
public abstract class FragmentModule_BindNewsByTagFragment {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private FragmentModule_BindNewsByTagFragment() {}

    /**
     * This is the subcomponent that will handle injection of {@link NewsByTagFragment}
     */
    @Subcomponent
    public interface NewsByTagFragmentSubcomponent extends AndroidInjector<NewsByTagFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<NewsByTagFragment> {}
    }

    /**
     * Keyed by NewsByTagFragment's class; a duplicate key fails when the graph is built.
     */
    @Binds
    @IntoMap
    @ClassKey(NewsByTagFragment.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NewsByTagFragmentSubcomponent.Factory factory);
}

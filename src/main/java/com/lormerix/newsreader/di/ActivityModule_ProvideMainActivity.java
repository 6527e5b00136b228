package com.lormerix.newsreader.di;

import com.lormerix.newsreader.MainActivity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Declares the {@link MainActivitySubcomponent} and binds its factory for {@link MainActivity}
 * into the injector map.
 */
@dagger.Module(subcomponents = ActivityModule_ProvideMainActivity.MainActivitySubcomponent.class)
public abstract class ActivityModule_ProvideMainActivity {
    /**
     * Never instantiated; the module only carries the abstract binding below.
     */
    private ActivityModule_ProvideMainActivity() {}

    /**
     * This is the subcomponent that will handle injection of {@link MainActivity}
     */
    @Subcomponent(modules = FragmentModule.class)
    public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<MainActivity> {}
    }

    /**
     * Keyed by MainActivity's class, so a second entry with the same key fails when the graph is
     * built.
     */
    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory factory);
}

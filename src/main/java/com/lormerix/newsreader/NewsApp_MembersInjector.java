/*
 * Fills in a `NewsApp`'s injected fields from two providers. `injectMembers` first sets the
 * Android injector through the Dagger Android helper, then sets the worker factory. It calls
 * `get()` on each provider every time it runs.
 */
package com.lormerix.newsreader;

import com.lormerix.newsreader.di.DaggerWorkerFactory;

import dagger.MembersInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NewsApp_MembersInjector implements MembersInjector<NewsApp> {
  /**
   * Supplies the dispatching injector that `DaggerApplication` expects.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Supplies the factory assigned to `NewsApp.workerFactory`.
   */
  private final Provider<DaggerWorkerFactory> workerFactoryProvider;

  public NewsApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DaggerWorkerFactory> workerFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.workerFactoryProvider = workerFactoryProvider;
  }

  public static MembersInjector<NewsApp> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<DaggerWorkerFactory> workerFactoryProvider) {
    return new NewsApp_MembersInjector(androidInjectorProvider, workerFactoryProvider);
  }

  @Override
  public void injectMembers(NewsApp instance) {
    // The inherited `DaggerApplication` member is set first, then the subclass's own field.
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    injectWorkerFactory(instance, workerFactoryProvider.get());
  }

  /**
   * Writes the field directly, so `workerFactory` on `NewsApp` cannot be private.
   */
  public static void injectWorkerFactory(NewsApp instance, DaggerWorkerFactory workerFactory) {
    instance.workerFactory = workerFactory;
  }
}

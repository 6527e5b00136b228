/*
 * Exposes AppModule.provideContext as a Factory of Application, so the dependency graph can get
 * the application object through the module method, fed by a Provider of NewsApp.
 */
package com.lormerix.newsreader.di;

import android.app.Application;

import com.lormerix.newsreader.NewsApp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get() resolves the NewsApp again and hands it to the module; nothing is cached here.
 */
public final class AppModule_ProvideContextFactory implements Factory<Application> {
  /**
   * This is the module instance whose provideContext does the actual work, and it is fixed at
   * construction.
   */
  private final AppModule module;

  private final Provider<NewsApp> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module,
      Provider<NewsApp> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Application get() {
    return provideContext(module, applicationProvider.get());
  }

  public static AppModule_ProvideContextFactory create(AppModule module,
      Provider<NewsApp> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  public static Application provideContext(AppModule instance, NewsApp application) {
    // checkNotNull turns a null from the module into an exception with this message, because the
    // provider method is not declared nullable.
    return Preconditions.checkNotNull(instance.provideContext(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}

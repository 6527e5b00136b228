/*
 * Supplies the NewsService binding. Each get() call asks the Retrofit provider for an instance and
 * passes it, with the stored module, to the module's provideNewsService method. The static create
 * and provideNewsService methods let callers build the factory, or provide a service once, without
 * holding an instance.
 */
package com.lormerix.newsreader.di;

import com.lormerix.newsreader.domain.api.NewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ServiceModule_ProvideNewsServiceFactory implements Factory<NewsService> {
  private final ServiceModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceModule_ProvideNewsServiceFactory(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public NewsService get() {
    return provideNewsService(module, retrofitProvider.get());
  }

  public static ServiceModule_ProvideNewsServiceFactory create(ServiceModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServiceModule_ProvideNewsServiceFactory(module, retrofitProvider);
  }

  public static NewsService provideNewsService(ServiceModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNull fails with a NullPointerException carrying this
    // message, so null never reaches the injection site.
    return Preconditions.checkNotNull(instance.provideNewsService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Turns RepositoryModule.provideNewsRepository into a Factory of NewsRepository. The module and a
 * NewsService provider are captured once, and each get combines them by calling the module method.
 */
package com.lormerix.newsreader.di;

import com.lormerix.newsreader.data.remote.NewsRepository;
import com.lormerix.newsreader.domain.api.NewsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNewsRepositoryFactory implements Factory<NewsRepository> {
  private final RepositoryModule module;

  /**
   * The NewsService is supplied through a Provider, so each get asks for it again instead of
   * holding one instance.
   */
  private final Provider<NewsService> newsServiceProvider;

  public RepositoryModule_ProvideNewsRepositoryFactory(RepositoryModule module,
      Provider<NewsService> newsServiceProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public NewsRepository get() {
    // Nothing is cached, so each call delegates to the module and returns its result.
    return provideNewsRepository(module, newsServiceProvider.get());
  }

  public static RepositoryModule_ProvideNewsRepositoryFactory create(RepositoryModule module,
      Provider<NewsService> newsServiceProvider) {
    return new RepositoryModule_ProvideNewsRepositoryFactory(module, newsServiceProvider);
  }

  public static NewsRepository provideNewsRepository(RepositoryModule instance,
      NewsService newsService) {
    // If the module returns null, checkNotNull throws with this message, because the provider
    // method promises a non-null NewsRepository.
    return Preconditions.checkNotNull(instance.provideNewsRepository(newsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

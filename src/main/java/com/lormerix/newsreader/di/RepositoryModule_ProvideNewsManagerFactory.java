/*
 * Exposes RepositoryModule.provideNewsManager as a Factory of NewsManager. Each get call fetches a
 * NewsService from its provider and passes it to the module method.
 */
package com.lormerix.newsreader.di;

import com.lormerix.newsreader.domain.api.NewsService;
import com.lormerix.newsreader.features.news.NewsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideNewsManagerFactory implements Factory<NewsManager> {
  private final RepositoryModule module;

  /**
   * The NewsService is read from this provider on every get, so the scope of what comes back
   * depends on how the provider is bound.
   */
  private final Provider<NewsService> newsServiceProvider;

  public RepositoryModule_ProvideNewsManagerFactory(RepositoryModule module,
      Provider<NewsService> newsServiceProvider) {
    this.module = module;
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public NewsManager get() {
    // No instance is kept here, so repeated calls return whatever the module method produces each
    // time.
    return provideNewsManager(module, newsServiceProvider.get());
  }

  public static RepositoryModule_ProvideNewsManagerFactory create(RepositoryModule module,
      Provider<NewsService> newsServiceProvider) {
    return new RepositoryModule_ProvideNewsManagerFactory(module, newsServiceProvider);
  }

  public static NewsManager provideNewsManager(RepositoryModule instance,
      NewsService newsService) {
    // A null from the module method raises an exception with this message instead of being
    // returned, because the method is not marked nullable.
    return Preconditions.checkNotNull(instance.provideNewsManager(newsService), "Cannot return null from a non-@Nullable @Provides method");
  }
}

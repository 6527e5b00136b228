/*
 * Builds a new NewsManager on each get() call by asking its provider for a NewsService and passing
 * it to the constructor; nothing is cached here.
 */
package com.lormerix.newsreader.features.news;

import com.lormerix.newsreader.domain.api.NewsService;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NewsManager_Factory implements Factory<NewsManager> {
  private final Provider<NewsService> newsServiceProvider;

  public NewsManager_Factory(Provider<NewsService> newsServiceProvider) {
    this.newsServiceProvider = newsServiceProvider;
  }

  @Override
  public NewsManager get() {
    return newInstance(newsServiceProvider.get());
  }

  public static NewsManager_Factory create(Provider<NewsService> newsServiceProvider) {
    return new NewsManager_Factory(newsServiceProvider);
  }

  // Lets a caller that already holds a NewsService build the manager without a provider.
  public static NewsManager newInstance(NewsService newsService) {
    return new NewsManager(newsService);
  }
}

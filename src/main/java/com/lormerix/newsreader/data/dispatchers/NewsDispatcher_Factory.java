/*
 * Builds a `NewsDispatcher` from a `NewsManager` provider. Each `get()` call asks the provider for
 * a manager and creates a new dispatcher. The static `newInstance` lets a caller build one from a
 * manager it already holds.
 */
package com.lormerix.newsreader.data.dispatchers;

import com.lormerix.newsreader.features.news.NewsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDispatcher_Factory implements Factory<NewsDispatcher> {
  private final Provider<NewsManager> newsManagerProvider;

  public NewsDispatcher_Factory(Provider<NewsManager> newsManagerProvider) {
    this.newsManagerProvider = newsManagerProvider;
  }

  @Override
  public NewsDispatcher get() {
    // No caching is done here; every call builds a separate dispatcher.
    return newInstance(newsManagerProvider.get());
  }

  public static NewsDispatcher_Factory create(Provider<NewsManager> newsManagerProvider) {
    return new NewsDispatcher_Factory(newsManagerProvider);
  }

  public static NewsDispatcher newInstance(NewsManager newsManager) {
    return new NewsDispatcher(newsManager);
  }
}

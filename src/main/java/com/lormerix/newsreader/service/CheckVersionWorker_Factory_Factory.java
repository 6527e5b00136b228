/*
 * Supplies CheckVersionWorker.Factory instances, each wired with a provider of NewsManager rather
 * than with a manager itself.
 */
package com.lormerix.newsreader.service;

import com.lormerix.newsreader.features.news.NewsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckVersionWorker_Factory_Factory implements Factory<CheckVersionWorker.Factory> {
  private final Provider<NewsManager> newsManagerProvider;

  public CheckVersionWorker_Factory_Factory(Provider<NewsManager> newsManagerProvider) {
    this.newsManagerProvider = newsManagerProvider;
  }

  @Override
  public CheckVersionWorker.Factory get() {
    // The provider itself is passed, not newsManagerProvider.get(), so building the worker factory
    // creates no NewsManager. When and how often a manager is fetched is up to
    // CheckVersionWorker.Factory.
    return newInstance(newsManagerProvider);
  }

  public static CheckVersionWorker_Factory_Factory create(Provider<NewsManager> newsManagerProvider) {
    return new CheckVersionWorker_Factory_Factory(newsManagerProvider);
  }

  public static CheckVersionWorker.Factory newInstance(Provider<NewsManager> newsManagerProvider) {
    return new CheckVersionWorker.Factory(newsManagerProvider);
  }
}

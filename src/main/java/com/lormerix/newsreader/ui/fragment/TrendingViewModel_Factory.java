/*
 * Creates TrendingViewModel instances. get asks the provider for a NewsDispatcher on every call
 * and passes it to the constructor. newInstance skips the provider for callers that already hold a
 * dispatcher.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TrendingViewModel_Factory implements Factory<TrendingViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public TrendingViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TrendingViewModel get() {
    return new TrendingViewModel(dispatcherProvider.get());
  }

  public static TrendingViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new TrendingViewModel_Factory(dispatcherProvider);
  }

  public static TrendingViewModel newInstance(NewsDispatcher dispatcher) {
    return new TrendingViewModel(dispatcher);
  }
}

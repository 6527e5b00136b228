/*
 * Creates NewsDetailViewModel instances for dependency injection. get takes a NewsDispatcher from
 * the stored provider on each call and passes it to newInstance, which calls the view model's
 * constructor.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsDetailViewModel_Factory implements Factory<NewsDetailViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public NewsDetailViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewsDetailViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NewsDetailViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new NewsDetailViewModel_Factory(dispatcherProvider);
  }

  /**
   * Lets callers that already hold a dispatcher build the view model without a provider.
   */
  public static NewsDetailViewModel newInstance(NewsDispatcher dispatcher) {
    return new NewsDetailViewModel(dispatcher);
  }
}

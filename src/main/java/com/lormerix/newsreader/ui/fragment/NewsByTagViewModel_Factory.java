/*
 * Creates NewsByTagViewModel instances for dependency injection. get pulls a NewsDispatcher from
 * the stored provider on each call and hands it to newInstance, which calls the view model's
 * constructor.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewsByTagViewModel_Factory implements Factory<NewsByTagViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public NewsByTagViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewsByTagViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NewsByTagViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new NewsByTagViewModel_Factory(dispatcherProvider);
  }

  /**
   * Lets callers that already hold a dispatcher build the view model without a provider.
   */
  public static NewsByTagViewModel newInstance(NewsDispatcher dispatcher) {
    return new NewsByTagViewModel(dispatcher);
  }
}

/*
 * Creates SplashViewModel instances for dependency injection. get fetches a NewsDispatcher from
 * the stored provider on each call and hands it to newInstance, which calls the constructor.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public SplashViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new SplashViewModel_Factory(dispatcherProvider);
  }

  /**
   * Lets callers that already hold a dispatcher build the view model without a provider.
   */
  public static SplashViewModel newInstance(NewsDispatcher dispatcher) {
    return new SplashViewModel(dispatcher);
  }
}

/*
 * Builds a new HomeViewModel on each get() call from a NewsDispatcher obtained from its provider;
 * the factory keeps no instance.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public HomeViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new HomeViewModel_Factory(dispatcherProvider);
  }

  // Direct constructor path for a caller that already holds a dispatcher.
  public static HomeViewModel newInstance(NewsDispatcher dispatcher) {
    return new HomeViewModel(dispatcher);
  }
}

package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a new NewsByDateViewModel each time. newInstance lets a caller that already holds a
 * dispatcher skip the provider.
 */
public final class NewsByDateViewModel_Factory implements Factory<NewsByDateViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public NewsByDateViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewsByDateViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NewsByDateViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new NewsByDateViewModel_Factory(dispatcherProvider);
  }

  public static NewsByDateViewModel newInstance(NewsDispatcher dispatcher) {
    return new NewsByDateViewModel(dispatcher);
  }
}

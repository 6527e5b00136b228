package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a new NewsByQueryViewModel each time. newInstance lets a caller that already holds a
 * dispatcher skip the provider.
 */
public final class NewsByQueryViewModel_Factory implements Factory<NewsByQueryViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public NewsByQueryViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewsByQueryViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NewsByQueryViewModel_Factory create(Provider<NewsDispatcher> dispatcherProvider) {
    return new NewsByQueryViewModel_Factory(dispatcherProvider);
  }

  public static NewsByQueryViewModel newInstance(NewsDispatcher dispatcher) {
    return new NewsByQueryViewModel(dispatcher);
  }
}

package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.data.dispatchers.NewsDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get() builds a new NewsByCategoryViewModel each time. newInstance lets a caller that already
 * holds a dispatcher skip the provider.
 */
public final class NewsByCategoryViewModel_Factory implements Factory<NewsByCategoryViewModel> {
  private final Provider<NewsDispatcher> dispatcherProvider;

  public NewsByCategoryViewModel_Factory(Provider<NewsDispatcher> dispatcherProvider) {
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public NewsByCategoryViewModel get() {
    return newInstance(dispatcherProvider.get());
  }

  public static NewsByCategoryViewModel_Factory create(
      Provider<NewsDispatcher> dispatcherProvider) {
    return new NewsByCategoryViewModel_Factory(dispatcherProvider);
  }

  public static NewsByCategoryViewModel newInstance(NewsDispatcher dispatcher) {
    return new NewsByCategoryViewModel(dispatcher);
  }
}

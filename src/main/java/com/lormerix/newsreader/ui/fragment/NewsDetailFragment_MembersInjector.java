/*
 * Sets the injected fields of a NewsDetailFragment from two providers captured at construction.
 * injectMembers writes the Android injector through the Dagger fragment helper, then the
 * ViewModelFactory through the base fragment helper. It calls get on each provider every time a
 * fragment is injected.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.di.ViewModelFactory;
import com.lormerix.newsreader.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NewsDetailFragment_MembersInjector implements MembersInjector<NewsDetailFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewsDetailFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory returning the same injector the constructor builds, typed as MembersInjector.
   */
  public static MembersInjector<NewsDetailFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewsDetailFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each provider's get runs once per injected fragment; whether that yields a shared or a new
   * object depends on the provider's binding.
   */
  @Override
  public void injectMembers(NewsDetailFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

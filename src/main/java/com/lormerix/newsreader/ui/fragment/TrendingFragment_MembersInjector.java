/*
 * Fills the injected fields of a TrendingFragment. Each injectMembers call takes one value from
 * each of two providers. It passes the Android injector and the view model factory to the
 * injectors that set those fields on the fragment, in that order. The static create method only
 * wraps the constructor.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.di.ViewModelFactory;
import com.lormerix.newsreader.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class TrendingFragment_MembersInjector implements MembersInjector<TrendingFragment> {
  /**
   * Dispatching injector that goes into the fragment's Android injection field.
   */
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  /**
   * Source of the ViewModelFactory that goes into the field set by the base fragment injector.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public TrendingFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<TrendingFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new TrendingFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(TrendingFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

/*
 * Fills the injected fields of a NewsByTagFragment from two providers supplied when the injector
 * is built. injectMembers first sets the Android injector used by the Dagger fragment base type,
 * then the ViewModelFactory field handled by the base fragment helper. It fetches a value from
 * each provider on every call.
 */
package com.lormerix.newsreader.ui.fragment;

import com.lormerix.newsreader.di.ViewModelFactory;
import com.lormerix.newsreader.ui.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

public final class NewsByTagFragment_MembersInjector implements MembersInjector<NewsByTagFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public NewsByTagFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as MembersInjector.
   */
  public static MembersInjector<NewsByTagFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new NewsByTagFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  /**
   * Each provider's get is called once per injected fragment; whether that yields a shared or a
   * new object depends on how the provider is bound.
   */
  @Override
  public void injectMembers(NewsByTagFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

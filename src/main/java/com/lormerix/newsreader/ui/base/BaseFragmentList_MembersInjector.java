/*
 * Fills the injectable fields of a BaseFragmentList. injectMembers first sets the Android injector
 * through the DaggerFragment injector. It then sets the view model factory through the static
 * setter on BaseFragment_MembersInjector, which writes a field of BaseFragment, a supertype of
 * BaseFragmentList. Both values are read from their providers at injection time.
 */
package com.lormerix.newsreader.ui.base;

import com.lormerix.newsreader.di.ViewModelFactory;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.DaggerFragment_MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFragmentList_MembersInjector implements MembersInjector<BaseFragmentList> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseFragmentList_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragmentList> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseFragmentList_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragmentList instance) {
    // The order is fixed: the inherited Android injector goes in first, then the ViewModelFactory.
    // Each provider is read once per injectMembers call.
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    BaseFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }
}

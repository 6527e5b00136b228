/*
 * Fills the injectable fields of a BaseFragment. injectMembers sets the Android injector first,
 * then the view model factory, reading each from its provider at call time. The static
 * injectViewModelFactory writes the field directly, so injectors for subclasses such as
 * HomeFragment and BaseFragmentList reuse it instead of repeating the assignment.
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
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new BaseFragment_MembersInjector(androidInjectorProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    DaggerFragment_MembersInjector.injectAndroidInjector(instance, androidInjectorProvider.get());
    // Goes through the same static setter that subclass injectors call, so there is a single place
    // where the field is written.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(
      BaseFragment instance, ViewModelFactory viewModelFactory) {
    // Assigns the field as given, with no null check, replacing any factory set by an earlier
    // injection.
    instance.viewModelFactory = viewModelFactory;
  }
}

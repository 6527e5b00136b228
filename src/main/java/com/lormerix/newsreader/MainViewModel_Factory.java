package com.lormerix.newsreader;

import dagger.internal.Factory;

/**
 * MainViewModel has no dependencies, so one stateless factory instance serves every caller. Each
 * get() still builds a new MainViewModel.
 */
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  @Override
  public MainViewModel get() {
    return newInstance();
  }

  public static MainViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MainViewModel newInstance() {
    return new MainViewModel();
  }

  private static final class InstanceHolder {
    private static final MainViewModel_Factory INSTANCE = new MainViewModel_Factory();
  }
}

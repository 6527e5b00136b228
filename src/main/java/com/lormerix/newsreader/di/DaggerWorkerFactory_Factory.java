/*
 * Builds a DaggerWorkerFactory each time get is called, passing it the map of ListenableWorker
 * subclasses to child worker factory providers that the injected provider yields.
 */
package com.lormerix.newsreader.di;

import androidx.work.ListenableWorker;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerWorkerFactory_Factory implements Factory<DaggerWorkerFactory> {
  /**
   * Map keys are worker classes, and the values are Providers of ChildWorkerFactory, not factory
   * instances.
   */
  private final Provider<Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider;

  public DaggerWorkerFactory_Factory(
      Provider<Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    this.workerFactoriesProvider = workerFactoriesProvider;
  }

  @Override
  public DaggerWorkerFactory get() {
    // Each call reads the map provider again and returns a new DaggerWorkerFactory, and nothing is
    // cached.
    return newInstance(workerFactoriesProvider.get());
  }

  public static DaggerWorkerFactory_Factory create(
      Provider<Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.ChildWorkerFactory>>> workerFactoriesProvider) {
    return new DaggerWorkerFactory_Factory(workerFactoriesProvider);
  }

  /**
   * This static entry lets callers build the factory directly from a map without wrapping it in a
   * Provider.
   */
  public static DaggerWorkerFactory newInstance(
      Map<Class<? extends ListenableWorker>, Provider<DaggerWorkerFactory.ChildWorkerFactory>> workerFactories) {
    return new DaggerWorkerFactory(workerFactories);
  }
}

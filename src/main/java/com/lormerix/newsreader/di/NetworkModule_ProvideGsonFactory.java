/*
 * Adapts NetworkModule.provideGson to Dagger's Factory interface; get() and the static provideGson
 * both go through the module and reject a null result.
 */
package com.lormerix.newsreader.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() asks the module for a new Gson; nothing is cached here.
 */
public final class NetworkModule_ProvideGsonFactory implements Factory<Gson> {
  private final NetworkModule module;

  public NetworkModule_ProvideGsonFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }

  public static NetworkModule_ProvideGsonFactory create(NetworkModule module) {
    return new NetworkModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(NetworkModule instance) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // every caller receives a non-null Gson.
    return Preconditions.checkNotNull(instance.provideGson(), "Cannot return null from a non-@Nullable @Provides method");
  }
}

/*
 * Dagger factory that gets the OkHttpClient from NetworkModule.INSTANCE and rejects a null with
 * checkNotNullFromProvides. It holds no state, so create() hands back one shared instance, made
 * when InstanceHolder is first loaded. Each get() still asks the module again.
 */
package com.belterel.ihouseerpa.common.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

/**
 * Written by hand in the shape hilt-compiler 2.42 generates: the OkHttpClient from NetworkModule.
 */
public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static NetworkModule_ProvideOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideOkHttpClientFactory INSTANCE = new NetworkModule_ProvideOkHttpClientFactory();
  }
}

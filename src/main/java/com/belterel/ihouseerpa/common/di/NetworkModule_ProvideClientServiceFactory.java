/*
 * Supplies the TheCommonService object to the Dagger graph. Each get() call takes a Retrofit from
 * the injected provider and passes it to the shared NetworkModule.INSTANCE, so no module object is
 * held or passed in.
 */
package com.belterel.ihouseerpa.common.di;

import com.belterel.ihouseerpa.common.service.TheCommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideClientServiceFactory implements Factory<TheCommonService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideClientServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TheCommonService get() {
    return provideClientService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideClientServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideClientServiceFactory(retrofitProvider);
  }

  public static TheCommonService provideClientService(Retrofit retrofit) {
    // If the module method returns null, this throws instead of letting null into the graph.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideClientService(retrofit));
  }
}

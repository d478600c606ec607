/*
 * Turns a TheCommonService into an IHouseERPRepository through the held RepositoryModule. get()
 * fetches the service from its provider and routes it through the static
 * provideIHouseERPRepository, which calls the module method and fails on a null result. Any
 * scoping or reuse of the repository depends on the provider and the module, not on this class.
 */
package com.belterel.ihouseerpa.common.di;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;
import com.belterel.ihouseerpa.common.service.TheCommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideIHouseERPRepositoryFactory implements Factory<IHouseERPRepository> {
  private final RepositoryModule module;

  private final Provider<TheCommonService> serviceProvider;

  public RepositoryModule_ProvideIHouseERPRepositoryFactory(RepositoryModule module,
      Provider<TheCommonService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public IHouseERPRepository get() {
    // A fresh provider lookup and module call on every get(); this factory keeps no result.
    return provideIHouseERPRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_ProvideIHouseERPRepositoryFactory create(RepositoryModule module,
      Provider<TheCommonService> serviceProvider) {
    return new RepositoryModule_ProvideIHouseERPRepositoryFactory(module, serviceProvider);
  }

  public static IHouseERPRepository provideIHouseERPRepository(RepositoryModule instance,
      TheCommonService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideIHouseERPRepository(service));
  }
}

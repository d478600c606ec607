/*
 * Builds a BuildingSearchRepository for the Dagger graph. get() asks the TheCommonService provider
 * for a service and passes it, with the held RepositoryModule, to the static
 * provideBuildingSearchRepository, which calls the module method and rejects a null result. The
 * static create and provideBuildingSearchRepository methods let callers build the factory, or the
 * value itself, without an instance.
 */
package com.belterel.ihouseerpa.common.di;

import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchRepository;
import com.belterel.ihouseerpa.common.service.TheCommonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBuildingSearchRepositoryFactory implements Factory<BuildingSearchRepository> {
  private final RepositoryModule module;

  private final Provider<TheCommonService> serviceProvider;

  public RepositoryModule_ProvideBuildingSearchRepositoryFactory(RepositoryModule module,
      Provider<TheCommonService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BuildingSearchRepository get() {
    // Nothing is cached here, so each call fetches the service again and runs the module method
    // again.
    return provideBuildingSearchRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_ProvideBuildingSearchRepositoryFactory create(
      RepositoryModule module, Provider<TheCommonService> serviceProvider) {
    return new RepositoryModule_ProvideBuildingSearchRepositoryFactory(module, serviceProvider);
  }

  public static BuildingSearchRepository provideBuildingSearchRepository(RepositoryModule instance,
      TheCommonService service) {
    return Preconditions.checkNotNullFromProvides(instance.provideBuildingSearchRepository(service));
  }
}

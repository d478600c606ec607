/*
 * Supplies ReportRepository values to the Dagger graph. get() pulls a TheCommonService from the
 * provider, then hands it with the stored RepositoryModule to provideReportRepository, which calls
 * the module method and turns a null result into an exception. The static create and
 * provideReportRepository methods can be called without going through get().
 */
package com.belterel.ihouseerpa.common.di;

import com.belterel.ihouseerpa.common.service.TheCommonService;
import com.belterel.ihouseerpa.repository.repository.ReportRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideReportRepositoryFactory implements Factory<ReportRepository> {
  private final RepositoryModule module;

  private final Provider<TheCommonService> serviceProvider;

  public RepositoryModule_ProvideReportRepositoryFactory(RepositoryModule module,
      Provider<TheCommonService> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReportRepository get() {
    return provideReportRepository(module, serviceProvider.get());
  }

  public static RepositoryModule_ProvideReportRepositoryFactory create(RepositoryModule module,
      Provider<TheCommonService> serviceProvider) {
    return new RepositoryModule_ProvideReportRepositoryFactory(module, serviceProvider);
  }

  public static ReportRepository provideReportRepository(RepositoryModule instance,
      TheCommonService service) {
    // A null result from the module throws here, so callers never receive null.
    return Preconditions.checkNotNullFromProvides(instance.provideReportRepository(service));
  }
}

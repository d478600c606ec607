/*
 * Supplies RemodelReportDetailViewModel objects to Dagger by reading an IHouseERPRepository from
 * the held provider and passing it to newInstance, so each get call builds a new view model.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemodelReportDetailViewModel_Factory implements Factory<RemodelReportDetailViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public RemodelReportDetailViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemodelReportDetailViewModel get() {
    // The repository is read when get runs, not when the factory is built, so the provider's own
    // scoping decides whether view models share one repository.
    return newInstance(repositoryProvider.get());
  }

  public static RemodelReportDetailViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new RemodelReportDetailViewModel_Factory(repositoryProvider);
  }

  public static RemodelReportDetailViewModel newInstance(IHouseERPRepository repository) {
    return new RemodelReportDetailViewModel(repository);
  }
}

/*
 * Creates ReportDetailViewModel objects for Dagger. get pulls an IHouseERPRepository from the
 * provider given at construction and passes it to newInstance, which calls the view model
 * constructor.
 */
package com.belterel.ihouseerpa.reportdetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportDetailViewModel_Factory implements Factory<ReportDetailViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ReportDetailViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportDetailViewModel get() {
    // Each call creates a new view model; repeated get calls never return the same object.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Produces a new factory per call, unlike the key factories, which share a singleton.
   */
  public static ReportDetailViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ReportDetailViewModel_Factory(repositoryProvider);
  }

  public static ReportDetailViewModel newInstance(IHouseERPRepository repository) {
    return new ReportDetailViewModel(repository);
  }
}

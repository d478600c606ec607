/*
 * Creates CreateRemodelReportViewModel objects backed by the repository. create() wraps a
 * Provider, and each get() resolves that Provider and calls newInstance, which runs the
 * constructor. This gives a distinct view model per call.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateRemodelReportViewModel_Factory implements Factory<CreateRemodelReportViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public CreateRemodelReportViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateRemodelReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateRemodelReportViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new CreateRemodelReportViewModel_Factory(repositoryProvider);
  }

  public static CreateRemodelReportViewModel newInstance(IHouseERPRepository repository) {
    // newInstance skips the Provider entirely, for callers that already hold a repository.
    return new CreateRemodelReportViewModel(repository);
  }
}

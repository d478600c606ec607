/*
 * Constructs CreateLoanReportViewModel for Dagger's object graph. create() stores a repository
 * Provider, and get() resolves it at call time. newInstance then passes the repository to the
 * constructor, so each get() call yields a separate view model.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateLoanReportViewModel_Factory implements Factory<CreateLoanReportViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public CreateLoanReportViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateLoanReportViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateLoanReportViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    // Only builds the factory; no provider is resolved until get() runs.
    return new CreateLoanReportViewModel_Factory(repositoryProvider);
  }

  public static CreateLoanReportViewModel newInstance(IHouseERPRepository repository) {
    return new CreateLoanReportViewModel(repository);
  }
}

/*
 * Supplies CreateNewHouseReportViewModel to dependency injection. The Provider given to create()
 * is kept in a final field and resolved each time get() runs. newInstance then constructs the view
 * model, so no instance is cached here.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateNewHouseReportViewModel_Factory implements Factory<CreateNewHouseReportViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public CreateNewHouseReportViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateNewHouseReportViewModel get() {
    // Whether the same repository comes back each time depends on the Provider's own scoping.
    return newInstance(repositoryProvider.get());
  }

  public static CreateNewHouseReportViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new CreateNewHouseReportViewModel_Factory(repositoryProvider);
  }

  public static CreateNewHouseReportViewModel newInstance(IHouseERPRepository repository) {
    return new CreateNewHouseReportViewModel(repository);
  }
}

/*
 * Builds ReportChooseOrganizationViewModel instances from an IHouseERPRepository supplied through
 * a Provider. get() fetches the repository at call time and passes it to newInstance, which
 * invokes the constructor. Nothing is cached, so every get() returns a new view model.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportChooseOrganizationViewModel_Factory implements Factory<ReportChooseOrganizationViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ReportChooseOrganizationViewModel_Factory(
      Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportChooseOrganizationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReportChooseOrganizationViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    // Only stores the Provider; resolving it is deferred to get().
    return new ReportChooseOrganizationViewModel_Factory(repositoryProvider);
  }

  public static ReportChooseOrganizationViewModel newInstance(IHouseERPRepository repository) {
    return new ReportChooseOrganizationViewModel(repository);
  }
}

/*
 * Dagger factory for ReportToEndViewModel. On each get call it fetches an IHouseERPRepository from
 * its provider and builds a new view model through the static newInstance.
 */
package com.belterel.ihouseerpa.reportdetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportToEndViewModel_Factory implements Factory<ReportToEndViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ReportToEndViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportToEndViewModel get() {
    // Deferring the repository fetch to this call lets the provider pick the instance at the
    // moment the view model is requested.
    return newInstance(repositoryProvider.get());
  }

  public static ReportToEndViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ReportToEndViewModel_Factory(repositoryProvider);
  }

  /**
   * This is also callable without a provider when a repository is already at hand.
   */
  public static ReportToEndViewModel newInstance(IHouseERPRepository repository) {
    return new ReportToEndViewModel(repository);
  }
}

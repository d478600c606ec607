/*
 * Supplies ReportChooseBuildingNumViewModel objects to Dagger: get takes an IHouseERPRepository
 * from the stored provider and passes it to newInstance, which calls the view model constructor.
 * The static create builds the factory from a provider.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportChooseBuildingNumViewModel_Factory implements Factory<ReportChooseBuildingNumViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ReportChooseBuildingNumViewModel_Factory(
      Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportChooseBuildingNumViewModel get() {
    // The provider is asked again on every call, and a new view model is returned each time; this
    // factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static ReportChooseBuildingNumViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ReportChooseBuildingNumViewModel_Factory(repositoryProvider);
  }

  public static ReportChooseBuildingNumViewModel newInstance(IHouseERPRepository repository) {
    return new ReportChooseBuildingNumViewModel(repository);
  }
}

/*
 * Builds AcquisitionConsultantViewModel objects for Dagger: get() asks the held provider for an
 * IHouseERPRepository and hands it to newInstance, so every call constructs a fresh view model.
 */
package com.belterel.ihouseerpa.acquisition.model;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcquisitionConsultantViewModel_Factory implements Factory<AcquisitionConsultantViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public AcquisitionConsultantViewModel_Factory(
      Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcquisitionConsultantViewModel get() {
    // The repository is fetched on each call and not cached here, so whether view models share one
    // depends on how that binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static AcquisitionConsultantViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new AcquisitionConsultantViewModel_Factory(repositoryProvider);
  }

  public static AcquisitionConsultantViewModel newInstance(IHouseERPRepository repository) {
    return new AcquisitionConsultantViewModel(repository);
  }
}

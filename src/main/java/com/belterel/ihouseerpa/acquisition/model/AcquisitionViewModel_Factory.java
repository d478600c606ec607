/*
 * Builds AcquisitionViewModel objects for Dagger: get() takes an IHouseERPRepository from the
 * stored provider and calls newInstance, which constructs a new view model each time.
 */
package com.belterel.ihouseerpa.acquisition.model;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcquisitionViewModel_Factory implements Factory<AcquisitionViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public AcquisitionViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcquisitionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AcquisitionViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    // Only wraps the provider; nothing is fetched from it until get() runs.
    return new AcquisitionViewModel_Factory(repositoryProvider);
  }

  public static AcquisitionViewModel newInstance(IHouseERPRepository repository) {
    return new AcquisitionViewModel(repository);
  }
}

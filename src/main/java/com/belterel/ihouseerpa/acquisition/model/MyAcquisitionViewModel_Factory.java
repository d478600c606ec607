/*
 * Builds MyAcquisitionViewModel objects for Dagger: get() obtains an IHouseERPRepository from the
 * provider and passes it to newInstance, yielding a new view model per call.
 */
package com.belterel.ihouseerpa.acquisition.model;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAcquisitionViewModel_Factory implements Factory<MyAcquisitionViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public MyAcquisitionViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyAcquisitionViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static MyAcquisitionViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new MyAcquisitionViewModel_Factory(repositoryProvider);
  }

  /**
   * Static path for callers that already hold a repository; it skips the provider entirely.
   */
  public static MyAcquisitionViewModel newInstance(IHouseERPRepository repository) {
    return new MyAcquisitionViewModel(repository);
  }
}

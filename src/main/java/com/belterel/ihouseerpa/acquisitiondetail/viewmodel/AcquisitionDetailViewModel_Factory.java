/*
 * Builds AcquisitionDetailViewModel objects for Dagger: get() pulls an IHouseERPRepository from
 * the stored provider and forwards it to newInstance, which constructs a fresh view model on every
 * call.
 */
package com.belterel.ihouseerpa.acquisitiondetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcquisitionDetailViewModel_Factory implements Factory<AcquisitionDetailViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public AcquisitionDetailViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AcquisitionDetailViewModel get() {
    // The provider is read on each get(), so repository sharing follows that binding's scope, not
    // this class.
    return newInstance(repositoryProvider.get());
  }

  public static AcquisitionDetailViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new AcquisitionDetailViewModel_Factory(repositoryProvider);
  }

  public static AcquisitionDetailViewModel newInstance(IHouseERPRepository repository) {
    return new AcquisitionDetailViewModel(repository);
  }
}

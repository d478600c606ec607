/*
 * Supplies ShareClientConsultantViewModel objects to Dagger: get takes an IHouseERPRepository from
 * the stored provider and passes it to newInstance, which calls the constructor. The static create
 * builds the factory from a provider.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareClientConsultantViewModel_Factory implements Factory<ShareClientConsultantViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ShareClientConsultantViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareClientConsultantViewModel get() {
    // The provider is asked on every call, and each call returns a new view model; this class
    // keeps no instance between calls.
    return newInstance(repositoryProvider.get());
  }

  public static ShareClientConsultantViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ShareClientConsultantViewModel_Factory(repositoryProvider);
  }

  public static ShareClientConsultantViewModel newInstance(IHouseERPRepository repository) {
    return new ShareClientConsultantViewModel(repository);
  }
}

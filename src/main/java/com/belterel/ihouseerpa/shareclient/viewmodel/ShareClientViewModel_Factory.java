/*
 * Supplies ShareClientViewModel objects to Dagger by pulling an IHouseERPRepository from the
 * stored provider in get and handing it to newInstance, which calls the constructor.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareClientViewModel_Factory implements Factory<ShareClientViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ShareClientViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareClientViewModel get() {
    // The provider is called on every get, and each call builds a fresh view model; this factory
    // holds no instance.
    return newInstance(repositoryProvider.get());
  }

  public static ShareClientViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ShareClientViewModel_Factory(repositoryProvider);
  }

  public static ShareClientViewModel newInstance(IHouseERPRepository repository) {
    return new ShareClientViewModel(repository);
  }
}

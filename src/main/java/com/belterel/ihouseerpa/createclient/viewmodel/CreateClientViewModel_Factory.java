/*
 * Builds CreateClientViewModel objects for the Dagger graph. get() takes an IHouseERPRepository
 * from the provider and hands it to the static newInstance, which calls the constructor. create()
 * wraps a provider in a new factory.
 */
package com.belterel.ihouseerpa.createclient.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateClientViewModel_Factory implements Factory<CreateClientViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public CreateClientViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateClientViewModel get() {
    // A new view model is built on every call, and the repository is fetched from the provider
    // each time.
    return newInstance(repositoryProvider.get());
  }

  public static CreateClientViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new CreateClientViewModel_Factory(repositoryProvider);
  }

  public static CreateClientViewModel newInstance(IHouseERPRepository repository) {
    return new CreateClientViewModel(repository);
  }
}

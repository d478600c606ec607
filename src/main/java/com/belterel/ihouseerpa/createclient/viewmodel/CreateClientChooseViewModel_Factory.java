/*
 * Creates CreateClientChooseViewModel objects for the Dagger graph. get() pulls an
 * IHouseERPRepository from the injected provider and passes it to newInstance, which calls the
 * constructor. Code can also call newInstance directly to build the view model without a provider.
 */
package com.belterel.ihouseerpa.createclient.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CreateClientChooseViewModel_Factory implements Factory<CreateClientChooseViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public CreateClientChooseViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateClientChooseViewModel get() {
    // No instance is kept; each call asks the provider again and constructs a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static CreateClientChooseViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new CreateClientChooseViewModel_Factory(repositoryProvider);
  }

  public static CreateClientChooseViewModel newInstance(IHouseERPRepository repository) {
    return new CreateClientChooseViewModel(repository);
  }
}

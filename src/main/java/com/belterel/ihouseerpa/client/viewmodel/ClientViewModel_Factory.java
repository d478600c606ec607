/*
 * Supplies ClientViewModel objects to Dagger: get() requests an IHouseERPRepository from the held
 * provider on each call and passes it to newInstance, which runs the constructor.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientViewModel_Factory implements Factory<ClientViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ClientViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Each call builds a new factory around the given provider; no state is shared between
  // factories.
  public static ClientViewModel_Factory create(Provider<IHouseERPRepository> repositoryProvider) {
    return new ClientViewModel_Factory(repositoryProvider);
  }

  public static ClientViewModel newInstance(IHouseERPRepository repository) {
    return new ClientViewModel(repository);
  }
}

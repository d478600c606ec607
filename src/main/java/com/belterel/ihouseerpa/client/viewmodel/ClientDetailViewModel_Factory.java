/*
 * Supplies ClientDetailViewModel objects to Dagger: get() requests an IHouseERPRepository from the
 * held provider on each call and hands it to newInstance, which runs the constructor.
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
public final class ClientDetailViewModel_Factory implements Factory<ClientDetailViewModel> {
  // Final and set once in the constructor; a null provider is not checked here and would fail only
  // when get() calls it.
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ClientDetailViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClientDetailViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ClientDetailViewModel_Factory(repositoryProvider);
  }

  public static ClientDetailViewModel newInstance(IHouseERPRepository repository) {
    return new ClientDetailViewModel(repository);
  }
}

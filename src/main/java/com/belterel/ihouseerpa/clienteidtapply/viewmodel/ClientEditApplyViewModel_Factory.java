/*
 * Creates ClientEditApplyViewModel objects for Dagger, each built from the IHouseERPRepository
 * that the stored provider yields when get is called.
 */
package com.belterel.ihouseerpa.clienteidtapply.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientEditApplyViewModel_Factory implements Factory<ClientEditApplyViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ClientEditApplyViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientEditApplyViewModel get() {
    // get goes through newInstance so that both entry points construct the view model in one
    // place.
    return newInstance(repositoryProvider.get());
  }

  /**
   * create only wraps the provider; no repository is fetched until get runs.
   */
  public static ClientEditApplyViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ClientEditApplyViewModel_Factory(repositoryProvider);
  }

  public static ClientEditApplyViewModel newInstance(IHouseERPRepository repository) {
    return new ClientEditApplyViewModel(repository);
  }
}

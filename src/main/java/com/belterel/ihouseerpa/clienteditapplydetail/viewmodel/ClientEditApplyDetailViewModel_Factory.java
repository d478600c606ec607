/*
 * Builds ClientEditApplyDetailViewModel instances for Dagger. On each get call it pulls an
 * IHouseERPRepository from the held provider and passes it to the constructor through newInstance.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientEditApplyDetailViewModel_Factory implements Factory<ClientEditApplyDetailViewModel> {
  /**
   * The provider is queried anew on every get, so whether each view model shares one repository
   * depends on how that binding is scoped.
   */
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ClientEditApplyDetailViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ClientEditApplyDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ClientEditApplyDetailViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ClientEditApplyDetailViewModel_Factory(repositoryProvider);
  }

  public static ClientEditApplyDetailViewModel newInstance(IHouseERPRepository repository) {
    return new ClientEditApplyDetailViewModel(repository);
  }
}

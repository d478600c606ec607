/*
 * Supplies RemarkViewModel instances to Dagger. get takes a fresh IHouseERPRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemarkViewModel_Factory implements Factory<RemarkViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public RemarkViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemarkViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static RemarkViewModel_Factory create(Provider<IHouseERPRepository> repositoryProvider) {
    return new RemarkViewModel_Factory(repositoryProvider);
  }

  /**
   * newInstance is static, so callers that already hold a repository can build the view model
   * without a provider.
   */
  public static RemarkViewModel newInstance(IHouseERPRepository repository) {
    return new RemarkViewModel(repository);
  }
}

/*
 * Produces CommissionInputViewModel instances for Dagger. Each time get runs, it fetches an
 * IHouseERPRepository from the provider given at construction and passes it to the constructor.
 */
package com.belterel.ihouseerpa.commission.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommissionInputViewModel_Factory implements Factory<CommissionInputViewModel> {
  /**
   * Holding a Provider rather than a repository defers resolving the dependency until a view model
   * is requested.
   */
  private final Provider<IHouseERPRepository> repositoryProvider;

  public CommissionInputViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommissionInputViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommissionInputViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new CommissionInputViewModel_Factory(repositoryProvider);
  }

  public static CommissionInputViewModel newInstance(IHouseERPRepository repository) {
    return new CommissionInputViewModel(repository);
  }
}

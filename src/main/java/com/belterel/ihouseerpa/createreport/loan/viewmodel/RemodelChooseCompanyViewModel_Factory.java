/*
 * Creates RemodelChooseCompanyViewModel objects on demand. The static create() wraps a repository
 * Provider, and get() resolves that provider and passes the result to newInstance, which calls the
 * constructor directly. Each get() returns a fresh view model.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemodelChooseCompanyViewModel_Factory implements Factory<RemodelChooseCompanyViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public RemodelChooseCompanyViewModel_Factory(
      Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemodelChooseCompanyViewModel get() {
    // The provider is resolved per call rather than in the constructor, so the repository is
    // fetched only when a view model is actually requested.
    return newInstance(repositoryProvider.get());
  }

  public static RemodelChooseCompanyViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new RemodelChooseCompanyViewModel_Factory(repositoryProvider);
  }

  public static RemodelChooseCompanyViewModel newInstance(IHouseERPRepository repository) {
    return new RemodelChooseCompanyViewModel(repository);
  }
}

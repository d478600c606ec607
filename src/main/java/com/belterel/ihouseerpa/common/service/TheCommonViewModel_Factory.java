/*
 * Creates TheCommonViewModel objects for the Dagger graph. get() fetches an IHouseERPRepository
 * from the provider and passes it to newInstance, which calls the view model's constructor
 * directly.
 */
package com.belterel.ihouseerpa.common.service;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TheCommonViewModel_Factory implements Factory<TheCommonViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public TheCommonViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TheCommonViewModel get() {
    // Nothing is cached, so each call builds a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static TheCommonViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new TheCommonViewModel_Factory(repositoryProvider);
  }

  public static TheCommonViewModel newInstance(IHouseERPRepository repository) {
    return new TheCommonViewModel(repository);
  }
}

/*
 * Builds VerifyUpdateViewModel instances for Dagger: each get() asks the provider for a repository
 * and hands it to newInstance, the single constructor call, which can also be used directly.
 */
package com.belterel.ihouseerpa.baiduai;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyUpdateViewModel_Factory implements Factory<VerifyUpdateViewModel> {
  /**
   * This is kept as a Provider so that the repository is fetched at each get(), not when the
   * factory is built.
   */
  private final Provider<IHouseERPRepository> repositoryProvider;

  public VerifyUpdateViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerifyUpdateViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerifyUpdateViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new VerifyUpdateViewModel_Factory(repositoryProvider);
  }

  public static VerifyUpdateViewModel newInstance(IHouseERPRepository repository) {
    return new VerifyUpdateViewModel(repository);
  }
}

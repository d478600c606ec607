/*
 * Supplies AllFollowViewModel objects to Dagger: get() requests an IHouseERPRepository from the
 * held provider on each call and passes it to newInstance.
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
public final class AllFollowViewModel_Factory implements Factory<AllFollowViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public AllFollowViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllFollowViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Equivalent to the constructor; it only captures the provider, and each call makes a new
  // factory.
  public static AllFollowViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new AllFollowViewModel_Factory(repositoryProvider);
  }

  // Usable without a provider when a repository is already at hand.
  public static AllFollowViewModel newInstance(IHouseERPRepository repository) {
    return new AllFollowViewModel(repository);
  }
}

/*
 * Supplies AllViewingViewModel objects to Dagger: get() requests an IHouseERPRepository from the
 * held provider on each call and passes it to newInstance, which calls the constructor.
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
public final class AllViewingViewModel_Factory implements Factory<AllViewingViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public AllViewingViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllViewingViewModel get() {
    // No caching here; two get() calls build two view models, sharing a repository only if the
    // provider returns the same one.
    return newInstance(repositoryProvider.get());
  }

  public static AllViewingViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new AllViewingViewModel_Factory(repositoryProvider);
  }

  public static AllViewingViewModel newInstance(IHouseERPRepository repository) {
    return new AllViewingViewModel(repository);
  }
}

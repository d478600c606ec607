/*
 * Builds IHouseERPAppViewModel for Dagger from a DataStoreManager provider and an
 * IHouseERPRepository provider. create stores both in a new factory on every call. get asks the
 * providers for values only when a view model is needed, then passes them to newInstance, which
 * calls the constructor.
 */
package com.belterel.ihouseerpa;

import com.belterel.ihouseerpa.common.di.DataStoreManager;
import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IHouseERPAppViewModel_Factory implements Factory<IHouseERPAppViewModel> {
  private final Provider<DataStoreManager> dataStoreProvider;

  private final Provider<IHouseERPRepository> repositoryProvider;

  public IHouseERPAppViewModel_Factory(Provider<DataStoreManager> dataStoreProvider,
      Provider<IHouseERPRepository> repositoryProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public IHouseERPAppViewModel get() {
    // The providers are queried afresh on each call, data store first, so any scoping of the two
    // dependencies comes from the providers themselves.
    return newInstance(dataStoreProvider.get(), repositoryProvider.get());
  }

  public static IHouseERPAppViewModel_Factory create(Provider<DataStoreManager> dataStoreProvider,
      Provider<IHouseERPRepository> repositoryProvider) {
    return new IHouseERPAppViewModel_Factory(dataStoreProvider, repositoryProvider);
  }

  public static IHouseERPAppViewModel newInstance(DataStoreManager dataStore,
      IHouseERPRepository repository) {
    return new IHouseERPAppViewModel(dataStore, repository);
  }
}

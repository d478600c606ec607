/*
 * Builds HomeViewModel for Dagger from two providers, a repository and a DataStoreManager.
 * create() wraps the providers, and get() pulls one value from each and hands them to
 * newInstance(), which calls the constructor directly.
 */
package com.belterel.ihouseerpa.home.model;

import com.belterel.ihouseerpa.common.di.DataStoreManager;
import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  public HomeViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public HomeViewModel get() {
    // Asks the repository provider first and then the data store provider, on every call, so each
    // get() returns a new HomeViewModel.
    return newInstance(repositoryProvider.get(), dataStoreProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<IHouseERPRepository> repositoryProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    return new HomeViewModel_Factory(repositoryProvider, dataStoreProvider);
  }

  // Static, so code that already holds both dependencies can build the view model without any
  // providers.
  public static HomeViewModel newInstance(IHouseERPRepository repository,
      DataStoreManager dataStore) {
    return new HomeViewModel(repository, dataStore);
  }
}

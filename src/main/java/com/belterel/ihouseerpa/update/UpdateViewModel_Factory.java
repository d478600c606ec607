/*
 * Supplies UpdateViewModel objects to Dagger from two dependencies, a TheCommonService and a
 * DataStoreManager, each drawn from its own provider. get resolves both and passes them to
 * newInstance in that order, and newInstance calls the constructor. The static create builds the
 * factory from the two providers.
 */
package com.belterel.ihouseerpa.update;

import com.belterel.ihouseerpa.common.di.DataStoreManager;
import com.belterel.ihouseerpa.common.service.TheCommonService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateViewModel_Factory implements Factory<UpdateViewModel> {
  private final Provider<TheCommonService> serviceProvider;

  private final Provider<DataStoreManager> dataStoreProvider;

  public UpdateViewModel_Factory(Provider<TheCommonService> serviceProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    this.serviceProvider = serviceProvider;
    this.dataStoreProvider = dataStoreProvider;
  }

  @Override
  public UpdateViewModel get() {
    // The service is resolved before the data store, and both providers are asked on every call,
    // so each call returns a new view model.
    return newInstance(serviceProvider.get(), dataStoreProvider.get());
  }

  public static UpdateViewModel_Factory create(Provider<TheCommonService> serviceProvider,
      Provider<DataStoreManager> dataStoreProvider) {
    return new UpdateViewModel_Factory(serviceProvider, dataStoreProvider);
  }

  /**
   * The parameter order matches the UpdateViewModel constructor, service first and then the data
   * store manager.
   */
  public static UpdateViewModel newInstance(TheCommonService service,
      DataStoreManager dataStoreManager) {
    return new UpdateViewModel(service, dataStoreManager);
  }
}

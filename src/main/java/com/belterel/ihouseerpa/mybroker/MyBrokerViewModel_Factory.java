/*
 * Builds MyBrokerViewModel for Dagger from one repository provider. create() wraps the provider,
 * and get() resolves it and passes the result to newInstance(), which calls the constructor.
 */
package com.belterel.ihouseerpa.mybroker;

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
public final class MyBrokerViewModel_Factory implements Factory<MyBrokerViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public MyBrokerViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MyBrokerViewModel get() {
    // Resolves the provider anew each time, so every get() produces a separate MyBrokerViewModel.
    return newInstance(repositoryProvider.get());
  }

  public static MyBrokerViewModel_Factory create(Provider<IHouseERPRepository> repositoryProvider) {
    return new MyBrokerViewModel_Factory(repositoryProvider);
  }

  public static MyBrokerViewModel newInstance(IHouseERPRepository repository) {
    return new MyBrokerViewModel(repository);
  }
}

/*
 * Builds LoginInViewModel for Dagger from one repository provider. create() wraps the provider,
 * and get() resolves it and passes the result to newInstance(), which calls the constructor.
 */
package com.belterel.ihouseerpa.loginin.viewmodel;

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
public final class LoginInViewModel_Factory implements Factory<LoginInViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public LoginInViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoginInViewModel get() {
    // Asks the provider again on each call, and every call returns a new LoginInViewModel rather
    // than a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static LoginInViewModel_Factory create(Provider<IHouseERPRepository> repositoryProvider) {
    return new LoginInViewModel_Factory(repositoryProvider);
  }

  public static LoginInViewModel newInstance(IHouseERPRepository repository) {
    return new LoginInViewModel(repository);
  }
}

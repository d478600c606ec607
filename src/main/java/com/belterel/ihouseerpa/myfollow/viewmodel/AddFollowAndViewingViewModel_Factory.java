/*
 * Builds AddFollowAndViewingViewModel for Dagger from one repository provider. create() stores the
 * provider, and get() resolves it and forwards the repository to newInstance(), which calls the
 * constructor.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel;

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
public final class AddFollowAndViewingViewModel_Factory implements Factory<AddFollowAndViewingViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public AddFollowAndViewingViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddFollowAndViewingViewModel get() {
    // Resolves the provider on every call, so each get() gives a new view model and holds no
    // instance in this factory.
    return newInstance(repositoryProvider.get());
  }

  public static AddFollowAndViewingViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new AddFollowAndViewingViewModel_Factory(repositoryProvider);
  }

  // Static entry point that bypasses the providers when the repository is already at hand.
  public static AddFollowAndViewingViewModel newInstance(IHouseERPRepository repository) {
    return new AddFollowAndViewingViewModel(repository);
  }
}

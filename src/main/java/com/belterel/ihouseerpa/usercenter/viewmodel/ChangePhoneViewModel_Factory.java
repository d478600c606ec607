/*
 * Builds ChangePhoneViewModel instances for Dagger, taking a repository from the held provider and
 * handing it to the view model's constructor.
 */
package com.belterel.ihouseerpa.usercenter.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePhoneViewModel_Factory implements Factory<ChangePhoneViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ChangePhoneViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePhoneViewModel get() {
    // Each get asks the provider again and wraps the result in a new view model, so no view model
    // instance is kept here.
    return newInstance(repositoryProvider.get());
  }

  public static ChangePhoneViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ChangePhoneViewModel_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the view model without going through a
   * provider.
   */
  public static ChangePhoneViewModel newInstance(IHouseERPRepository repository) {
    return new ChangePhoneViewModel(repository);
  }
}

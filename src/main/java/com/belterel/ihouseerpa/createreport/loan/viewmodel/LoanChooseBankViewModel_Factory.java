/*
 * Builds LoanChooseBankViewModel instances for Dagger. get() pulls the repository from the stored
 * Provider on each call and hands it to newInstance, which runs the constructor, so every get()
 * returns a new view model.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoanChooseBankViewModel_Factory implements Factory<LoanChooseBankViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public LoanChooseBankViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LoanChooseBankViewModel get() {
    // The provider is asked on each call, so whether the same repository comes back depends on how
    // that Provider is scoped, not on this factory.
    return newInstance(repositoryProvider.get());
  }

  public static LoanChooseBankViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new LoanChooseBankViewModel_Factory(repositoryProvider);
  }

  public static LoanChooseBankViewModel newInstance(IHouseERPRepository repository) {
    return new LoanChooseBankViewModel(repository);
  }
}

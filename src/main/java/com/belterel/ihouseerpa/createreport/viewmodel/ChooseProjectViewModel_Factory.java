/*
 * Produces ChooseProjectViewModel instances from an injected repository. The factory keeps only
 * the repository Provider: get() resolves it and calls newInstance. newInstance can also be called
 * directly when a repository is already at hand.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseProjectViewModel_Factory implements Factory<ChooseProjectViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ChooseProjectViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChooseProjectViewModel get() {
    // This factory caches nothing, so each call constructs a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static ChooseProjectViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ChooseProjectViewModel_Factory(repositoryProvider);
  }

  public static ChooseProjectViewModel newInstance(IHouseERPRepository repository) {
    return new ChooseProjectViewModel(repository);
  }
}

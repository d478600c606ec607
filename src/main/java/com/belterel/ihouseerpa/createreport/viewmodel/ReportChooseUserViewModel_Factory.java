/*
 * Provides ReportChooseUserViewModel instances to dependency injection. The repository Provider
 * passed to create() is resolved afresh on each get(). newInstance passes that repository straight
 * to the constructor, so each call produces a separate view model.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportChooseUserViewModel_Factory implements Factory<ReportChooseUserViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ReportChooseUserViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReportChooseUserViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static ReportChooseUserViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ReportChooseUserViewModel_Factory(repositoryProvider);
  }

  public static ReportChooseUserViewModel newInstance(IHouseERPRepository repository) {
    // Also usable directly with an existing repository, bypassing the Provider.
    return new ReportChooseUserViewModel(repository);
  }
}

/*
 * Builds ViewingBuildingChooseViewModel for Dagger from one repository provider. create() stores
 * the provider, and get() resolves it and forwards the repository to newInstance(), which invokes
 * the constructor.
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
public final class ViewingBuildingChooseViewModel_Factory implements Factory<ViewingBuildingChooseViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public ViewingBuildingChooseViewModel_Factory(
      Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ViewingBuildingChooseViewModel get() {
    // Resolves the provider each time, so repeated get() calls yield distinct
    // ViewingBuildingChooseViewModel objects.
    return newInstance(repositoryProvider.get());
  }

  public static ViewingBuildingChooseViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new ViewingBuildingChooseViewModel_Factory(repositoryProvider);
  }

  // Static, so the view model can be built from a repository already in hand, without a provider.
  public static ViewingBuildingChooseViewModel newInstance(IHouseERPRepository repository) {
    return new ViewingBuildingChooseViewModel(repository);
  }
}

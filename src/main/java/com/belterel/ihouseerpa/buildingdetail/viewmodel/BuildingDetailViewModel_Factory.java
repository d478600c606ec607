/*
 * Supplies BuildingDetailViewModel objects to Dagger: get() asks the held provider for an
 * IHouseERPRepository on each call and hands it to newInstance, which runs the constructor.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingDetailViewModel_Factory implements Factory<BuildingDetailViewModel> {
  // Kept as a Provider rather than a repository, so no repository is requested until get() runs;
  // the factory holds no other state.
  private final Provider<IHouseERPRepository> repositoryProvider;

  public BuildingDetailViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuildingDetailViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static BuildingDetailViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new BuildingDetailViewModel_Factory(repositoryProvider);
  }

  public static BuildingDetailViewModel newInstance(IHouseERPRepository repository) {
    return new BuildingDetailViewModel(repository);
  }
}

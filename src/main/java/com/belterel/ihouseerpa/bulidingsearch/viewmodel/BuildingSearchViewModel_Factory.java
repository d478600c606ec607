/*
 * Supplies BuildingSearchViewModel objects to Dagger: each get() call requests a
 * BuildingSearchRepository from the held provider and passes it to newInstance, which runs the
 * constructor.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingSearchViewModel_Factory implements Factory<BuildingSearchViewModel> {
  private final Provider<BuildingSearchRepository> repositoryProvider;

  public BuildingSearchViewModel_Factory(
      Provider<BuildingSearchRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BuildingSearchViewModel get() {
    // The factory adds no null check, so whatever the provider returns reaches the constructor
    // unchanged.
    return newInstance(repositoryProvider.get());
  }

  public static BuildingSearchViewModel_Factory create(
      Provider<BuildingSearchRepository> repositoryProvider) {
    return new BuildingSearchViewModel_Factory(repositoryProvider);
  }

  public static BuildingSearchViewModel newInstance(BuildingSearchRepository repository) {
    return new BuildingSearchViewModel(repository);
  }
}

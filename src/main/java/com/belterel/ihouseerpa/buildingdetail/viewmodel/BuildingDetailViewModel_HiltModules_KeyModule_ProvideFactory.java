/*
 * Wraps KeyModule.provide() as a Factory<String>: get() and the static provide() both return the
 * class-name string once checkNotNullFromProvides has rejected null, and create() returns a single
 * shared instance.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuildingDetailViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built lazily on the first create() call; the holder class lets JVM class initialization run
     * this exactly once.
     */
    private static final BuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildingDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

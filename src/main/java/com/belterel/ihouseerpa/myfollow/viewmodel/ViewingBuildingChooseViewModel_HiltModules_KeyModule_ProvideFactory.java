/*
 * Exposes the ViewingBuildingChooseViewModel key string as a Factory<String>. get() and provide()
 * both delegate to KeyModule.provide(), and create() returns one instance held in InstanceHolder.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class ViewingBuildingChooseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ViewingBuildingChooseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException on a null return, so the key set never receives null.
    return Preconditions.checkNotNullFromProvides(ViewingBuildingChooseViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class is loaded on the first create() call, which builds exactly one factory
  // without explicit synchronization.
  private static final class InstanceHolder {
    private static final ViewingBuildingChooseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ViewingBuildingChooseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Adapts KeyModule.provide() to Factory<String>; get() delegates to the static provide(), which
 * wraps the module call in checkNotNullFromProvides so a null key fails at once instead of
 * entering the set.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BuildingSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the same holder instance every time, since the factory has no fields.
  public static BuildingSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BuildingSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BuildingSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BuildingSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

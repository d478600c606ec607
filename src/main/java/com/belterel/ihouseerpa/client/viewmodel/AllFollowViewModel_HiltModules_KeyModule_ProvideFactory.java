/*
 * Serves KeyModule's class-name string as a Factory<String>: get() calls the static provide(),
 * which null-checks the module's result with checkNotNullFromProvides, and create() returns one
 * lazily built shared instance.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllFollowViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllFollowViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllFollowViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is created when this class is first loaded, on the first create() call.
  private static final class InstanceHolder {
    private static final AllFollowViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllFollowViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Exposes KeyModule's class-name string as a Factory<String>; get() and the static provide()
 * return it after checkNotNullFromProvides rejects null, and create() shares one instance.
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
public final class AllViewingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AllViewingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  // Static, so callers can read the key without a factory instance.
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AllViewingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AllViewingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AllViewingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

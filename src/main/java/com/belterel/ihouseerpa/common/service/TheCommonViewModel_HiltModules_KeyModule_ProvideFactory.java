/*
 * Exposes the KeyModule class-name string as a Dagger Factory; get() and the static provide() both
 * return it after a null check.
 */
package com.belterel.ihouseerpa.common.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TheCommonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TheCommonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded on first use, and the factory has no fields, so one shared object
    // serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TheCommonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TheCommonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TheCommonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

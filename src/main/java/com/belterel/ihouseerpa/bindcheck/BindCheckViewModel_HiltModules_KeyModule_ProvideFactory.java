package com.belterel.ihouseerpa.bindcheck;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written by hand in the shape hilt-compiler 2.42 generates: the ViewModel's key for the
 * component's key set.
 */
public final class BindCheckViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BindCheckViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller. The holder class defers creating it
    // until first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BindCheckViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BindCheckViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindCheckViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

package com.belterel.ihouseerpa.bind.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written by hand in the shape hilt-compiler 2.42 generates: the ViewModel's key for the
 * component's key set.
 */
public final class BindViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BindViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one shared instance serves every caller. The holder defers creating it until
    // first use.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(BindViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BindViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BindViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

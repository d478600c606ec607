/*
 * Wraps CommissionInputViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String. Both
 * get and the static provide return the class name after a null check.
 */
package com.belterel.ihouseerpa.commission.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommissionInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommissionInputViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommissionInputViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder ensures INSTANCE is built once, on the first use of create, through JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final CommissionInputViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommissionInputViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Supplies the ChangePhoneViewModel key string to Dagger through one shared factory, delegating to
 * KeyModule.provide and rejecting a null result.
 */
package com.belterel.ihouseerpa.usercenter.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, so a null key never reaches the
    // set.
    return Preconditions.checkNotNullFromProvides(ChangePhoneViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder creates INSTANCE lazily, when create first reads it.
   */
  private static final class InstanceHolder {
    private static final ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

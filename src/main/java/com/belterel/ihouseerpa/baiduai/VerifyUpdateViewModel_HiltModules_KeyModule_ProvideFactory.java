/*
 * Wraps KeyModule's class-name string as a Dagger Factory: get() and provide() both return it
 * after a non-null check, and create() reuses one shared instance.
 */
package com.belterel.ihouseerpa.baiduai;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class VerifyUpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static VerifyUpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(VerifyUpdateViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * In this holder idiom, INSTANCE is built on the first create() call, under the JVM's
   * thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final VerifyUpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VerifyUpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

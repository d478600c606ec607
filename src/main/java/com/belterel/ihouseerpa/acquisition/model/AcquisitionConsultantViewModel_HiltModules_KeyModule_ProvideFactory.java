/*
 * Provides the AcquisitionConsultantViewModel key string as a Dagger Factory: get() and the static
 * provide() both return KeyModule.provide(), checked by checkNotNullFromProvides to be non-null.
 */
package com.belterel.ihouseerpa.acquisition.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AcquisitionConsultantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AcquisitionConsultantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AcquisitionConsultantViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Defers creating the one shared factory until create() first touches this class; JVM class
   * initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final AcquisitionConsultantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AcquisitionConsultantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

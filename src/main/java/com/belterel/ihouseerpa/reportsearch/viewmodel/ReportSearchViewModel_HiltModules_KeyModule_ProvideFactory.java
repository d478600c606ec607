/*
 * Wraps KeyModule.provide as a Dagger Factory of String, with create handing out one shared
 * factory object.
 */
package com.belterel.ihouseerpa.reportsearch.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class loads only when it is first used, so INSTANCE is built lazily and
    // just once.
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if provide returns null, so get never returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

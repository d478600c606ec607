/*
 * Exposes KeyModule.provide as a Dagger Factory of String; create hands out one shared factory
 * object built on first use.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportChooseBuildingNumViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportChooseBuildingNumViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded only when create first runs, so the class loader builds INSTANCE
    // exactly once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If provide returned null, checkNotNullFromProvides would throw, so get never returns null.
    return Preconditions.checkNotNullFromProvides(ReportChooseBuildingNumViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ReportChooseBuildingNumViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportChooseBuildingNumViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

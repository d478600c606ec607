/*
 * Wraps KeyModule.provide as a Dagger Factory of String. The create method hands out one shared
 * instance, and both get and the static provide return the view model's class-name key.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemodelReportDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemodelReportDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method yields null; the module returns a
    // constant literal here.
    return Preconditions.checkNotNullFromProvides(RemodelReportDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds INSTANCE only when create first touches it, through the JVM's lazy
   * class initialisation.
   */
  private static final class InstanceHolder {
    private static final RemodelReportDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemodelReportDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

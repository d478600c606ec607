/*
 * Dagger Factory for the CreateRemodelReportViewModel key string. One static INSTANCE serves all
 * create() calls because there is no per-instance state. get() delegates to provide(), which
 * null-checks the value returned by KeyModule.provide().
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateRemodelReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final CreateRemodelReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateRemodelReportViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static CreateRemodelReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateRemodelReportViewModel_HiltModules.KeyModule.provide());
  }
}

/*
 * Adapts the CreateNewHouseReportViewModel key provider to Dagger's Factory interface. The class
 * is stateless, so create() returns the shared INSTANCE. Both get() and provide() end in
 * KeyModule.provide(), guarded by a null check.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateNewHouseReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final CreateNewHouseReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateNewHouseReportViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static CreateNewHouseReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateNewHouseReportViewModel_HiltModules.KeyModule.provide());
  }
}

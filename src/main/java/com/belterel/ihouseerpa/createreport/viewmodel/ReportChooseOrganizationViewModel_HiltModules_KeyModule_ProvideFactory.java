/*
 * Turns the ReportChooseOrganizationViewModel KeyModule method into a Dagger Factory. The factory
 * holds no state, so create() hands back the single static INSTANCE. get() and provide() both
 * return the module's key and throw an exception if it is null.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReportChooseOrganizationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final ReportChooseOrganizationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportChooseOrganizationViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static ReportChooseOrganizationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ReportChooseOrganizationViewModel_HiltModules.KeyModule.provide());
  }
}

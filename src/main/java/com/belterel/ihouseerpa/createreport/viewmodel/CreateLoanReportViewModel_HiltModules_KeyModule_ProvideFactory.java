/*
 * Factory form of the CreateLoanReportViewModel KeyModule binding. The class holds no state, so
 * create() hands out a single static INSTANCE. get() forwards to provide(), which rejects a null
 * module result with an exception.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateLoanReportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final CreateLoanReportViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateLoanReportViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static CreateLoanReportViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateLoanReportViewModel_HiltModules.KeyModule.provide());
  }
}

/*
 * Exposes KeyModule.provide() as a stateless Dagger Factory for the RemodelChooseCompanyViewModel
 * key. Because nothing is stored, create() always returns the one static INSTANCE, and get() just
 * forwards to the static provide().
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemodelChooseCompanyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final RemodelChooseCompanyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemodelChooseCompanyViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static RemodelChooseCompanyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    // Fails fast with an exception if the module method ever returns null.
    return Preconditions.checkNotNullFromProvides(RemodelChooseCompanyViewModel_HiltModules.KeyModule.provide());
  }
}

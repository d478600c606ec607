/*
 * Supplies the LoanChooseBankViewModel key string as a Dagger Factory. get() and the static
 * provide() both delegate to KeyModule.provide(). The factory holds no state, so one shared
 * INSTANCE serves every create() call.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoanChooseBankViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final LoanChooseBankViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoanChooseBankViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static LoanChooseBankViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LoanChooseBankViewModel_HiltModules.KeyModule.provide());
  }
}

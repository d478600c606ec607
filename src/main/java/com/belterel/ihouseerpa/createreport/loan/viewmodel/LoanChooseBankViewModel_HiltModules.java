/*
 * Registers LoanChooseBankViewModel with Hilt's keyed view model lookup. BindsModule puts the
 * instance into a String-keyed map of ViewModel under its fully qualified class name, and
 * KeyModule adds that same name to a set of keys. The two literals must stay identical so that the
 * set entry and the map key match.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoanChooseBankViewModel_HiltModules {
  private LoanChooseBankViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel")
    public abstract ViewModel binds(LoanChooseBankViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.loan.viewmodel.LoanChooseBankViewModel";
    }
  }
}

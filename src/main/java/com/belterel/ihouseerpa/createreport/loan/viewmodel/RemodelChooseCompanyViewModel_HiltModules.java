/*
 * Wires RemodelChooseCompanyViewModel into Hilt's keyed view model lookup. BindsModule maps the
 * class's full name to the instance as a ViewModel, while KeyModule contributes the identical name
 * to a set of keys. Renaming or moving the class means changing both strings together.
 */
package com.belterel.ihouseerpa.createreport.loan.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemodelChooseCompanyViewModel_HiltModules {
  /**
   * Private, so the outer class serves only as a holder for the two nested modules.
   */
  private RemodelChooseCompanyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel")
    public abstract ViewModel binds(RemodelChooseCompanyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.loan.viewmodel.RemodelChooseCompanyViewModel";
    }
  }
}

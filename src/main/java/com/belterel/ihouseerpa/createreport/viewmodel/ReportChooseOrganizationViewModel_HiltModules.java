/*
 * Registers ReportChooseOrganizationViewModel for Hilt lookup by key. BindsModule maps its fully
 * qualified class name to the instance as a ViewModel, and KeyModule contributes the same name to
 * a set of keys. The two strings must therefore be kept identical.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportChooseOrganizationViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two modules.
   */
  private ReportChooseOrganizationViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel")
    public abstract ViewModel binds(ReportChooseOrganizationViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseOrganizationViewModel";
    }
  }
}

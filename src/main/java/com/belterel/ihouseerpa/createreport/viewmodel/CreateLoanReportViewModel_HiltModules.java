/*
 * Registers CreateLoanReportViewModel with Hilt. BindsModule exposes the injected instance as a
 * ViewModel in a map, under its class-name key, and KeyModule adds that same name to a set of
 * keys. The two literals must match exactly.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateLoanReportViewModel_HiltModules {
  private CreateLoanReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel")
    public abstract ViewModel binds(CreateLoanReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.viewmodel.CreateLoanReportViewModel";
    }
  }
}

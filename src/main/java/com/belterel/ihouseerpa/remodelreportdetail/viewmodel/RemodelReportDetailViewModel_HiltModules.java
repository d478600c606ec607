/*
 * Registers RemodelReportDetailViewModel with Hilt under its fully qualified class name.
 * BindsModule puts the view model into a string-keyed ViewModel map, and KeyModule adds the same
 * name to a set of strings.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemodelReportDetailViewModel_HiltModules {
  private RemodelReportDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key here and the string returned by KeyModule.provide are identical, so both
     * multibindings refer to the same view model.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel")
    public abstract ViewModel binds(RemodelReportDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetailViewModel";
    }
  }
}

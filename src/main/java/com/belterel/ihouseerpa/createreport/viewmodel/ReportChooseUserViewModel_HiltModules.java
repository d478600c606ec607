/*
 * Registers ReportChooseUserViewModel with Hilt. BindsModule puts the instance into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds that same name to a set of
 * strings that Hilt's view model factory uses to find the map entry.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportChooseUserViewModel_HiltModules {
  private ReportChooseUserViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel")
    public abstract ViewModel binds(ReportChooseUserViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule, or the set entry matches no map
      // entry.
      return "com.belterel.ihouseerpa.createreport.viewmodel.ReportChooseUserViewModel";
    }
  }
}

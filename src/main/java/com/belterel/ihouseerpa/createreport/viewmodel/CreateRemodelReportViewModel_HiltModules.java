/*
 * Makes CreateRemodelReportViewModel resolvable through Hilt's keyed view model map. BindsModule
 * adds the instance to a String-keyed map of ViewModel, and KeyModule adds the matching class name
 * to a set. A mismatch between the two literals would leave the key unpaired.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateRemodelReportViewModel_HiltModules {
  private CreateRemodelReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel")
    public abstract ViewModel binds(CreateRemodelReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.viewmodel.CreateRemodelReportViewModel";
    }
  }
}

/*
 * Hooks CreateNewHouseReportViewModel into Hilt's keyed view model lookup. BindsModule binds the
 * concrete class as a ViewModel in a String-keyed map, and KeyModule places the same fully
 * qualified name in a set of keys. Both literals need to stay equal.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateNewHouseReportViewModel_HiltModules {
  /**
   * Never instantiated; only the nested modules are used.
   */
  private CreateNewHouseReportViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel")
    public abstract ViewModel binds(CreateNewHouseReportViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.viewmodel.CreateNewHouseReportViewModel";
    }
  }
}

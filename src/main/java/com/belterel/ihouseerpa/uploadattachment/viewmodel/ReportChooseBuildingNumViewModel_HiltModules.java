/*
 * Registers ReportChooseBuildingNumViewModel with Hilt through two Dagger modules: BindsModule
 * binds the instance into a ViewModel map under its fully qualified class name, and KeyModule
 * contributes that same name to a string set.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportChooseBuildingNumViewModel_HiltModules {
  private ReportChooseBuildingNumViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string returned by KeyModule.provide are separate copies of one
     * literal, so rename both together.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel")
    public abstract ViewModel binds(ReportChooseBuildingNumViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.uploadattachment.viewmodel.ReportChooseBuildingNumViewModel";
    }
  }
}

/*
 * Registers ReportSearchViewModel with Hilt through two Dagger modules: BindsModule places the
 * instance in a ViewModel map keyed by its fully qualified class name, and KeyModule adds that
 * same name to a set of strings.
 */
package com.belterel.ihouseerpa.reportsearch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReportSearchViewModel_HiltModules {
  private ReportSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns are the same literal, so a rename must
     * change both.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel")
    public abstract ViewModel binds(ReportSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.reportsearch.viewmodel.ReportSearchViewModel";
    }
  }
}

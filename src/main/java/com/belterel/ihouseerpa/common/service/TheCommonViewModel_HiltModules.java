/*
 * Registers TheCommonViewModel through two Dagger modules. BindsModule puts it into a map of
 * ViewModel bindings under its class-name key, and KeyModule adds that same name to a set of
 * strings.
 */
package com.belterel.ihouseerpa.common.service;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class TheCommonViewModel_HiltModules {
  private TheCommonViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.common.service.TheCommonViewModel")
    public abstract ViewModel binds(TheCommonViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the StringKey text above, so the set entry names the same view model as
      // the map entry.
      return "com.belterel.ihouseerpa.common.service.TheCommonViewModel";
    }
  }
}

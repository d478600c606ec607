/*
 * Puts BuildingSearchViewModel into Dagger's graph two ways: BindsModule binds it into a ViewModel
 * map keyed by its class name, and KeyModule contributes that class name to a String set.
 */
package com.belterel.ihouseerpa.bulidingsearch.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuildingSearchViewModel_HiltModules {
  private BuildingSearchViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel")
    public abstract ViewModel binds(BuildingSearchViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchViewModel";
    }
  }
}

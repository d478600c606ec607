/*
 * Registers BuildingDetailViewModel with Dagger by class name: BindsModule puts it in a
 * String-keyed ViewModel map, and KeyModule adds that same name to a String set.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BuildingDetailViewModel_HiltModules {
  private BuildingDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel")
    public abstract ViewModel binds(BuildingDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Same literal as the @StringKey above; changing only one leaves a set entry without a
      // matching map key.
      return "com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailViewModel";
    }
  }
}

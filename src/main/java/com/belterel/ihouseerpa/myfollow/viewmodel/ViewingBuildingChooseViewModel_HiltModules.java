/*
 * Registers ViewingBuildingChooseViewModel with Hilt. BindsModule binds the instance into a
 * ViewModel map keyed by its qualified class name, and KeyModule adds the same name to the string
 * set that Hilt's view model factory checks before looking in the map.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewingBuildingChooseViewModel_HiltModules {
  private ViewingBuildingChooseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel")
    public abstract ViewModel binds(ViewingBuildingChooseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule, or the view model cannot be found.
      return "com.belterel.ihouseerpa.myfollow.viewmodel.ViewingBuildingChooseViewModel";
    }
  }
}

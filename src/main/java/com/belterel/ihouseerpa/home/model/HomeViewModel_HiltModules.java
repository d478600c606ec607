/*
 * Registers HomeViewModel with Hilt. BindsModule binds it into a ViewModel map under its qualified
 * class name, and KeyModule contributes the same name to the string set that Hilt's view model
 * factory checks.
 */
package com.belterel.ihouseerpa.home.model;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.home.model.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Has to match the @StringKey in BindsModule character for character.
      return "com.belterel.ihouseerpa.home.model.HomeViewModel";
    }
  }
}

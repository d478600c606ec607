/*
 * Hooks CreateClientViewModel into two Dagger modules. BindsModule adds it to a ViewModel map
 * keyed by its class name, and KeyModule adds that same class name to a set of string keys.
 */
package com.belterel.ihouseerpa.createclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateClientViewModel_HiltModules {
  private CreateClientViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel")
    public abstract ViewModel binds(CreateClientViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the StringKey text above so the set key matches the map entry it refers to.
      return "com.belterel.ihouseerpa.createclient.viewmodel.CreateClientViewModel";
    }
  }
}

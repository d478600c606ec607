/*
 * Registers ClientViewModel with Dagger: BindsModule binds it into a ViewModel map keyed by its
 * class name, and KeyModule adds the same class name to a String set.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientViewModel_HiltModules {
  private ClientViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.client.viewmodel.ClientViewModel")
    public abstract ViewModel binds(ClientViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept identical to the @StringKey in BindsModule so the set and map use one key.
      return "com.belterel.ihouseerpa.client.viewmodel.ClientViewModel";
    }
  }
}

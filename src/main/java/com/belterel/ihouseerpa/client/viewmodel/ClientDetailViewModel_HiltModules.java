/*
 * Registers ClientDetailViewModel with Dagger: BindsModule binds it into a ViewModel map under its
 * class name, and KeyModule adds that class name to a String set.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientDetailViewModel_HiltModules {
  private ClientDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel")
    public abstract ViewModel binds(ClientDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey literal above, character for character, so the set entry and map
      // key agree.
      return "com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel";
    }
  }
}

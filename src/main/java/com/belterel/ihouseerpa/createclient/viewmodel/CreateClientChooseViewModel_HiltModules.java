/*
 * Registers CreateClientChooseViewModel through two Dagger modules. BindsModule maps its class
 * name to the view model in a ViewModel map, while KeyModule contributes the same class name to a
 * string set that lists the registered keys.
 */
package com.belterel.ihouseerpa.createclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CreateClientChooseViewModel_HiltModules {
  private CreateClientChooseViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel")
    public abstract ViewModel binds(CreateClientChooseViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey text above exactly, or the set key and the map entry would name
      // different things.
      return "com.belterel.ihouseerpa.createclient.viewmodel.CreateClientChooseViewModel";
    }
  }
}

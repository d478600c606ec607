/*
 * Registers AppTestViewModel with Dagger multibindings. BindsModule puts the view model into a map
 * of ViewModel keyed by its class name string. KeyModule adds that same string to a set of keys,
 * so the two strings must stay identical.
 */
package com.belterel.ihouseerpa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AppTestViewModel_HiltModules {
  private AppTestViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.AppTestViewModel")
    public abstract ViewModel binds(AppTestViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.AppTestViewModel";
    }
  }
}

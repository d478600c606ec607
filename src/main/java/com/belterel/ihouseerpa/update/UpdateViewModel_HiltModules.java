/*
 * Registers UpdateViewModel with Hilt through two Dagger modules: BindsModule places the instance
 * in a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to
 * a string set.
 */
package com.belterel.ihouseerpa.update;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UpdateViewModel_HiltModules {
  private UpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key and the string KeyModule.provide returns must match, so a rename changes both.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.update.UpdateViewModel")
    public abstract ViewModel binds(UpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.update.UpdateViewModel";
    }
  }
}

/*
 * Registers ShareClientViewModel with Hilt through two Dagger modules: BindsModule puts the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule adds that name
 * to a string set.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShareClientViewModel_HiltModules {
  private ShareClientViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string from KeyModule.provide are the same literal, so edit them together.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel")
    public abstract ViewModel binds(ShareClientViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientViewModel";
    }
  }
}

/*
 * Registers AllViewingViewModel with Dagger: BindsModule contributes it to a ViewModel map keyed
 * by its class name, and KeyModule contributes that class name to a String set.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllViewingViewModel_HiltModules {
  private AllViewingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel")
    public abstract ViewModel binds(AllViewingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel";
    }
  }
}

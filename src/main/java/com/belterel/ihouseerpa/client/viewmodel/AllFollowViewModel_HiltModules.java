/*
 * Registers AllFollowViewModel with Dagger: BindsModule maps its class name to the instance in a
 * ViewModel multibinding map, and KeyModule adds that same name to a String multibinding set.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllFollowViewModel_HiltModules {
  private AllFollowViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    /**
     * Private constructors here and in KeyModule stop instantiation; only the annotated methods
     * are used.
     */
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel")
    public abstract ViewModel binds(AllFollowViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.client.viewmodel.AllFollowViewModel";
    }
  }
}

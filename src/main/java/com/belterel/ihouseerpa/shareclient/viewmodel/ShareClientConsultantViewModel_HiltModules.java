/*
 * Registers ShareClientConsultantViewModel with Hilt through two Dagger modules: BindsModule maps
 * its fully qualified class name to the instance in a ViewModel map, and KeyModule contributes
 * that same name to a string set.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShareClientConsultantViewModel_HiltModules {
  private ShareClientConsultantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key string must stay identical to the one KeyModule.provide returns; renaming the class
     * means updating both literals.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel")
    public abstract ViewModel binds(ShareClientConsultantViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel";
    }
  }
}

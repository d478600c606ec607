/*
 * Registers VerifyUpdateViewModel through two Dagger modules: BindsModule maps its class name to
 * the ViewModel, and KeyModule adds the same name to a string set.
 */
package com.belterel.ihouseerpa.baiduai;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VerifyUpdateViewModel_HiltModules {
  private VerifyUpdateViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel")
    public abstract ViewModel binds(VerifyUpdateViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.baiduai.VerifyUpdateViewModel";
    }
  }
}

/*
 * Registers CommissionInputViewModel with Hilt. BindsModule places the injected instance in a
 * ViewModel map keyed by its class name, and KeyModule puts the same name into a set of strings.
 */
package com.belterel.ihouseerpa.commission.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class CommissionInputViewModel_HiltModules {
  private CommissionInputViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel")
    public abstract ViewModel binds(CommissionInputViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.commission.viewmodel.CommissionInputViewModel";
    }
  }
}

/*
 * Makes RemarkViewModel reachable through Hilt. BindsModule adds the injected instance to a
 * ViewModel map under its class name, while KeyModule adds that same name to a string set.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RemarkViewModel_HiltModules {
  /**
   * The private constructor keeps the outer class from being instantiated; it only groups the two
   * modules.
   */
  private RemarkViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel")
    public abstract ViewModel binds(RemarkViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.RemarkViewModel";
    }
  }
}

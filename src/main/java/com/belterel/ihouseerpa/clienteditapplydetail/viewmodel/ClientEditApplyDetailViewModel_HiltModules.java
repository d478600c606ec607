/*
 * Registers ClientEditApplyDetailViewModel with Hilt's ViewModel lookup. BindsModule puts the
 * injected instance into a map of ViewModel keyed by the class name, and KeyModule adds the same
 * name to a set of strings.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientEditApplyDetailViewModel_HiltModules {
  private ClientEditApplyDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel")
    public abstract ViewModel binds(ClientEditApplyDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetailViewModel";
    }
  }
}

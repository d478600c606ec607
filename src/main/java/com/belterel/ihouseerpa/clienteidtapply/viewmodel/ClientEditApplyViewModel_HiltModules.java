/*
 * Wires ClientEditApplyViewModel into Hilt's ViewModel lookup. The BindsModule entry maps the
 * fully qualified class name to the injected instance, and KeyModule adds that name to a set of
 * strings.
 */
package com.belterel.ihouseerpa.clienteidtapply.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ClientEditApplyViewModel_HiltModules {
  private ClientEditApplyViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel")
    public abstract ViewModel binds(ClientEditApplyViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.clienteidtapply.viewmodel.ClientEditApplyViewModel";
    }
  }
}

/*
 * Registers LoginInViewModel with Hilt in two parts. One binds the instance into a ViewModel map
 * under its qualified class name, and the other adds that name to the key set used for lookup.
 */
package com.belterel.ihouseerpa.loginin.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginInViewModel_HiltModules {
  private LoginInViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel")
    public abstract ViewModel binds(LoginInViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Any change here must also be made to the @StringKey above, or lookup fails.
      return "com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel";
    }
  }
}

/*
 * Registers MyBrokerViewModel with Hilt. BindsModule maps its qualified class name to the instance
 * as a ViewModel, and KeyModule places the same name in the key set that Hilt's view model factory
 * consults.
 */
package com.belterel.ihouseerpa.mybroker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MyBrokerViewModel_HiltModules {
  private MyBrokerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.mybroker.MyBrokerViewModel")
    public abstract ViewModel binds(MyBrokerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey on binds() exactly.
      return "com.belterel.ihouseerpa.mybroker.MyBrokerViewModel";
    }
  }
}

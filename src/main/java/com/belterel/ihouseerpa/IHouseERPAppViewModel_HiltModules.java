/*
 * Registers IHouseERPAppViewModel with Dagger multibindings. BindsModule maps the class name
 * string to the view model in the ViewModel map. KeyModule adds the same string to a set of keys,
 * so editing one literal requires editing the other.
 */
package com.belterel.ihouseerpa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IHouseERPAppViewModel_HiltModules {
  private IHouseERPAppViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.IHouseERPAppViewModel")
    public abstract ViewModel binds(IHouseERPAppViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.IHouseERPAppViewModel";
    }
  }
}

/*
 * Registers BottomSheetViewModel with Dagger multibindings. BindsModule puts the view model into
 * the ViewModel map under its class name string. KeyModule contributes that same string to a set
 * of keys, so the two literals must match exactly.
 */
package com.belterel.ihouseerpa;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BottomSheetViewModel_HiltModules {
  private BottomSheetViewModel_HiltModules() {}

  @Module
  public static abstract class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.BottomSheetViewModel")
    public abstract ViewModel binds(BottomSheetViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.BottomSheetViewModel";
    }
  }
}

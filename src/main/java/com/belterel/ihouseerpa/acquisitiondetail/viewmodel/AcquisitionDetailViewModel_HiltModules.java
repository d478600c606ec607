/*
 * Registers AcquisitionDetailViewModel with Hilt: BindsModule binds the instance into a map of
 * ViewModel under its fully qualified class name, and KeyModule adds that name to a set of keys.
 */
package com.belterel.ihouseerpa.acquisitiondetail.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AcquisitionDetailViewModel_HiltModules {
  private AcquisitionDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel")
    public abstract ViewModel binds(
        AcquisitionDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey in BindsModule; otherwise this set entry names no bound view
      // model.
      return "com.belterel.ihouseerpa.acquisitiondetail.viewmodel.AcquisitionDetailViewModel";
    }
  }
}

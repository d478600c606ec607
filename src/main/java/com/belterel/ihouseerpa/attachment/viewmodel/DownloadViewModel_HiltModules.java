package com.belterel.ihouseerpa.attachment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Written by hand in the shape hilt-compiler 2.42 gives a ViewModel: the map binding and the key
 * that IHouseERPApp_HiltComponents installs.
 */
public final class DownloadViewModel_HiltModules {
  private DownloadViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must equal the ViewModel's full class name, because Hilt's ViewModel factory
     * looks the binding up by that name.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel")
    public abstract ViewModel binds(DownloadViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the map key above. The key set decides which ViewModels Hilt's factory will
      // create.
      return "com.belterel.ihouseerpa.attachment.viewmodel.DownloadViewModel";
    }
  }
}

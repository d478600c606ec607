/*
 * Registers VideoPlayerViewModel with Dagger multibindings: BindsModule enters it into a map of
 * ViewModel keyed by its fully qualified class name, and KeyModule adds the same name to a string
 * set.
 */
package com.belterel.ihouseerpa.videoplayer;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoPlayerViewModel_HiltModules {
  private VideoPlayerViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel")
    public abstract ViewModel binds(VideoPlayerViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Matches the StringKey on binds above, so the set entry and the map entry name one class.
      return "com.belterel.ihouseerpa.videoplayer.VideoPlayerViewModel";
    }
  }
}

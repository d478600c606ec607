/*
 * Supplies the string key for the video player view model through Dagger, delegating to
 * KeyModule.provide.
 */
package com.belterel.ihouseerpa.videoplayer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written by hand in the shape hilt-compiler 2.42 generates: the ViewModel's key for the
 * component's key set.
 */
public final class VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // get() and the static provide() return the same value, so callers with or without an instance
    // get the same key.
    return provide();
  }

  public static VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null key throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(VideoPlayerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

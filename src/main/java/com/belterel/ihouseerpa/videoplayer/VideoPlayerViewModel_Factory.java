/*
 * Creates VideoPlayerViewModel with no dependencies: get and newInstance both call the no-argument
 * constructor, and create returns one shared factory.
 */
package com.belterel.ihouseerpa.videoplayer;

import dagger.internal.Factory;

public final class VideoPlayerViewModel_Factory implements Factory<VideoPlayerViewModel> {
  @Override
  public VideoPlayerViewModel get() {
    return newInstance();
  }

  public static VideoPlayerViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VideoPlayerViewModel newInstance() {
    return new VideoPlayerViewModel();
  }

  /**
   * The holder class is initialized only when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final VideoPlayerViewModel_Factory INSTANCE = new VideoPlayerViewModel_Factory();
  }
}

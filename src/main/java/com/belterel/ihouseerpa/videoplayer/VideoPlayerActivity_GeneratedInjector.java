/*
 * Declares the single method that injects dependencies into a VideoPlayerActivity.
 */
package com.belterel.ihouseerpa.videoplayer;

public interface VideoPlayerActivity_GeneratedInjector {
  void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity);
}

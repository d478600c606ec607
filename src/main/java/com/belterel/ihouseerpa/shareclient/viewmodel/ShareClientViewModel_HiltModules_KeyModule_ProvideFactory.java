/*
 * Exposes KeyModule.provide as a Dagger Factory of String; create returns one factory object that
 * every caller shares.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareClientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareClientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads on first access, so INSTANCE is built lazily and just once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws when provide returns null, so get cannot return null.
    return Preconditions.checkNotNullFromProvides(ShareClientViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShareClientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareClientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

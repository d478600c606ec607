/*
 * Turns KeyModule.provide into a Dagger Factory of String, and create always returns one shared
 * instance of this factory.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareClientConsultantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShareClientConsultantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder defers building INSTANCE until create first runs, and the class loader builds
    // it only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from provide makes checkNotNullFromProvides throw instead of passing null on.
    return Preconditions.checkNotNullFromProvides(ShareClientConsultantViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShareClientConsultantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShareClientConsultantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

package com.belterel.ihouseerpa.update;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Written by hand in the shape hilt-compiler 2.42 generates: the ViewModel's key for the
 * component's key set.
 */
public final class UpdateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to provide(), so the Factory and static callers get the same key.
    return provide();
  }

  public static UpdateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module gives a null key, so the failure shows here rather than in the key set.
    return Preconditions.checkNotNullFromProvides(UpdateViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The JVM builds this single instance on the first create(), once, even with several threads.
     */
    private static final UpdateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UpdateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

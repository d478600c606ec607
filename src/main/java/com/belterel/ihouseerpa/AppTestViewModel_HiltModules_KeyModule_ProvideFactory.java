/*
 * Dagger factory for the key string from AppTestViewModel_HiltModules.KeyModule. get delegates to
 * provide, which calls the module method and passes the result through checkNotNullFromProvides,
 * so a null key fails at once. create returns one shared instance.
 */
package com.belterel.ihouseerpa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppTestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AppTestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AppTestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AppTestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AppTestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

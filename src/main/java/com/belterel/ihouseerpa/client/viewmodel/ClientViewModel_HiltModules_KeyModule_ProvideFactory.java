/*
 * Exposes KeyModule's class-name string as a Factory<String>; get() delegates to the static
 * provide(), which null-checks it via checkNotNullFromProvides, and create() returns one shared
 * instance.
 */
package com.belterel.ihouseerpa.client.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ClientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientViewModel_HiltModules.KeyModule.provide());
  }

  // Holder class defers building INSTANCE until create() first runs, and class initialization
  // makes it happen once.
  private static final class InstanceHolder {
    private static final ClientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

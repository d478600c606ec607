/*
 * Exposes KeyModule's class-name string as a Factory<String>: get() delegates to the static
 * provide(), which null-checks the module result via checkNotNullFromProvides, and create()
 * returns one shared instance.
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
public final class ClientDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientDetailViewModel_HiltModules.KeyModule.provide());
  }

  // Lazily created singleton: loading this holder on the first create() call builds INSTANCE
  // exactly once.
  private static final class InstanceHolder {
    private static final ClientDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

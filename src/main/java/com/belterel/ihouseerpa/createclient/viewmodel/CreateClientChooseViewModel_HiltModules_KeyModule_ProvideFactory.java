/*
 * Wraps the CreateClientChooseViewModel KeyModule string in a Dagger Factory. get() defers to the
 * static provide(), which returns the module's class-name string and throws if it is null.
 */
package com.belterel.ihouseerpa.createclient.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateClientChooseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateClientChooseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is loaded lazily on first use; one stateless factory is shared by all
    // callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateClientChooseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateClientChooseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateClientChooseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

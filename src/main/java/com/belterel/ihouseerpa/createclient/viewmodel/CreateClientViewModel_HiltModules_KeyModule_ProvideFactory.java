/*
 * Exposes the CreateClientViewModel KeyModule class-name string as a Dagger Factory; get() and the
 * static provide() both return it after a null check.
 */
package com.belterel.ihouseerpa.createclient.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateClientViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateClientViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared, field-free instance, built when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateClientViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateClientViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateClientViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

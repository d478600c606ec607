/*
 * Turns ClientEditApplyViewModel_HiltModules.KeyModule.provide into a Dagger Factory of String
 * that holds no state, so create can always return the same instance.
 */
package com.belterel.ihouseerpa.clienteidtapply.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientEditApplyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientEditApplyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from provide would make checkNotNullFromProvides throw rather than pass the null on.
    return Preconditions.checkNotNullFromProvides(ClientEditApplyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClientEditApplyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientEditApplyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

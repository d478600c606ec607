/*
 * Exposes the class-name string from ClientEditApplyDetailViewModel_HiltModules.KeyModule as a
 * Dagger Factory of String. create hands out one shared instance, and get delegates to provide,
 * which rejects a null result.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClientEditApplyDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClientEditApplyDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClientEditApplyDetailViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create first touches it, and JVM class
   * initialization makes that happen once, even across threads.
   */
  private static final class InstanceHolder {
    private static final ClientEditApplyDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClientEditApplyDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

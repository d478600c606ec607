/*
 * Adapts RemarkViewModel_HiltModules.KeyModule.provide to Dagger's Factory of String. create
 * returns a single shared instance, and each get returns the class name.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemarkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RemarkViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null, though here provide returns a
    // constant literal.
    return Preconditions.checkNotNullFromProvides(RemarkViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RemarkViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RemarkViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Wraps the ChooseProjectViewModel key provider as a Dagger Factory. Its only field is the shared
 * INSTANCE returned by create(). get() delegates to provide(), which checks the module's result
 * for null.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChooseProjectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  private static final ChooseProjectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChooseProjectViewModel_HiltModules_KeyModule_ProvideFactory();

  @Override
  public String get() {
    return provide();
  }

  public static ChooseProjectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ChooseProjectViewModel_HiltModules.KeyModule.provide());
  }
}

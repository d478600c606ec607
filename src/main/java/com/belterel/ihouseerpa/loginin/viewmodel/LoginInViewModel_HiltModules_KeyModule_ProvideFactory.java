/*
 * Exposes the LoginInViewModel key string as a Factory<String>. get() and provide() both route
 * through KeyModule.provide(), while create() returns a single lazily built instance.
 */
package com.belterel.ihouseerpa.loginin.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class LoginInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with NullPointerException on a null result instead of passing null into the multibound
    // set.
    return Preconditions.checkNotNullFromProvides(LoginInViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

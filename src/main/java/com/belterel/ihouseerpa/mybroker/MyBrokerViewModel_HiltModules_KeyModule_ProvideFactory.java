/*
 * Exposes the MyBrokerViewModel key string as a Factory<String>. get() and provide() both route
 * through KeyModule.provide(), and create() returns one shared instance that is built lazily.
 */
package com.belterel.ihouseerpa.mybroker;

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
public final class MyBrokerViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyBrokerViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module yields null, so the key set never gets a null
    // entry.
    return Preconditions.checkNotNullFromProvides(MyBrokerViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MyBrokerViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyBrokerViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Dagger factory for the IHouseERPAppViewModel key string. get delegates to provide, which calls
 * KeyModule.provide and runs the value through checkNotNullFromProvides, so a null key throws
 * immediately. create always returns the single lazily built instance.
 */
package com.belterel.ihouseerpa;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IHouseERPAppViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IHouseERPAppViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IHouseERPAppViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IHouseERPAppViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IHouseERPAppViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

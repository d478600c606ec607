/*
 * Dagger factory for the BottomSheetViewModel key string. get delegates to provide, which reads
 * KeyModule.provide and checks it with checkNotNullFromProvides, so a null return throws instead
 * of entering the set. create hands out one lazily built shared instance.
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
public final class BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BottomSheetViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BottomSheetViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

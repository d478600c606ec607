/*
 * Supplies BottomSheetViewModel for Dagger. get and newInstance each build a new view model with
 * no arguments. create always returns the single factory that InstanceHolder builds lazily.
 */
package com.belterel.ihouseerpa;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BottomSheetViewModel_Factory implements Factory<BottomSheetViewModel> {
  @Override
  public BottomSheetViewModel get() {
    return newInstance();
  }

  public static BottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BottomSheetViewModel newInstance() {
    return new BottomSheetViewModel();
  }

  private static final class InstanceHolder {
    private static final BottomSheetViewModel_Factory INSTANCE = new BottomSheetViewModel_Factory();
  }
}

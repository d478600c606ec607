/*
 * Supplies AppTestViewModel for Dagger. get and newInstance build a new view model with no
 * arguments on each call. create always returns the one shared factory, which InstanceHolder
 * builds lazily.
 */
package com.belterel.ihouseerpa;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppTestViewModel_Factory implements Factory<AppTestViewModel> {
  @Override
  public AppTestViewModel get() {
    return newInstance();
  }

  public static AppTestViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AppTestViewModel newInstance() {
    return new AppTestViewModel();
  }

  private static final class InstanceHolder {
    private static final AppTestViewModel_Factory INSTANCE = new AppTestViewModel_Factory();
  }
}

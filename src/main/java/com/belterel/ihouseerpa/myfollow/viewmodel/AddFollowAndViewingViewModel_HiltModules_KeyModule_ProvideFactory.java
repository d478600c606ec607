/*
 * Exposes the AddFollowAndViewingViewModel key string to Dagger as a Factory<String>. get() and
 * the static provide() both call KeyModule.provide(), and create() returns one lazily built shared
 * instance.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel;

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
public final class AddFollowAndViewingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddFollowAndViewingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Raises NullPointerException if the module method returns null, which keeps nulls out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(AddFollowAndViewingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddFollowAndViewingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddFollowAndViewingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

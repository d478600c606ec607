/*
 * Supplies the ReportChooseUserViewModel key string to Dagger as a Factory<String>. Both get() and
 * the static provide() delegate to KeyModule.provide(), and create() hands out one shared factory.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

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
public final class ReportChooseUserViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReportChooseUserViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if KeyModule.provide() returns null, so a null key never reaches
    // the string set.
    return Preconditions.checkNotNullFromProvides(ReportChooseUserViewModel_HiltModules.KeyModule.provide());
  }

  // The instance is built the first time create() touches this class, and class initialization
  // makes that happen only once without locking.
  private static final class InstanceHolder {
    private static final ReportChooseUserViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReportChooseUserViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

/*
 * Contributes ChooseProjectViewModel to two Hilt multibindings: a String-keyed map of ViewModel
 * bindings and a set of key strings. Both use the class's fully qualified name, so the set entry
 * and the map key refer to the same view model.
 */
package com.belterel.ihouseerpa.createreport.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChooseProjectViewModel_HiltModules {
  private ChooseProjectViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel")
    public abstract ViewModel binds(ChooseProjectViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.createreport.viewmodel.ChooseProjectViewModel";
    }
  }
}

/*
 * Registers AddFollowAndViewingViewModel with Hilt. BindsModule puts it into a ViewModel map under
 * its qualified class name, and KeyModule adds that name to the string set Hilt's view model
 * factory uses to find it.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddFollowAndViewingViewModel_HiltModules {
  private AddFollowAndViewingViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel")
    public abstract ViewModel binds(AddFollowAndViewingViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Kept equal to the @StringKey in BindsModule so the set entry and the map entry refer to
      // the same view model.
      return "com.belterel.ihouseerpa.myfollow.viewmodel.AddFollowAndViewingViewModel";
    }
  }
}

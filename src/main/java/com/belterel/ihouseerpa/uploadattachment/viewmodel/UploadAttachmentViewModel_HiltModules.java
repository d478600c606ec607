/*
 * Registers UploadAttachmentViewModel with Hilt through two Dagger modules: BindsModule maps the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule puts that same
 * name into a string set.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class UploadAttachmentViewModel_HiltModules {
  private UploadAttachmentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the string KeyModule.provide returns are the same literal, so change both on
     * any rename.
     */
    @Binds
    @IntoMap
    @StringKey("com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel")
    public abstract ViewModel binds(UploadAttachmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel";
    }
  }
}

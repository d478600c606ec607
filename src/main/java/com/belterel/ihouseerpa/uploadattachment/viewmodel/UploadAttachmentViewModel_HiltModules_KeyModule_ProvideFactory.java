/*
 * Wraps KeyModule.provide as a Dagger Factory of String, and create returns a single shared
 * instance of this factory.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UploadAttachmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UploadAttachmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class loads lazily on first use, so INSTANCE is built only once.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null from provide, so get always returns a value.
    return Preconditions.checkNotNullFromProvides(UploadAttachmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final UploadAttachmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UploadAttachmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}

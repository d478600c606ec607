/*
 * Supplies UploadAttachmentViewModel objects to Dagger: get obtains an IHouseERPRepository from
 * the stored provider and hands it to newInstance, which calls the constructor.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel;

import com.belterel.ihouseerpa.common.service.IHouseERPRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UploadAttachmentViewModel_Factory implements Factory<UploadAttachmentViewModel> {
  private final Provider<IHouseERPRepository> repositoryProvider;

  public UploadAttachmentViewModel_Factory(Provider<IHouseERPRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UploadAttachmentViewModel get() {
    // Every call asks the provider again and builds a new view model; no instance is kept here.
    return newInstance(repositoryProvider.get());
  }

  public static UploadAttachmentViewModel_Factory create(
      Provider<IHouseERPRepository> repositoryProvider) {
    return new UploadAttachmentViewModel_Factory(repositoryProvider);
  }

  public static UploadAttachmentViewModel newInstance(IHouseERPRepository repository) {
    return new UploadAttachmentViewModel(repository);
  }
}

/*
 * Supplies ReportSearchViewModel objects to Dagger: get asks the stored ReportRepository provider
 * for a repository and passes it to newInstance, which calls the view model constructor.
 */
package com.belterel.ihouseerpa.reportsearch.viewmodel;

import com.belterel.ihouseerpa.repository.repository.ReportRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReportSearchViewModel_Factory implements Factory<ReportSearchViewModel> {
  private final Provider<ReportRepository> reportRepositoryProvider;

  public ReportSearchViewModel_Factory(Provider<ReportRepository> reportRepositoryProvider) {
    this.reportRepositoryProvider = reportRepositoryProvider;
  }

  @Override
  public ReportSearchViewModel get() {
    // Every call fetches the repository again and builds a new view model, so no instance is kept
    // here; any sharing comes from the provider's own scope.
    return newInstance(reportRepositoryProvider.get());
  }

  public static ReportSearchViewModel_Factory create(
      Provider<ReportRepository> reportRepositoryProvider) {
    return new ReportSearchViewModel_Factory(reportRepositoryProvider);
  }

  public static ReportSearchViewModel newInstance(ReportRepository reportRepository) {
    return new ReportSearchViewModel(reportRepository);
  }
}

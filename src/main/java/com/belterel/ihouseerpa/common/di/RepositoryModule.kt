/*
 * Dagger module that builds ReportRepository, IHouseERPRepository and BuildingSearchRepository,
 * each around the TheCommonService that Dagger supplies. The providers carry no scope annotation,
 * so Dagger calls them again on each injection and every consumer receives its own repository.
 */
package com.belterel.ihouseerpa.common.di

import com.belterel.ihouseerpa.bulidingsearch.viewmodel.BuildingSearchRepository
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.repository.repository.ReportRepository
import dagger.Module
import dagger.Provides

@Module
class RepositoryModule {

    @Provides
    fun provideReportRepository(service: TheCommonService): ReportRepository {
        return ReportRepository(service)
    }

    @Provides
    fun provideIHouseERPRepository(service: TheCommonService): IHouseERPRepository {
        return IHouseERPRepository(service)
    }

    @Provides
    fun provideBuildingSearchRepository(service: TheCommonService): BuildingSearchRepository {
        return BuildingSearchRepository(service)
    }
}

/*
 * Loads report pages for the Paging library, numbered from 1, through the common service using the
 * token, type and optional filters. Page 1 can come from preloaded startData with no request,
 * while later pages always go to the service. Short pages end paging, and failures become
 * LoadResult.Error.
 */
package com.belterel.ihouseerpa.repository.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.report.data.ReportDataItem

/**
 * The first page has no previous key.
 */
private const val STARTING_PAGE_INDEX = 1

class ReportDataSource(
    private val token: String,
    private val selectType: String,
    private val key: String? = null,
    private val nodeId: String? = null,
    private val visitStatus: String? = null,
    private val checkStatus: String? = null,
    private val followStatus: String? = null,
    private val startData: List<ReportDataItem>? = null,
    private val service: TheCommonService,
) : PagingSource<Int, ReportDataItem>() {
    /**
     * A refresh restarts one page before the page nearest the anchor, so an anchor in page 3
     * reloads from page 2, and null starts again at page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, ReportDataItem>): Int? {
        return state.anchorPosition?.let { state.closestPageToPosition(it)?.prevKey }
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ReportDataItem> {
        return try {
            val currentPage = params.key ?: STARTING_PAGE_INDEX
            // Only page 1 takes startData, so prevKey in this branch is always null.
            if (currentPage == STARTING_PAGE_INDEX && startData != null) {
                // 第一页并且已有开始数据
                LoadResult.Page(
                    data = startData,
                    prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                    nextKey = if (startData.size < params.loadSize) null else currentPage + 1
                )
            } else {
                val response = service.getReportList(
                    token=token,
                    selectType=selectType,
                    pageNo=currentPage,
                    pageSize=params.loadSize,
                    key=key,
                    nodeId=nodeId,
                    visitStatus=visitStatus,
                    checkStatus=checkStatus,
                    followStatus=followStatus
                )
                if(response.filterSuccess()){
                    // A null result is treated as an empty page, which is also the last one.
                    val result = response.result ?: listOf()
                    // A page shorter than loadSize is the last one: with a loadSize of 20 and 13
                    // rows back, nextKey is null.
                    LoadResult.Page(
                        data = result,
                        prevKey = if (currentPage == STARTING_PAGE_INDEX) null else currentPage - 1,
                        nextKey = if (result.size < params.loadSize) null else currentPage + 1
                    )
                }else{
                    LoadResult.Error(response.filterError())
                }
            }
        } catch (e: Exception) {
            // Any exception thrown while loading is returned as a load error instead of being
            // propagated.
            LoadResult.Error(e)
        }
    }
}

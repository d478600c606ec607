/*
 * Supplies report data in two ways from the one injected service. getReportPageStream builds a
 * Pager whose factory creates a ReportDataSource carrying the caller's filters, so paging and
 * refresh are handled inside that source. refreshReportList is a one-shot suspend call that
 * fetches a single batch of reports with the node list and wraps the outcome in a Result. Neither
 * method keeps state between calls.
 */
package com.belterel.ihouseerpa.repository.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.google.gson.Gson
import com.belterel.ihouseerpa.common.service.TheCommonService
import com.belterel.ihouseerpa.report.data.NodeDataItem
import com.belterel.ihouseerpa.report.data.ReportDataItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class ReportRepository(private val service: TheCommonService) {

    // 启动分页流
    fun getReportPageStream(
        token: String,
        selectType: String,
        key: String? = null,
        nodeId: String? = null,
        visitStatus: String? = null,
        checkStatus: String? = null,
        followStatus: String? = null,
        startData: List<ReportDataItem>? = null
    ): Flow<PagingData<ReportDataItem>> {
        // The factory runs again for each new PagingSource, such as after a refresh, so every
        // source gets the same filters and startData. Every load, the first included, asks for one
        // page of 20, so page numbers and sizes stay in step.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20),
            pagingSourceFactory = {
                ReportDataSource(
                    token,
                    selectType,
                    key,
                    nodeId,
                    visitStatus,
                    checkStatus,
                    followStatus,
                    startData,
                    service
                )
            }
        ).flow
    }

    /**
     * 获取报备列表
     */
    suspend fun refreshReportList(
        token: String,
        selectType: String
    ): Result<Pair<List<ReportDataItem>, List<NodeDataItem>>> =
        try {
            withContext(Dispatchers.IO) {
                // The request is for page 1 with 60 items. No further pages are requested, so this
                // call never returns more than the server sends for that one page.
                val post = service.getReportList(token, selectType, 1, 60)
                // A null result becomes an empty list, so a successful response can still carry
                // zero reports.
                val result = post.result ?: emptyList()
                // The cast is unchecked. If meta is null, the key is missing or the value is not a
                // list, nodeList is null and is later replaced by an empty list.
                val nodeList = (post.meta?.get("nodeList") as? List<Map<*, *>>)?.mapNotNull {
                    // Each raw map is written back to JSON and parsed again to get a typed
                    // NodeDataItem. mapNotNull drops any entry for which fromJson returns null.
                    Gson().fromJson(Gson().toJson(it), NodeDataItem::class.java)
                }
                // filterSuccess() alone decides whether the parsed lists are returned or
                // discarded.
                if (post.filterSuccess()) {
                    Result.success(
                        Pair(
                            result,
                            nodeList ?: emptyList()
                        )
                    )
                } else {
                    // The server message may be null, in which case the Throwable carries no
                    // message.
                    Result.failure(Throwable(post.message))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown by the request or by Gson parsing are returned as a failed Result
            // instead of being thrown to the caller.
            Result.failure(e)
        }
}

/*
 * Base for paged list screens. A subclass supplies queryCondition and a suspending load, and this
 * class feeds them to a MyPagingSource that starts at page 1 with 20 items per page. The source
 * reports back through three callbacks that set Compose state fields, which the UI reads to
 * recompose. The public calls each launch one coroutine in viewModelScope and return at once.
 */
package com.belterel.ihouseerpa.common.ui.paging

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingInitUiState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingSource
import com.belterel.ihouseerpa.common.util.LoadingState
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BasePagingViewModel<T, A> : ViewModel() {
    /**
     * Set to true by initOrResetLoading and never cleared in this class.
     */
    var hadInit = false
    abstract var queryCondition: A
    var pagingDataState by mutableStateOf(MyPagingDataState<T>())
    var pagingInitUiState by mutableStateOf<MyPagingInitUiState>(MyPagingInitUiState.Init)
    var refreshState by mutableStateOf<LoadingState>(LoadingState.Init)

    /** The setter in call form, as subclasses write it. */
    @JvmName("changeRefreshState")
    fun setRefreshState(new: LoadingState) { refreshState = new }

    /**
     * The source holds the paging position itself. This class only forwards requests to load and
     * mirrors the results into the state fields.
     */
    private val pagingSource: MyPagingSource<T> = MyPagingSource(
        initPage = 1,
        pageSize = 20,
        onRequest = { index, pageSize -> load(index, pageSize) },
        pagingDataStateChange = { ui ->
            pagingDataState = ui
            viewModelScope.launch {
                // 已有数据时刷新失败，短暂显示失败状态后恢复
                if (pagingDataState.refreshError != null && pagingDataState.items.isNotEmpty()) {
                    // The non-null assertion rests on the check just above, and there is no
                    // suspension between the two.
                    refreshState = LoadingState.Fail(pagingDataState.refreshError!!)
                    delay(1800)
                    refreshState = LoadingState.Init
                } else {
                    refreshState = LoadingState.Init
                }
            }
        },
        initUiStateChange = { pagingInitUiState = it },
    )

    /**
     * 加载数据
     * @param newtQueryCondition 新的查询条件，为空时沿用当前条件
     */
    fun initOrResetLoading(newtQueryCondition: A?) {
        hadInit = true
        // The condition is assigned before the coroutine is launched, so the reset's requests can
        // read the new value.
        newtQueryCondition?.let {
            this.queryCondition = newtQueryCondition
        }
        viewModelScope.launch {
            pagingSource.resetLoading()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            pagingSource.refresh()
        }
    }


    /**
     * isTryAgain is passed through unchanged to the source.
     */
    fun loadMore(isTryAgain: Boolean = false) {
        viewModelScope.launch {
            pagingSource.loadMore(isTryAgain)
        }
    }


    /**
     * Called with page numbers counted from 1 and a pageSize of 20, as set in the source above.
     */
    abstract suspend fun load(page: Int, pageSize: Int): Result<List<T>>
}

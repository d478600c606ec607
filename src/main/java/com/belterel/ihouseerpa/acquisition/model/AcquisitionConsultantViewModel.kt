/*
 * Backs a paged consultant picker and the assigning of records to the picked consultant. load,
 * overriding the paging base, queries the repository with the current queryCondition, records the
 * total and returns the page list. acquisition sends ids with the selected consultant's id and
 * moves the shared refresh state through loading, then success or failure, then Init.
 */
package com.belterel.ihouseerpa.acquisition.model

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.service.getSuccessMsg
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.util.LoadingState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
open class AcquisitionConsultantViewModel @Inject constructor(private val repository: IHouseERPRepository) :
    BasePagingViewModel<Consultant, AcquisitionChooseQueryCondition>() {

    override var queryCondition: AcquisitionChooseQueryCondition by mutableStateOf(
        AcquisitionChooseQueryCondition()
    )

    var selectedData: List<Consultant> by mutableStateOf(emptyList())

    /**
     * Stays null until a load succeeds; it is then the count as text, or "--" when the result's
     * pair or its count is null.
     */
    var total: String? by mutableStateOf(null)

    override suspend fun load(page: Int, pageSize: Int): Result<List<Consultant>> {
        val result = repository.getConsultantList(queryCondition.token, queryCondition.key, page, pageSize)
        return if (result.isSuccess) {
            val pair = result.getOrNull()
            total = pair?.first?.toString() ?: "--"
            Result.success(pair?.second ?: emptyList())
        } else Result.failure(Throwable(errorDes(result.exceptionOrNull())))
    }

    /**
     * Replaces instead of appending, so at most one consultant is ever selected.
     */
    fun addSelected(data: Consultant) {//添加
        selectedData = listOf(data)
    }

    fun delete(data: Consultant) {//删除
        selectedData = emptyList()
    }

    /**
     * 分配
     * @param token  token
     * @param ids ids
     */
    fun acquisition(token: String, ids: String, onSuccess: () -> Unit) {
        setRefreshState(LoadingState.Loading("分配中..."))
        viewModelScope.launch {
            val result =
                repository.acquisition(token, ids, selectedData.firstOrNull()?.id.default())
            if (result.isSuccess)
                result.getOrNull().let {
                    setRefreshState(LoadingState.Success(getSuccessMsg(it, "分配成功")))
                    // Success text shows for 1.8 s, then state returns to Init before onSuccess
                    // runs.
                    delay(1800L)
                    setRefreshState(LoadingState.Init)
                    onSuccess()
                }
            else
                result.exceptionOrNull().let {
                    setRefreshState(
                        LoadingState.Fail(
                            ErrorMessage(
                                randomId(),
                                "分配失败" + it?.let { e -> errorDes(e) }
                            )
                        )
                    )
                    // Failure also resets to Init after 1.8 s, but onSuccess is not called.
                    delay(1800L)
                    setRefreshState(LoadingState.Init)
                }
        }
    }

}

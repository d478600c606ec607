/*
 * Backs a consultant picker for sharing a client. The paging base calls load with the current
 * queryCondition to fetch consultant pages and the total count. The screen builds selectedData
 * through addSelected, delete and addOrDeleteAll, and share sends the selected ids. Both share and
 * cancelShare report progress through refreshState, show a result for 1800 ms, reset it to Init,
 * and call onSuccess only after a successful request.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.viewModelScope
import com.belterel.ihouseerpa.acquisition.model.Consultant
import com.belterel.ihouseerpa.common.data.ErrorMessage
import com.belterel.ihouseerpa.common.data.randomId
import com.belterel.ihouseerpa.common.ext.errorDes
import com.belterel.ihouseerpa.common.service.IHouseERPRepository
import com.belterel.ihouseerpa.common.service.getSuccessMsg
import com.belterel.ihouseerpa.common.ui.paging.BasePagingViewModel
import com.belterel.ihouseerpa.common.util.LoadingState
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShareClientConsultantViewModel @Inject constructor(
    internal val repository: IHouseERPRepository
) : BasePagingViewModel<Consultant, ShareClientConsultantQueryCondition>() {

    /**
     * Read on every load call, so a change takes effect on the next page request.
     */
    override var queryCondition by mutableStateOf(ShareClientConsultantQueryCondition())

    /**
     * The ids of these entries are what share joins into the shareIds string.
     */
    var selectedData by mutableStateOf<List<Consultant>>(listOf())
    /**
     * Stays null until the first load returns, and each later load overwrites it.
     */
    var total by mutableStateOf<String?>(null)

    override suspend fun load(page: Int, pageSize: Int): Result<List<Consultant>> {
        val result =
            repository.getShareClientConsultantList(
                token = queryCondition.token,
                page = page,
                rows = pageSize,
                id = queryCondition.id,
                msh = queryCondition.queryString,
                type = queryCondition.type,
                enPlace = queryCondition.userId
            )
        return if (result.isSuccess) {
            // The first component of the returned pair is the total count; a missing value shows
            // as "--".
            total = result.getOrNull()?.first?.toString() ?: "--"
            // A missing list becomes an empty page rather than a failure.
            Result.success(result.getOrNull()?.second ?: emptyList())
        } else {
            // The failure carries only the text from errorDes, not the original exception.
            Result.failure(Throwable(errorDes(result.exceptionOrNull())))
        }
    }

    fun addSelected(data: Consultant) {
        // Skips the add when data.isSelected reports true for the current selection's ids; delete
        // also matches by id.
        if (!data.isSelected(selectedData.map { it.id })) {
            selectedData += data
        }
    }

    fun addOrDeleteAll() {
        // Only the counts are compared. With 5 items loaded, a selection of 5 is cleared, while a
        // selection of 3 is replaced by all 5 loaded items, which drops any selected entry not
        // among them.
        if (selectedData.size == pagingDataState.items.size) {
            selectedData = listOf()
        } else {
            selectedData = pagingDataState.items
        }
    }

    fun delete(data: Consultant) {
        selectedData = selectedData.filter { it.id != data.id }
    }

    fun share(token: String, ids: String, onSuccess: () -> Unit) {
        // Set before the coroutine starts so the UI shows progress at once.
        refreshState = LoadingState.Loading("分享中...")
        viewModelScope.launch {
            // selectedData is read when the request is built, and ids are joined with commas, so
            // ids a and b give "a,b".
            val result = repository.shareClient(
                token = token,
                id = ids,
                shareIds = selectedData.joinToString(",") { it.id }
            )
            if (!result.isSuccess) {
                refreshState = LoadingState.Fail(
                    ErrorMessage(
                        id = randomId(),
                        des = "分享失败" + result.exceptionOrNull()?.let {
                            errorDes(it)
                        },
                    )
                )
                delay(1800)
                refreshState = LoadingState.Init
            } else {
                // onSuccess runs only after the success message has shown for 1800 ms and the
                // state is back to Init.
                refreshState = LoadingState.Success(getSuccessMsg(result.getOrThrow(), "分享成功"))
                delay(1800)
                refreshState = LoadingState.Init
                onSuccess()
            }
        }
    }

    fun cancelShare(token: String, id: String, userId: String, onSuccess: () -> Unit) {
        // Set by the confirm action and read by the timer coroutine below.
        var isConfirm = false
        // Opens a confirmation prompt; the request runs only from onAction, and dismiss only
        // resets the state.
        refreshState = LoadingState.Action(
            "确认取消分享？", "确定",
            dismiss = { refreshState = LoadingState.Init },
            onAction = {
                isConfirm = true
                viewModelScope.launch {
                    val result = repository.cancelShareClient(
                        token = token,
                        id = id,
                        enPlace = userId
                    )
                    if (!result.isSuccess) {
                        refreshState = LoadingState.Fail(
                            ErrorMessage(
                                id = randomId(),
                                des = "取消失败" + result.exceptionOrNull()?.let {
                                    errorDes(it)
                                },
                            )
                        )
                        delay(1800)
                        refreshState = LoadingState.Init
                    } else {
                        refreshState =
                            LoadingState.Success(getSuccessMsg(result.getOrThrow(), "取消成功"))
                        delay(1800)
                        refreshState = LoadingState.Init
                        onSuccess()
                    }
                }
            }
        )

        // Dismiss the confirmation dialog if it was not confirmed in time
        viewModelScope.launch {
            delay(1800)
            if (!isConfirm) {
                refreshState = LoadingState.Init
            }
        }
    }
}

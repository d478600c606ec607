/*
 * Builds the bind review detail list: a status item and a check card are always added, and a
 * reject card is added for some statuses.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.lazy.LazyListScope
import com.belterel.ihouseerpa.common.util.CommonUIState

/**
 * 绑定审核详情列表内容块。
 *
 * @param state 审核详情数据的 UI 状态。
 */
internal class BindCheckDetailItems(
    private val state: CommonUIState<BindCheck>
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { BindCheckStatusItem(state)(this) }
        lazyColumn.item { CheckCardItem(state)(this) }
        // 仅在审核状态为 "3" 或 "2" 时追加第三项
        val status = (state as CommonUIState.Success).data.checkStatus
        if (status == "3" || status == "2") {
            lazyColumn.item { CheckRejectCardItem(state)(this) }
        }
    }
}

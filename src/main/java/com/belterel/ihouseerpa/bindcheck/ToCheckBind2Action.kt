/*
 * Submits a bind review with result "2" and an empty third argument when invoked. When the
 * submission succeeds, it reloads the detail for the same id through getData.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 以审核结果 "2" 提交绑定审核，成功后刷新详情数据。
 *
 * @param viewModel 绑定审核详情页面的 ViewModel。
 * @param id 绑定 ID。
 * @param scope 用于执行协程的作用域。
 * @param accountState 当前账户状态。
 */
internal class ToCheckBind2Action(
    private val scope: CoroutineScope,
    private val viewModel: BindCheckDetailViewModel,
    private val id: String,
    private val accountState: State<Account?>
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            val token = accountState.value?.userToken.default()
            // Only the last argument differs from ToCheckBind1Action, and the flow is otherwise
            // the same.
            val res2 = viewModel.toCheckBind(token, id, "", "2")
            // If the submission fails, there is no reload, so the view keeps the earlier detail.
            if (res2.isSuccess) {
                // The token is read fresh after the request, so the reload uses the current
                // account state.
                val refreshToken = accountState.value?.userToken.default()
                viewModel.getData(refreshToken, id)
            }
        }
    }
}

/*
 * Unbinds one binding when invoked, so it can serve as a click handler. It launches a coroutine on
 * the given scope, reads the current user token and asks the view model to unbind the id. It
 * leaves the page only when that call succeeds.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 解绑操作，成功后返回上一页。
 *
 * @param viewModel 绑定审核详情页面的 ViewModel。
 * @param id 绑定 ID。
 * @param scope 用于执行协程的作用域。
 * @param accountState 当前账户状态。
 * @param navController 导航控制器。
 */
internal class BindCheckUnbindAction(
    private val scope: CoroutineScope,
    private val viewModel: BindCheckDetailViewModel,
    private val id: String,
    private val accountState: State<Account?>,
    private val navController: NavController
) : () -> Unit {

    override fun invoke() {
        scope.launch {
            // A null account or null token is still passed through default() before the request.
            val token = accountState.value?.userToken.default()
            val res = viewModel.unBind(token, id)
            // On failure nothing happens, and the detail page stays open.
            if (res.isSuccess) {
                navController.popBackStack()
            }
        }
    }
}

/*
 * Decides, when invoked, whether to start a phone call for the first loaded item or to prompt for
 * access. A call is placed only when that item's lookPermission is true and its phone is
 * non-empty; every other case, including a null lookPermission, sets an Action loading state whose
 * button calls applyLook with the account's token and user id.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import android.content.Context
import androidx.compose.runtime.State
import com.google.accompanist.permissions.PermissionState
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.ClientDetailViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.toCall
import com.belterel.ihouseerpa.loginin.model.Account

internal class ViewPhoneAction(
    private val pagingState: MyPagingDataState<ClientDetail.Item>,
    private val permissionState: PermissionState,
    private val localContext: Context,
    private val viewModel: ClientDetailViewModel,
    private val accountState: State<Account?>
) : () -> Unit {
    override fun invoke() {
        // With no loaded items nothing happens at all, not even the prompt.
        val item = pagingState.items.getOrNull(0) ?: return
        if (item.lookPermission == true) {
            if (!item.phone.isNullOrEmpty()) {
                toCall(
                    item.phone.default(),
                    permissionState,
                    localContext
                ) { viewModel.addError(it) }
                // Returning here keeps the prompt below from also showing once a call has started.
                return
            }
        }

        // No permission or no phone number: offer to request access
        viewModel.setLoadingState(
            LoadingState.Action(
                message = "您暂无权限查看客户电话，请先申请相关权限",
                actionText = "申请",
                dismiss = {
                    viewModel.loadingState = LoadingState.Init
                },
                onAction = {
                    viewModel.applyLook(
                        token = accountState.value?.userToken.default(),
                        clientId = item.id.default(),
                        userId = accountState.value?.userId.default()
                    )
                }
            )
        )
    }
}

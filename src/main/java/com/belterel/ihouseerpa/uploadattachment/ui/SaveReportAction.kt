/*
 * Saves the current report node in a coroutine and goes back to the previous screen only if the
 * save succeeds. The node and the account are both read when the callback runs, not when it is
 * built. Because of this, the latest element in the Ref.ObjectRef and the current value of the
 * State are what get used.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager
import androidx.navigation.NavHostController

import com.belterel.ihouseerpa.NodeItem
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.goBackWithParams
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.uploadattachment.viewmodel.UploadAttachmentViewModel

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveReportAction(
    private val scope: CoroutineScope,
    private val focusManager: FocusManager,
    private val viewModel: UploadAttachmentViewModel,
    private val id: String,
    private val processId: String,
    private val noteItem: Ref.ObjectRef<NodeItem>,
    private val accountDelegate: State<Account?>,
    private val navController: NavHostController
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // Focus is cleared first, with force, so any field being edited gives up focus before
            // the node is read and saved.
            focusManager.clearFocus(true)
            val account = accountDelegate.value
            // A null account or token goes through default(), so the save is still attempted
            // instead of being skipped.
            val token = account?.userToken.default()

            val result = viewModel.saveReportNodeInfo(
                token = token,
                mainId = id,
                processId = processId,
                node = noteItem.element
            )
            // A failed result ends the coroutine with no navigation, and the screen stays open.
            if (result.isSuccess) {
                navController.goBackWithParams {
                    // isToRefresh = true goes back to the previous screen with the pop.
                    it.putBoolean("isToRefresh", true)
                }
            }

        }
    }
}

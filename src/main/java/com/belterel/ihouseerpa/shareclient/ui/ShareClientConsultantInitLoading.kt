/*
 * Turns a tab selection into a new consultant query and asks the view model to start or restart
 * loading with it. The token and user id come from the current account, with default() as the
 * fallback when the account or field is null. The search key is read from the shared key state at
 * call time.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantQueryCondition
import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientConsultantViewModel

class ShareClientConsultantInitLoading(
    private val viewModel: ShareClientConsultantViewModel,
    private val id: String,
    private val accountState: State<Account?>,
    private val keyState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(selectTab: String) {
        val query = ShareClientConsultantQueryCondition(
            accountState.value?.userToken.default(),
            id,
            keyState.value,
            "2",
            accountState.value?.userId.default()
        )
        // This passes a non-null query carrying new conditions, whereas
        // ShareClientConsultantResetLoading calls the same method with null.
        viewModel.initOrResetLoading(query)
    }
}

/*
 * Starts a new search. It reads the account and the current key, then has the view model reload
 * from the start with a fresh query condition.
 */
package com.belterel.ihouseerpa.acquisition.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.belterel.ihouseerpa.acquisition.model.AcquisitionChooseQueryCondition
import com.belterel.ihouseerpa.acquisition.model.AcquisitionConsultantViewModel
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.loginin.model.Account

internal class QueryLoadingAction(
    private val viewModel: AcquisitionConsultantViewModel,
    private val accountState: State<Account>,
    private val keyState: MutableState<String>
) : (String) -> Unit {
    /**
     * The string argument is not read. The key comes from keyState, so the query uses whatever
     * SetKeyAction last stored. The token is read from the account at call time and then passed
     * through default().
     */
    override fun invoke(it: String) {
        val acc = accountState.value
        viewModel.initOrResetLoading(
            newtQueryCondition = AcquisitionChooseQueryCondition(
                token = acc?.userToken.default(),
                key = keyState.value
            )
        )
    }
}

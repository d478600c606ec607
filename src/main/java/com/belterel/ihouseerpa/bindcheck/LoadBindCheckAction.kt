/*
 * Callable that asks the detail view model to load the bind check with the stored id.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.runtime.State
import com.belterel.ihouseerpa.loginin.model.Account

class LoadBindCheckAction(
    private val viewModel: BindCheckDetailViewModel,
    private val id: String,
    private val accountState: State<Account?>) : () -> Unit {
    override fun invoke() {
        load()
    }

    /**
     * Reads the account state on every call; with no account or no token, an empty string is sent.
     */
    fun load() {
        viewModel.getData(accountState.value?.userToken ?: "", id)
    }
}

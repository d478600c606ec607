/*
 * Passes each changed code string unchanged to the view model's setCode.
 */
package com.belterel.ihouseerpa.loginin.ui

import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel

private class CodeChangeHandler(private val viewModel: LoginInViewModel) : (String) -> Unit {
    override fun invoke(it: String) { viewModel.setCode(it) }
}

/*
 * Forwards each changed phone string to the view model's setPhone as a (String) -> Unit callback.
 */
package com.belterel.ihouseerpa.loginin.ui

import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel

private class PhoneChangeHandler(private val viewModel: LoginInViewModel) : (String) -> Unit {
    override fun invoke(it: String) = viewModel.setPhone(it)
}

/*
 * Adapts a Boolean callback to the view model, forwarding each agreement toggle to setIsAgree.
 */
package com.belterel.ihouseerpa.loginin.ui

import com.belterel.ihouseerpa.loginin.viewmodel.LoginInViewModel

private class AgreeChangeHandler(private val viewModel: LoginInViewModel) : (Boolean) -> Unit {
    override fun invoke(agreed: Boolean) {
        viewModel.setIsAgree(agreed)
    }
}

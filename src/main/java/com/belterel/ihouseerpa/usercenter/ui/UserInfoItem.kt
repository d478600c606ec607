/*
 * Builds a lazy-list item that shows UserInfo with the given login, authentication, binding and
 * profile values, plus login and settings actions on the same NavController.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.belterel.ihouseerpa.loginin.model.BindState
import kotlin.jvm.internal.Ref

class UserInfoItem(
    val isLogin: Boolean,
    val isAuthenticated: Boolean,
    val bindState: BindState,
    val type: Ref.ObjectRef<String>,
    val name: String,
    val phone: String,
    val organization: String?,
    val navController: NavController
) {
    operator fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        UserInfo(
            isLogin, isAuthenticated, bindState, type.element, name, phone, organization,
            LoginAction(navController = navController),
            UserSettingAction(navController = navController)
        )
    }
}

/*
 * Renders the login-screen button label as white bold 16.aSp text, choosing the login or sign-up
 * string from isLogin.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aSp

internal class LoginInButtonText(private val isLogin: Boolean) {
    /**
     * Declared on RowScope, so it can only be called inside a Row's content.
     */
    @Composable
    fun RowScope.Content() {
        val text = if (isLogin) {
            "立即登录"
        } else {
            "注册"
        }

        Text(text = text, color = Color.White, fontSize = 16.aSp , fontWeight = FontWeight.Bold )
    }
}

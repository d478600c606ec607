/*
 * Holds three composable content lambdas as fields of one object, so each is built once and the
 * same instance is reused wherever it is passed.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aSp

internal object ComposableSingletonsChangePhoneScreenKt {
    internal val lambda_1: (@Composable () -> Unit) = {
        Text("请输入手机号")
    }

    internal val lambda_2: (@Composable () -> Unit) = {
        Text("请输入验证码")
    }

    /**
     * Has a RowScope receiver, so it fits only row-scoped content slots; it shows white bold text
     * sized 16 through aSp.
     */
    internal val lambda_3: (@Composable RowScope.() -> Unit) = {
        Text("确定", color = Color.White, fontSize = 16.aSp, fontWeight = FontWeight.Bold)
    }
}

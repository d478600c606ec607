/*
 * Chooses the send-code button label from the loading state: a prompt, a sending message, a
 * countdown in seconds, or a failure message, all in the same 14 aSp black-weight style.
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.util.LoadingState

@Composable
internal fun RowScope.SendCodeButtonText(
    sendCodeState: State<LoadingState>,
    countDown: State<Int>
) {
    // Success and Wait both show the countdown, so a countDown of 42 renders "42s"; any other
    // LoadingState value renders nothing.
    when (val state = sendCodeState.value) {
        is LoadingState.Init -> Text(
            text = "获取验证码",
            fontSize = 14.aSp,
            fontWeight = FontWeight.Black
        )
        is LoadingState.Loading -> Text(
            text = "发送中...",
            fontSize = 14.aSp,
            fontWeight = FontWeight.Black
        )
        is LoadingState.Success, LoadingState.Wait -> Text(
            text = "${countDown.value}s",
            fontSize = 14.aSp,
            fontWeight = FontWeight.Black
        )
        is LoadingState.Fail -> Text(
            text = "获取失败",
            fontSize = 14.aSp,
            fontWeight = FontWeight.Black
        )
        else -> {}
    }
}

/*
 * Keeps at most one message and shows it on a bar over the content. showMessage and addError
 * replace the current message in MyMessageBarState, and dismiss clears it. MyContentWithMessageBar
 * reads that message. A timer keyed on the message removes it after 3000 ms unless it has an
 * action. An action message goes away only through its button.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belterel.ihouseerpa.common.ext.errorDes
import kotlinx.coroutines.delay

/**
 * One message on the bar: an error or a plain notice, with an optional action button.
 */
class MyMessageBarData(
    val message: String,
    val isError: Boolean,
    val actionLabel: String? = null,
    val action: (() -> Unit)? = null,
)

/**
 * Holds the message the bar shows; a newer message replaces the one on screen.
 */
class MyMessageBarState {
    /**
     * Snapshot state, so a composable that reads it recomposes when a message is set or cleared.
     * Null means no bar. Only the methods below can change it.
     */
    var current by mutableStateOf<MyMessageBarData?>(null)
        private set

    fun showMessage(message: String) {
        current = MyMessageBarData(message, isError = false)
    }

    /**
     * The shown text is the exception's errorDes. isError picks the red background instead of the
     * green one.
     */
    fun addError(exception: Exception, actionLabel: String? = null, action: (() -> Unit)? = null) {
        current = MyMessageBarData(exception.errorDes(), isError = true, actionLabel, action)
    }

    /**
     * Compares by identity, so a late timer or button from an older message cannot clear a newer
     * one. For example, if A is replaced by B, dismiss(A) leaves B on screen.
     */
    fun dismiss(data: MyMessageBarData) {
        if (current === data) current = null
    }
}

@Composable
fun rememberMyMessageBarState(): MyMessageBarState = remember { MyMessageBarState() }

/**
 * Shows [content] with the state's message on a bar at the top or bottom. A message without an
 * action goes away after three seconds; one with an action stays until it is tapped.
 */
@Composable
fun MyContentWithMessageBar(
    modifier: Modifier = Modifier,
    messageBarState: MyMessageBarState,
    messageBarPosition: MessageBarPosition = MessageBarPosition.TOP,
    errorMaxLines: Int = 1,
    content: @Composable BoxScope.() -> Unit,
) {
    val data = messageBarState.current
    // Keyed on the message object, and MyMessageBarData has no equals override. So any new message
    // restarts the 3000 ms wait, even one with the same text.
    LaunchedEffect(data) {
        if (data != null && data.action == null) {
            delay(3000)
            messageBarState.dismiss(data)
        }
    }
    Box(modifier) {
        content()
        AnimatedVisibility(
            visible = data != null,
            modifier = Modifier.align(if (messageBarPosition == MessageBarPosition.TOP) Alignment.TopCenter else Alignment.BottomCenter)
        ) {
            // visible follows data, so data can already be null while the exit animation runs.
            // This return then draws nothing.
            data ?: return@AnimatedVisibility
            Row(
                Modifier
                    .fillMaxWidth()
                    .background(if (data.isError) Color(0xFFD32F2F) else Color(0xFF2E7D32))
                    .padding(horizontal = 16.dp, vertical = 10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = data.message,
                    color = Color.White,
                    fontSize = 14.sp,
                    maxLines = errorMaxLines,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.weight(1f)
                )
                if (data.action != null) {
                    // Clears the bar, then runs the action. If the action posts a new message,
                    // that message stays.
                    TextButton(onClick = {
                        messageBarState.dismiss(data)
                        data.action.invoke()
                    }) { Text(data.actionLabel ?: "确定", color = Color.White, fontSize = 14.sp) }
                }
            }
        }
    }
}

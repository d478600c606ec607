/*
 * Builds a lazy-list item that shows MyAttentionCard and sends its taps to a
 * MyAttentionClickHandler built from this item's account state, context, launcher, NavController
 * and message bar. The attention list is read from the ObjectRef's element each time the content
 * runs, so replacing that element changes what a later composition shows.
 */
package com.belterel.ihouseerpa.usercenter.ui

import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ui.MyMessageBarState
import com.belterel.ihouseerpa.loginin.model.Account
import kotlin.jvm.internal.Ref

class MyAttentionItem(
    val myAttentions: Ref.ObjectRef<List<MyAttention>>,
    val accountState: State<Account?>,
    val content: Context,
    val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    val navController: NavController,
    val messageBarState: MyMessageBarState
) {
    operator fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        MyAttentionCard(
            notification = accountState.value?.message?.getOrNull(0) ?: "无最新消息",
            attentions = myAttentions.element,
            toAttention = MyAttentionClickHandler(
                content = content,
                launcher = launcher,
                navController = navController,
                messageBarState = messageBarState,
                accountState = accountState
            )
        )
    }
}

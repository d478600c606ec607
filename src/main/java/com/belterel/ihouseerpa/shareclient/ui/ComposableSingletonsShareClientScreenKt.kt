/*
 * Gathers two RowScope labels, 分享列表 and 分享客源, each pointing at the content held by its own object.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsShareClientScreenKt {
    val `lambda-1`: @Composable RowScope.() -> Unit = ComposableSingletonsShareClientScreenKt1.content

    val `lambda-2`: @Composable RowScope.() -> Unit = ComposableSingletonsShareClientScreenKt2.content
}

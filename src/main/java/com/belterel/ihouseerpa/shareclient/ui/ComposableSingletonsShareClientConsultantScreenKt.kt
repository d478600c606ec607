/*
 * Gathers two RowScope text lambdas, select-all and confirm, under indexed names, each pointing at
 * its own object's content.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ComposableSingletonsShareClientConsultantScreenKt {
    /**
     * Refers to the 12sp 全选 label.
     */
    val `lambda-1`: @Composable RowScope.() -> Unit = ComposableSingletonsShareClientConsultantScreenKt1.content

    /**
     * Refers to the 14sp 确定 label.
     */
    val `lambda-2`: @Composable RowScope.() -> Unit = ComposableSingletonsShareClientConsultantScreenKt2.content
}

/*
 * Holds one shared RowScope lambda that draws bold 保存 text at 14.aSp, the same label as the
 * add-follow screen's.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aSp
object ComposableSingletonsAddViewingScreenKt {
    /**
     * Static and reassignable, so callers always read whichever lambda is stored now.
     */
    @JvmField
    var lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "保存", fontSize = 14.aSp, fontWeight = FontWeight.Bold)
    }
}

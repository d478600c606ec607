/*
 * Holds one shared composable lambda that draws bold 保存 text at 14.aSp inside a RowScope.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aSp
object ComposableSingletonsAddFollowScreenKt {
    /**
     * As a JvmField on an object, this is a static field with no getter; because it is a var, a
     * reassignment is seen by every later reader.
     */
    @JvmField
    var lambda_1: @Composable RowScope.() -> Unit = {
        Text(text = "保存",fontSize = 14.aSp, fontWeight = FontWeight.Bold)
    }
}

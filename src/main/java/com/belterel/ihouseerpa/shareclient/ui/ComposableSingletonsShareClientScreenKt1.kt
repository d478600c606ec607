/*
 * Row content showing the label 分享列表 at 14 scaled sp, with no other styling.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp

internal object ComposableSingletonsShareClientScreenKt1 {
    /**
     * The RowScope receiver lets this lambda fill a row slot such as a Button's content.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            "分享列表",
            fontSize = 14.aSp
        )
    }
}

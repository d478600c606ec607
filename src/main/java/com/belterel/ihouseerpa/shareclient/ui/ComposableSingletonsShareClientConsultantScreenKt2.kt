/*
 * Row content showing the label 确定 at 14 scaled sp, with no other styling.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp

internal object ComposableSingletonsShareClientConsultantScreenKt2 {
    /**
     * The RowScope receiver lets this lambda fill a row slot such as a Button's content.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(
            "确定",
            fontSize = 14.aSp
        )
    }
}

/*
 * Shows "点击重试" (tap to retry) as 16-size row content with default color and no background.
 */
package com.belterel.ihouseerpa.baiduai

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.common.ext.aSp

@Composable
fun RowScope.VerifyRetryLabel(){
    Text(
        text = "点击重试",
        fontSize = 16.aSp,
    )
}

/*
 * Holds a shared composable lambda that draws a bold save label at size 14.aSp, for use as a
 * Row-scoped button's content.
 */
package com.belterel.ihouseerpa.commission.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aSp

val saveButtonText: @Composable RowScope.() -> Unit = {
        Text(
            text = "保存",
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold,

            )
}

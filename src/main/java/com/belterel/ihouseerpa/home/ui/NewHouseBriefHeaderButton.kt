/*
 * Provides the white, normal-weight label text for a row-scoped header slot.
 */
package com.belterel.ihouseerpa.home.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aSp

/**
 * The RowScope receiver lets this lambda fill any Row-based content slot, and each read of the
 * getter builds a new lambda.
 */
val NewHouseBriefHeaderButton: @Composable RowScope.() -> Unit
    get() = {
        Text(
            "全部新盘",
            color = Color.White,
            fontWeight = FontWeight.Normal,
            fontSize = 14.aSp
        )
    }

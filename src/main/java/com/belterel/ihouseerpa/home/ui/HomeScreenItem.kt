/*
 * Builds the empty-state row for a lazy list: a full-width box, pushed 20 scaled dp down from the
 * item's top, centers a column that stacks a gray-tinted umbrella icon above a small gray hint.
 */
package com.belterel.ihouseerpa.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.grayAA

// Empty-state list item: icon with a "no data" hint.
val HomeScreenItem: @Composable LazyItemScope.() -> Unit
    get() = {
        Box(
            Modifier
                .padding(top = 20.aDp)
                .fillMaxWidth(),
            Alignment.Center
        ) {
            // The box already centers the column across the full width, and these settings also
            // center the icon and text relative to each other.
            Column(
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The null content description marks the icon as decorative. Because padding comes
                // after size, the 20 bottom padding is taken from inside the 80 box, leaving 80 by
                // 60 for the drawing.
                Image(
                    painterResource(R.drawable.ic_beach_umbrella),
                    null,
                    Modifier
                        .size(80.aDp)
                        .padding(bottom = 20.aDp),
                    colorFilter = ColorFilter.tint(grayAA)
                )
                // The font size is plain sp, while the layout uses the aDp extension, and the text
                // reuses the icon's grayAA tint.
                Text(
                    "暂无相应数据",
                    fontSize = 12.sp,
                    color = grayAA
                )
            }
        }
    }

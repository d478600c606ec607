/*
 * Shows a row of four equal-width shortcut buttons, each an image above a one-line label, and
 * reports taps through one callback that receives the button's position. ShortcutArea builds the
 * row and gives each button its own index from left to right, 0 to 3; ShortcutButton draws a
 * single rounded, clickable column.
 */
package com.belterel.ihouseerpa.home.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp

@Composable
fun ShortcutArea(onClick: (index: Int) -> Unit) {
    val modifier = Modifier.fillMaxWidth().padding(start = 15.aDp, end = 15.aDp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // remember(onClick) keeps the same lambda across recompositions until onClick changes, so
        // each button gets a stable parameter; tapping the third button calls onClick(2).
        ShortcutButton(
            R.mipmap.icon_xzbb,
            "新增报备",
            Modifier.weight(1f),
            onClick = remember(onClick) {
                { onClick(0) }
            })
        ShortcutButton(
            R.mipmap.icon_lplb,
            "楼盘列表",
            Modifier.weight(1f),
            onClick = remember(onClick) {
                { onClick(1) }
            })
        ShortcutButton(
            R.mipmap.icon_xzky,
            "新增客源",
            Modifier.weight(1f),
            onClick = remember(onClick) {
                { onClick(2) }
            })
        ShortcutButton(
            R.mipmap.icon_sjtj,
            "数据统计",
            Modifier.weight(1f),
            onClick = remember(onClick) {
                { onClick(3) }
            })
    }
}

@Composable
fun ShortcutButton(
    imageId: Int,
    text: String,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Clipping before clickable keeps the ripple inside the rounded corners, and padding after
    // clickable leaves the 5 inset inside the touch area.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(5.aDp))
            .clickable(onClick = onClick)
            .padding(5.aDp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The image has a null content description, so accessibility services rely on the text
        // label below it.
        Image(
            painterResource(id = imageId),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.aDp, end = 15.aDp, bottom = 5.aDp)
        )

        // maxLines = 1 keeps a long label on a single line, so the four columns stay level.
        Text(
            text,
            fontSize = 14.aSp,
            color = Color.Black,
            maxLines = 1
        )
    }
}

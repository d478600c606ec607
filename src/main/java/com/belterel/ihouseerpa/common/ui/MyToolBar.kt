/*
 * Draws a 50-unit-high toolbar on a faint blue tint, with a cancel text button at the start, a
 * black centred title and a confirm text button at the end. The two labels are fixed: a gray
 * cancel label and a blue confirm label. Both buttons simply forward to the callbacks the caller
 * passes in.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.blue42
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.TextButton
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp

/**
 * Fixed gray cancel label at 15 units.
 */
@Composable
internal fun RowScope.MyAppBarDefaultActionCancel() {
    Text(text = "取消", color = gray66, fontSize = 15.aSp)
}

@Composable
internal fun RowScope.MyAppBarDefaultActionSure() {
    // Fixed blue confirm label, in the same blue42 as the toolbar tint.
    Text(text = "确定", color = blue42, fontSize = 15.aSp)
}

@Composable
fun MyToolBar(title: String, onCancel: () -> Unit, onConfirm: () -> Unit) {
    // A Box aligns each child on its own, so a long title is not measured against the buttons and
    // can overlap them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(50.aDp)
            .background(blue42.copy(0.05f))
    ) {

        // Pinned to the start edge, with its callback passed straight through.
        TextButton(
            onClick = onCancel,
            modifier = Modifier.align(
                Alignment.CenterStart
            )
        ) {
            MyAppBarDefaultActionCancel()
        }
        Text(
            text = title,
            modifier = Modifier.align(
                Alignment.Center
            ),
            color = Color.Black,
            fontSize = 15.aSp
        )
        // Pinned to the end edge, with its callback passed straight through.
        TextButton(
            onClick = onConfirm,
            modifier = Modifier.align(
                Alignment.CenterEnd
            )
        ) {
            MyAppBarDefaultActionSure()
        }

    }

}

package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.blue42

@Composable
internal fun RowScope.MyAppBarDefaultActionCancel() {
    // Cancel action text, grey at 15 scaled sp, set apart from the blue confirm action.
    Text(text = "取消", color = gray66, fontSize = 15.aSp)
}

@Composable
internal fun RowScope.MyAppBarDefaultActionSure() {
    // Confirm action text, blue at the same 15 scaled sp size.
    Text(text = "确定", color = blue42, fontSize = 15.aSp)
}

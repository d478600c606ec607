/*
 * Defines the row-scoped content of the save button: the text 保存 in bold blue42 at 14.aSp.
 */
package com.belterel.ihouseerpa.createclient.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.blue42

/**
 * As an object, content is built once and the same lambda is returned on every read.
 */
internal object ComposableSingletonsCreateClientScreenKt1 {
    // 保存按钮的文字内容
    val content: @Composable RowScope.() -> Unit = {
        Text("保存", color = blue42, fontSize = 14.aSp, fontWeight = FontWeight.Bold)
    }
}

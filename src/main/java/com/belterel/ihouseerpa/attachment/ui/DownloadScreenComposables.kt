/*
 * Provides fixed-text button labels for download actions: download, open with another app,
 * download in the browser and download again. Each is a lambda with a RowScope receiver, so it
 * fits a button's content slot.
 */
package com.belterel.ihouseerpa.attachment.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aSp

object DownloadScreenComposables {

    /**
     * These four set no size or weight, so their style comes from the surrounding text style.
     */
    val clickDownloadLabel: @Composable RowScope.() -> Unit = { Text(text = "点击下载") }
    val openWithOtherAppLabel: @Composable RowScope.() -> Unit = { Text(text = "使用其他应用打开") }
    val browserDownloadLabel: @Composable RowScope.() -> Unit = { Text(text = "使用浏览器下载") }
    val redownloadLabel: @Composable RowScope.() -> Unit = { Text(text = "重新下载") }
    /**
     * Same text as browserDownloadLabel, set at size 15 and Black weight to stand out more.
     */
    val browserDownloadLabelLarge: @Composable RowScope.() -> Unit =
        {
            Text(
                text = "使用浏览器下载",
                fontSize = 15.aSp, fontWeight = FontWeight.Black
            )
        }
}

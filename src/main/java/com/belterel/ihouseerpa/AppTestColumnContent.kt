/*
 * Builds a test screen body: a column whose lazy list takes the remaining height, is laid out
 * bottom-up, and links its nested scrolling to the soft keyboard so dragging the list can move the
 * IME. The padding passed in becomes the list's content padding, so it scrolls under rather than
 * clipping the content.
 */
package com.belterel.ihouseerpa

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll

import com.google.accompanist.insets.rememberImeNestedScrollConnection
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.SpacerWeight

val appTestColumnContent: @Composable() ((PaddingValues) -> Unit) = { contentPadding ->
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // reverseLayout anchors the list to its bottom edge, and weight(1f) gives it all height
        // the Column has left.
        LazyColumn(
            reverseLayout = true,
            contentPadding = contentPadding,
            modifier = Modifier
                .weight(1f)
                .nestedScroll(rememberImeNestedScrollConnection())
        ) {
            // One lazy item holds all 101 rows (100 + 1), so they are composed together as a
            // block, not lazily row by row.
            item {
                repeat(100 + 1) {
                    Row(
                        modifier = Modifier
                            .fillMaxSize()
                            .height(80.aDp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        SpacerWeight()
                        // The value is fixed empty and the change callback drops input, so typing
                        // never changes the shown text.
                        TextField(value = "", onValueChange = {})
                        SpacerWeight()
                    }
                }
            }
        }
    }
}

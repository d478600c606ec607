/*
 * Shows the same elevated surface with a single remembered outlined text field, but takes the
 * bottom inset from the accompanist insets library's combined modifier rather than foundation's
 * separate ones.
 */
package com.belterel.ihouseerpa

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.google.accompanist.insets.navigationBarsWithImePadding

val appTestSurface: @Composable() (() -> Unit) = {
    Surface(elevation = 1.dp) {
        var text by remember { mutableStateOf(TextFieldValue()) }

        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .navigationBarsWithImePadding(),
            placeholder = { Text("Watch me animate...") }
        )
    }
}

/*
 * Shows an elevated surface holding one outlined text field whose padding follows the navigation
 * bar and the on-screen keyboard, so the field rides above the IME while it animates. The typed
 * value lives in remembered state local to this composable.
 */
package com.belterel.ihouseerpa

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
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

val appTestImeSurface: @Composable() (() -> Unit) = {
    Surface(elevation = 1.dp) {
        // TextFieldValue keeps selection and composition along with the text; remember holds it
        // across recompositions only while this composable stays in the tree.
        var text by remember { mutableStateOf(TextFieldValue()) }

        // The fixed 16 and 8 dp padding sits outside the inset paddings, and navigationBarsPadding
        // before imePadding consumes the shared bottom inset so it is not counted twice.
        OutlinedTextField(
            value = text,
            onValueChange = { text = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .navigationBarsPadding()
                .imePadding(),
            placeholder = { Text("Watch me animate...") }
        )
    }
}

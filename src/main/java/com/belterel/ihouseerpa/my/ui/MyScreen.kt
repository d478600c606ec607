/*
 * Draws a full-screen box filled with a random colour and one centred button labelled 我的, its text
 * in another random colour; tapping the button runs doClick.
 */
package com.belterel.ihouseerpa.my.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import com.belterel.ihouseerpa.ui.theme.randomColor

@Composable
fun MyScreen(navController: NavController, doClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(randomColor()),
        contentAlignment = Alignment.Center) {
        Button(
            onClick = doClick,
            content = {
                Text("我的", color = randomColor())
            })
    }
}

/*
 * Draws the splash screen: it asks the system UI controller for light status-bar icons, then lays
 * out a Box that fills the whole screen.
 */
package com.belterel.ihouseerpa.splash.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.google.accompanist.systemuicontroller.rememberSystemUiController

@Composable
fun SplashScreen() {
    //状态栏使用浅色图标
    rememberSystemUiController().apply {
        statusBarDarkContentEnabled = false
    }

    Box(Modifier.fillMaxSize()) {



    }
}

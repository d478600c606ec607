/*
 * Fills the screen with a placeholder for users who are not logged in. A blue-to-white vertical
 * gradient sits behind a horizontally centered illustration and a small gray caption, and dark
 * status-bar icons are requested so they stay visible on the light top.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.blueEA
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA

@Composable
fun NotLoginScreen(title: String = "登录后，体验相关功能") {
    val systemUiController = rememberSystemUiController()
    // The flag is set on every recomposition, and nothing here restores it when the screen leaves.
    systemUiController.statusBarDarkContentEnabled = true
    Column(
        modifier = Modifier
            .background(brush = Brush.verticalGradient(listOf(blueEA, Color.White)))
            .fillMaxSize()
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally)
    {
        // With one SpacerWeight before the image and one after the caption, the content sits
        // between two equal spacers.
        SpacerWeight()
        // A null contentDescription marks the illustration as decorative for accessibility
        // services.
        Image(
            painter = painterResource(id = R.mipmap.bg_no_login),
            contentDescription = null, Modifier.size(200.aDp)
        )
        Text(text = title, color = grayAA, fontSize = 12.sp)
        SpacerWeight()
    }
}

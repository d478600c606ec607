/*
 * Shows the real-name verification intro screen, with a white, system-bar-padded scaffold. Its top
 * bar's back action pops navController. The content is a centered column holding an illustration
 * and one round button that calls the authenticated callback. The screen keeps no state of its
 * own, and what happens after the button is pressed is left entirely to the caller.
 */
package com.belterel.ihouseerpa.authentication.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.MyImage
import com.belterel.ihouseerpa.common.ui.MyScaffold
import com.belterel.ihouseerpa.common.ui.MyTopBar

/**
 * 实名认证
 * @param navController 返回事件
 * @param authenticated 已实名事件
 */
@Composable
fun AuthenticationScreen(navController: NavController, authenticated: () -> Unit) {
    val iHouseERPAppViewModel = LocalIHouseERPAppViewModel.current
    MyScaffold(
        Modifier
            .background(Color.White)
            .systemBarsPadding(),
        topBar = {
            MyTopBar(
                title = "实名认证",
                showBack = true,
                onBack = { navController.popBackStack() })
        },
        content = {
            Column(
                Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The illustration is a 248-unit square with a 27-unit gap above it, centered by
                // the column's horizontal alignment.
                MyImage(R.mipmap.ch_smrz, Modifier.padding(top = 27.aDp).size(248.aDp))
                // The 200-unit top padding pushes the button well below the image. It is 345 by 50
                // units, so CircleShape gives it rounded pill ends. Empty contentPadding centers
                // the text across the full button size.
                Button(
                    {
                        // This is the button's only action; the screen itself neither validates
                        // nor navigates.
                        authenticated.invoke()
                    },
                    Modifier
                        .padding(top = 200.aDp, bottom = 20.aDp)
                        .size(345.aDp, 50.aDp),
                    shape = CircleShape,
                    contentPadding = PaddingValues(),
                    content = { Text("继续填写资料", fontSize = 16.aSp) },
                )
            }
        }
    )
}

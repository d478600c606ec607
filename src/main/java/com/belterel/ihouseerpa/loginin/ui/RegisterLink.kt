/*
 * Shows a bold black clickable text inside a row, but only in login mode; tapping it navigates to
 * the same route OpenLoginAction builds, getLoginInScreenRoute(true, false).
 */
package com.belterel.ihouseerpa.loginin.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.navigation.getLoginInScreenRoute

@Composable
internal fun RowScope.RegisterLink(isLogin: Boolean, navController: NavHostController) {
    // When isLogin is false nothing is emitted, so the row simply lacks this link.
    if (isLogin) Text(
        text = "注册",
        modifier = Modifier.clickAlpha {
            navController.navigate(getLoginInScreenRoute(true, false))
        },
        color = Color.Black,
        fontSize = 16.aSp,
        fontWeight = FontWeight.Black
    )
}

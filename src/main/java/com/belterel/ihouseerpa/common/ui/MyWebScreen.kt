/*
 * Shows a web page under a fixed title bar by URL-decoding the url argument, keeping it in a
 * remembered web view state and rendering it with MyWebView inside a column. The column's top
 * spacer matches appBarHeight. MyTopBar is declared after the column in the same Box, so it draws
 * over the column at the top-left, and its back action pops the NavController back stack.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import com.belterel.ihouseerpa.common.ext.appBarHeight
import com.belterel.ihouseerpa.ui.theme.grayF5
import java.net.URLDecoder

@Composable
fun MyWebScreen(navController: NavController, title: String, url: String) {
    val decodeUrl = URLDecoder.decode(url)
    val wvState = rememberWebViewState(decodeUrl)
    Box(
        Modifier
            .background(color = Color.White)
            .fillMaxSize()
            .statusBarsPadding(), contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .background(color = grayF5)
                .fillMaxSize()
                .statusBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Reserves the title bar's height so the page starts below MyTopBar instead of under
            // it.
            SpacerH(height = appBarHeight)

            // weight(1F) gives the web view all the column height left after the spacer.
            MyWebView(
                state = wvState,
                modifier = Modifier
                    .wrapContentSize()
                    .fillMaxWidth()
                    .weight(1F),
                onCreated = {
                    // 在Created回调的时候设置Webview相关属性
                    it.settings.javaScriptEnabled = true
                },
            )
        }
        MyTopBar(modifier = Modifier
            .background(color = Color.White)
            .statusBarsPadding()
            .align(Alignment.TopStart),
            title = title,
            onBack = {
                navController.popBackStack()
            })
    }
}

/*
 * Renders a screen offering two report types as tappable images, each of which navigates to its
 * own creation route through the passed NavController. The composable reads the app-wide view
 * model from a composition local and sets dark status-bar icons. Inside MyScaffold it lays out a
 * heading row, a hint line and the two images in a centered column. The top bar's back action pops
 * the back stack.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController

import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ui.MyScaffold
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.LocalIHouseERPAppViewModel
import com.belterel.ihouseerpa.navigation.getCreateNewHouseReportScreenRoute
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.brown32
import com.belterel.ihouseerpa.ui.theme.grayAA

@Composable

fun ChooseReportTypeScreen(navController: NavController){
    // The view model comes from a CompositionLocal, so this screen must be composed under a
    // provider of LocalIHouseERPAppViewModel.
    val viewModel = LocalIHouseERPAppViewModel.current
    val account by viewModel.account.collectAsStateWithLifecycle()
    // This runs on every recomposition, and dark status-bar content suits the white background set
    // below.
    rememberSystemUiController().statusBarDarkContentEnabled = true
    MyScaffold(
        modifier = Modifier
            .background(color = Color.White)
            .systemBarsPadding(),
        topBar = {
            MyTopBar(title = "选择报备类型"){
                // Returns to whichever screen opened this one, rather than going to a fixed route.
                navController.popBackStack()
            }
        }
    ){


        // With Top arrangement and fixed spacers, each element's vertical position comes from the
        // spacer heights, not from the screen height.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(35.aDp))
            // Three Text calls in one Row form a single heading in which only the bracketed middle
            // part uses blue42 and the other two use brown32.
            Row(
                Modifier,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "选择", color = brown32, fontSize = 26.aSp, fontWeight = FontWeight.Bold)
                Text(text = "[报备]", color = blue42, fontSize = 26.aSp, fontWeight = FontWeight.Bold)
                Text(text = "类型", color = brown32, fontSize = 26.aSp, fontWeight = FontWeight.Bold)
            }
            Spacer(modifier = Modifier.height(12.aDp))
            Text(text = "点击报备类型即可报备", color = grayAA, fontSize = 14.aSp, fontWeight = FontWeight.Normal)
            Spacer(modifier = Modifier.height(72.aDp))
            // Both images share the 262 by 91 size and sit 12 apart, so they stack as equal-width
            // options.
            Image(
                painter = painterResource(R.mipmap.bg_create_xfbb),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 262.aDp, height = 91.aDp)
                    .clickAlpha {
                        // Builds the route through a helper, unlike the second option, which uses
                        // a literal string; both push onto the back stack, so going back returns
                        // here.
                        navController.navigate(getCreateNewHouseReportScreenRoute(""))
                    },
            )
            Spacer(modifier = Modifier.height(height = 12.aDp))
            Image(
                painter = painterResource(R.mipmap.bg_create_zxbb),
                contentDescription = null,
                modifier = Modifier
                    .size(width = 262.aDp, height = 91.aDp)
                    .clickAlpha {
                        // Navigation throws if this literal does not match a route registered in
                        // the navigation graph, and nothing here checks it.
                        navController.navigate("createRemodelReportScreenRoute")
                    },
            )
        }


    }

}

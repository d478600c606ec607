package com.belterel.ihouseerpa

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.common.ui.myanimatednavhost.MyAnimatedNavHost

/**
 * Returns the host content as a lambda. Navigation always begins at the "splash" route, so that
 * route must be registered by AppNavHostGraph.
 */
@RequiresApi(Build.VERSION_CODES.M)
@OptIn(ExperimentalAnimationApi::class)
internal fun AppNavHostContent(
    navController: NavHostController,
    appViewModel: IHouseERPAppViewModel,
): @Composable () -> Unit = {
    MyAnimatedNavHost(
        navController = navController,
        startDestination = "splash",
        builder = AppNavHostGraph(navController, appViewModel)
    )
}

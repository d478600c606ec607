/*
 * Builds the app's root composable. A remembered bottom-sheet navigator feeds an animated nav
 * controller, and both drive the navigation host inside the theme and a modal bottom-sheet layout.
 * A one-time startup effect gets the first route from the app view model, sets up crash reporting
 * and push auto-init, and then replaces the splash destination with that route.
 */
package com.belterel.ihouseerpa

import android.app.Activity
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import com.google.accompanist.navigation.animation.rememberAnimatedNavController
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.ModalBottomSheetLayout
import com.huawei.hms.push.HmsMessaging
import com.tencent.bugly.crashreport.CrashReport
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.IHouseERPATheme
import kotlinx.coroutines.delay

internal const val navHostAnimationDurationMillis = 400

@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
@Composable
fun App() {
    val navigator = rememberMyBottomSheetNavigator()
    val navController = rememberAnimatedNavController(navigator)
    val appViewModel = LocalIHouseERPAppViewModel.current
    val context = LocalContext.current
    // Keyed on Unit, so this runs once when App enters composition and recomposition does not
    // restart it.
    LaunchedEffect(Unit) {
        // The suspend result is the route that is opened after the splash.
        val destinationRoute = appViewModel.initData()
        delay(500)
        (context as? Activity)?.window?.decorView?.setBackgroundColor(android.graphics.Color.WHITE)
        // The third argument is true only when BuildConfig.ENVIRONMENT is false.
        CrashReport.initCrashReport(context.applicationContext, "YOUR_BUGLY_APP_ID", BuildConfig.ENVIRONMENT == false)
        HmsMessaging.getInstance(context).setAutoInitEnabled(true)
        // Popping "splash" inclusively removes it from the back stack, so Back from the
        // destination cannot return to it.
        navController.navigate(destinationRoute) {
            popUpTo("splash") {
                inclusive = true
            }
        }
        appViewModel.refreshUserInfo()
    }
    IHouseERPATheme {
        ModalBottomSheetLayout(
            bottomSheetNavigator = navigator,
            sheetShape = RoundedCornerShape(5.aDp),
            // 60% black scrim
            scrimColor = Color(0x99000000)
        ) {
            // AppNavHostContent returns a composable lambda, and the trailing () invokes it here.
            AppNavHostContent(
                navController,
                appViewModel
            )()
        }
    }
}

@OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalMaterialApi::class)
@Composable
fun rememberMyBottomSheetNavigator(): BottomSheetNavigator {
    // skipHalfExpanded moves the sheet straight between hidden and expanded, and
    // confirmValueChange accepts every state change.
    val bottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true,
        confirmValueChange = { true }
    )
    // Keyed on the sheet state, so the navigator persists across recompositions.
    return remember(bottomSheetState) {
        BottomSheetNavigator(bottomSheetState)
    }
}

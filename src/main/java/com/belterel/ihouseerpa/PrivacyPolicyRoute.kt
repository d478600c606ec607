/*
 * Builds the privacy policy destination. Its click callback records agreement in the app view
 * model and then navigates to "main".
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.belterel.ihouseerpa.privacy.ui.PrivacyPolicyScreen

fun PrivacyPolicyRoute(
    navController: NavHostController,
    appViewModel: IHouseERPAppViewModel
): @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit = {
    PrivacyPolicyScreen(
        navController,
        doClick = {
            appViewModel.updateIsAgree(true)
            navController.navigate("main") {
                // The inclusive pop removes the policy screen, so Back from "main" cannot return
                // to it.
                popUpTo("privacyPolicy") {
                    inclusive = true
                }
            }
        }
    )
}

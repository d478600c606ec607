/*
 * Builds a lazy-list item that shows AllocateAndShareClient with two click actions, each sending
 * the same NavController to its own fixed route.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController

class AllocateAndShareItem(
    val navController: NavController
) {
    operator fun invoke(): @Composable() (LazyItemScope.() -> Unit) = {
        AllocateAndShareClient(
            AssignAcquisitionAction(navController = navController),
            ShareClientAction(navController = navController)
        )
    }
}

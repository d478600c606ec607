/*
 * Wraps a navigation call as a no-argument function, so invoking it opens the add-follow route
 * built from the stored id.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.navigation.NavController
import com.belterel.ihouseerpa.navigation.getAddFollowScreenRoute

internal class NavigateToAddFollow(
    private val navController: NavController,
    private val id: String
) : () -> Unit {
    override fun invoke() {
        navController.navigate(getAddFollowScreenRoute(id))
    }
}

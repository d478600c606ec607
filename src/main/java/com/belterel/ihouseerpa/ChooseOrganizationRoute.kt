/*
 * Decodes a JSON-encoded organization list carried in the back-stack arguments and shows
 * ChooseOrganizationScreen with it, substituting an empty list when nothing decodes.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.bind.model.OrganizationItem
import com.belterel.ihouseerpa.bind.ui.ChooseOrganizationScreen

internal class ChooseOrganizationRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // A missing argument bundle or key becomes an empty string, which Gson decodes to null
        // instead of throwing; malformed JSON still throws.
        val organizationsJson = backStackEntry.arguments?.getString("organizationsJson") ?: ""
        // The anonymous TypeToken subclass keeps the full List<OrganizationItem> type, which
        // erasure would drop from a plain class literal.
        val organizationType = object : TypeToken<List<OrganizationItem>>() {}.type
        val organizations = Gson().fromJson<List<OrganizationItem>>(organizationsJson, organizationType)
        ChooseOrganizationScreen(
            navController = navController,
            organizations = organizations ?: emptyList(),
        )
    }
}

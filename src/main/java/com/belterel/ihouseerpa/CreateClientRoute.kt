/*
 * Decodes a client from a JSON back-stack argument and opens CreateClientScreen with it as the
 * client being edited.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.createclient.ui.CreateClientScreen

internal class CreateClientRoute(private val navController: NavHostController) {
    @Composable
    fun invoke(scope: AnimatedVisibilityScope, backStackEntry: NavBackStackEntry) {
        // When the argument is absent the empty string makes Gson return null, and unlike the list
        // routes no fallback is applied, so oldClient is then null.
        val clientJson = backStackEntry.arguments?.getString("clientJson") ?: ""
        val initialClient = Gson().fromJson(clientJson, ClientDetail.Item::class.java)
        CreateClientScreen(
            navController = navController,
            oldClient = initialClient,
        )
    }
}

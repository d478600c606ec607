/*
 * Renders AddViewingScreen for a navigation destination, passing a client id and a viewing item
 * that arrives as a JSON string in the route arguments and is parsed with Gson.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.myfollow.ui.AddViewingScreen

internal class AddViewingComposable(
    private val navController: NavHostController
) {
    
    @Composable
    fun invoke(
        scope: AnimatedVisibilityScope,
        backStackEntry: NavBackStackEntry
    ) {
        val clientId = backStackEntry.arguments?.getString("clientId") ?: ""
        // Gson throws on malformed JSON and nothing here catches it, so callers must put a valid
        // ViewingItem encoding or nothing in this argument.
        val viewingJson = backStackEntry.arguments?.getString("viewingJson") ?: ""
        // Gson yields null for an empty json string
        val viewingItem = Gson().fromJson(
            viewingJson, ClientDetail.ViewingItem::class.java
        )
        // viewingItem may be null when no JSON was passed, so AddViewingScreen receives a nullable
        // item.
        AddViewingScreen(
            navController, clientId,
            viewingItem
        )
    }
}

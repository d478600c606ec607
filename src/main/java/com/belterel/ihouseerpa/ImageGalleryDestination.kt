/*
 * Opens the image gallery from a back-stack entry. Its dataJson argument holds a JSON list of
 * GalleryItem, which Gson decodes. The list is then shown starting at currentIndex, which defaults
 * to 0.
 */
package com.belterel.ihouseerpa

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.belterel.ihouseerpa.common.ui.GalleryItem
import com.belterel.ihouseerpa.common.ui.MyImagerGalleryScreen

class ImageGalleryDestination(private val navController: NavHostController){
    @Composable
    fun AnimatedVisibilityScope.invoke(backStackEntry: NavBackStackEntry){
        val dataJson = backStackEntry.arguments?.getString("dataJson") ?: ""
        val currentIndex = backStackEntry.arguments?.getInt("currentIndex") ?: 0

        val gson = Gson()
        // The anonymous TypeToken keeps the generic List<GalleryItem> type, so Gson can build
        // typed elements instead of raw maps.
        val type = object : TypeToken<List<GalleryItem>>() {}.type
        val dataList = gson.fromJson<List<GalleryItem>>(dataJson, type)

        // Gson returns null for an empty string, so a missing dataJson composes nothing.
        if(dataList!=null) {
            MyImagerGalleryScreen(navController, datas = dataList, currentIndex = currentIndex)
        }


    }

}

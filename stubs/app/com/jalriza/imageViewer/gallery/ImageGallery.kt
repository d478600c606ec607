// Stand-in for the jalriza image viewer library (not served by any registry): a paged gallery.
package com.jalriza.imageViewer.gallery

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Which page of the gallery is shown. */
class ImageGalleryState(initialPage: Int) {
    internal var count by mutableIntStateOf(0)
    internal val pagerState = PagerState(currentPage = initialPage) { count }
    val currentPage: Int get() = pagerState.currentPage
}

@Composable
fun rememberImageGalleryState(index: Int = 0): ImageGalleryState = remember { ImageGalleryState(index) }

/**
 * Pages through [count] items on black. For each page [imageLoader] either returns a Painter,
 * which the gallery draws to fit, or draws the page itself.
 */
@Composable
fun ImageGallery(
    modifier: Modifier = Modifier,
    count: Int,
    state: ImageGalleryState,
    imageLoader: @Composable (Int) -> Any,
) {
    state.count = count
    HorizontalPager(state = state.pagerState, modifier = modifier.background(Color.Black)) { page ->
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            val image = imageLoader(page)
            if (image is Painter) {
                Image(image, contentDescription = null, modifier = Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            }
        }
    }
}

// Stand-in for the jalriza image viewer library (not served by any registry): thumbnails that
// open a full-screen, paged previewer.
package com.jalriza.imageViewer.previewer

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale

/** Whether the previewer is open, and on which item. */
class PreviewerState(
    val getKey: (Int) -> Any,
    val enableVerticalDrag: Boolean,
    val enableTransformAnimation: Boolean,
) {
    var visible by mutableStateOf(false)
        private set
    var currentIndex by mutableIntStateOf(0)
        private set

    suspend fun openTransform(index: Int) {
        currentIndex = index
        visible = true
    }

    suspend fun closeTransform() {
        visible = false
    }
}

@Composable
fun rememberPreviewerState(
    enableVerticalDrag: Boolean = false,
    enableTransformAnimation: Boolean = true,
    getKey: (Int) -> Any,
): PreviewerState = remember { PreviewerState(getKey, enableVerticalDrag, enableTransformAnimation) }

/** A thumbnail that the previewer opens from; [key] ties it to its item. */
@Composable
fun TransformImageView(modifier: Modifier = Modifier, key: Any, containerState: PreviewerState, painter: Painter) {
    Image(painter, contentDescription = key.toString(), modifier = modifier.fillMaxSize(), contentScale = ContentScale.Crop)
}

@Composable
fun TransformImageView(modifier: Modifier = Modifier, painter: Painter, previewerState: PreviewerState, id: Any) =
    TransformImageView(modifier, id, previewerState, painter)

/** The gestures the previewer reacts to. */
class PreviewerGesture {
    var onTap: () -> Unit = {}
}

/** The same gestures, set through calls. */
class ImageTransform {
    internal var tap: () -> Unit = {}
    fun setOnTap(action: () -> Unit) {
        tap = action
    }
}

/**
 * While the state is visible: a full-screen black pager over [itemCount] items, opened on the
 * state's item; [content] gives each page's image.
 */
@Composable
fun ImagePreviewer(
    modifier: Modifier = Modifier,
    state: PreviewerState,
    itemCount: Int,
    detectGesture: PreviewerGesture.() -> Unit = {},
    content: @Composable (Int) -> Painter,
) {
    if (!state.visible) return
    val gesture = PreviewerGesture().apply(detectGesture)
    val pager = rememberPagerState(initialPage = state.currentIndex) { itemCount }
    HorizontalPager(pager, modifier.background(Color.Black)) { page ->
        Image(
            content(page),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .clickable(remember { MutableInteractionSource() }, indication = null) { gesture.onTap() },
            contentScale = ContentScale.Fit
        )
    }
}

@Composable
fun ImagePreviewer(
    modifier: Modifier = Modifier,
    imageCount: Int,
    state: PreviewerState,
    imageLoader: @Composable (Int) -> Painter,
    imageTransform: ImageTransform.() -> Unit = {},
) {
    val transform = ImageTransform().apply(imageTransform)
    ImagePreviewer(modifier, state, imageCount, { onTap = transform.tap }, imageLoader)
}

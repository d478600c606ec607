/*
 * Shows a wrapping grid of fixed-size thumbnails built from a list of image sources, with a
 * full-screen previewer that opens over them. Each source is wrapped with its list position as a
 * string key. One shared previewer state links each thumbnail to the previewer page with the same
 * key, so tapping thumbnail i opens page i and tapping the open image closes it. Both the grid and
 * the previewer load images through rememberCoilImagePainter.
 */
package com.belterel.ihouseerpa.imageview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.google.accompanist.flowlayout.MainAxisAlignment
import com.jalriza.imageViewer.previewer.ImagePreviewer
import com.jalriza.imageViewer.previewer.TransformImageView
import com.jalriza.imageViewer.previewer.rememberPreviewerState
import com.belterel.ihouseerpa.common.ext.advancedShadow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import kotlinx.coroutines.launch

@Composable
fun ImageViewerScreen(modifier: Modifier?, imageList: List<String>  ){
    // Ids are list positions, so three URLs get ids "0", "1" and "2". Repeated URLs still get
    // distinct keys.
    val list = imageList.mapIndexed { index, s -> DrawableItem(id = "$index", res = s) }
    // getKey must return the same id that is passed as key to the thumbnail at that index, so the
    // previewer can match a page to the thumbnail it expands from.
    val state = rememberPreviewerState(enableVerticalDrag = true, getKey = { list[it].id })
    val scope = rememberCoroutineScope()
    // A null modifier gives a full-width white rounded card with shadow and inner padding. A
    // non-null modifier replaces all of these defaults rather than adding to them.
    val defModifier = if(modifier == null){
        Modifier
            .fillMaxWidth()
            .padding(customPadingLeft)
            .advancedShadow(Color.Black, 0.2f, 8.aDp, 3.aDp)
            .background(Color.White, shape = RoundedCornerShape(8.aDp))
            .padding(8.aDp)
    }else{
        modifier
    }
    com.google.accompanist.flowlayout.FlowRow(
        modifier = defModifier,
        mainAxisAlignment = MainAxisAlignment.SpaceBetween,
        mainAxisSpacing = 8.aDp,
        crossAxisSpacing = 8.aDp,
    ) {
        list.forEachIndexed { index, it ->
            Box(modifier = Modifier
                .size(100.aDp)
                .clip(RoundedCornerShape(5.aDp))
                .border(0.5.dp, grayAA, RoundedCornerShape(5.aDp))
            ) {
                TransformImageView(
                    modifier = Modifier.pointerInput(Unit) {
                        detectTapGestures {
                            scope.launch {
                                // index is the thumbnail's position in list, which is also the
                                // previewer page index that getKey resolves.
                                state.openTransform(index)
                            }
                        }
                    },
                    key = it.id,
                    containerState = state,
                    painter = rememberCoilImagePainter(image = it.res),
                )
            }
        }
    }
    ImagePreviewer(
        modifier = Modifier.fillMaxSize(),
        state = state,
        itemCount = list.size,
        // tapping the opened image closes the previewer
        detectGesture = {
            onTap = {
                scope.launch {
                    state.closeTransform()
                }
            }
        },
    ) { index ->
        val imageUrl = list.getOrNull(index)?.res ?: ""
        // If index is outside the list, an empty string is passed to the loader as data.
        rememberCoilImagePainter(image = imageUrl)
    }
}

/**
 * Size.ORIGINAL loads the full-resolution image rather than one scaled to the 100-unit thumbnail
 * box, and the same request is used in both the grid and the previewer.
 */
@Composable
fun rememberCoilImagePainter(image: Any): Painter {
    val context = LocalContext.current
    return rememberAsyncImagePainter(
        ImageRequest.Builder(context)
            .data(image)
            .size(Size.ORIGINAL)
            .crossfade(true)
            .build()
    )
}

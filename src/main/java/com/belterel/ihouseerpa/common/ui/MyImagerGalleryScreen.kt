/*
 * Shows a full-screen pager over a list of gallery items, with a top bar reading "current/total"
 * and a back action. Each page is looked up by its page number. An item without a video is loaded
 * as an original-size image painter that is handed back to the gallery, with a spinner or
 * placeholder drawn while it loads or fails. An item with a video shows its image cropped as a
 * cover, with a play icon and a full-page tap layer that opens VideoPlayerActivity with the video
 * under the "url" extra.
 */
package com.belterel.ihouseerpa.common.ui

import android.content.Intent
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.videoplayer.VideoPlayerActivity
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.jalriza.imageViewer.gallery.ImageGallery
import com.jalriza.imageViewer.gallery.rememberImageGalleryState

//图片加载中显示的进度圈
@Composable
internal fun SubcomposeAsyncImageScope.MyImagerGalleryDefaultLoading(state: AsyncImagePainter.State.Loading) {
    // Default loading slot for SubcomposeAsyncImage: a 20dp spinner.
    CircularProgressIndicator(
        modifier = Modifier.size(20.dp),
        strokeWidth = 3.dp
    )
}

//图片加载失败时显示的占位图
@Composable
internal fun SubcomposeAsyncImageScope.MyImagerGalleryDefaultError(state: AsyncImagePainter.State.Error) {
    // Default error slot: the bg_no_pic placeholder image.
    Image(
        painter = painterResource(R.mipmap.bg_no_pic),
        contentDescription = null
    )
}

@Composable
fun MyImagerGalleryScreen(
    navController: NavController,
    datas: List<GalleryItem>,
    currentIndex: Int
) {
    val systemUiController = rememberSystemUiController()
    // Assigned on every recomposition, so the status bar keeps dark icons while this screen is
    // shown.
    systemUiController.statusBarDarkContentEnabled = true

    // An index at or past the end falls back to the first page; for example, currentIndex 5 with 3
    // items opens page 0.
    val state =
        rememberImageGalleryState(if (currentIndex < datas.size) currentIndex else 0)

    // Recomputed when the page changes; page 0 of 4 items reads "1/4".
    val title = "${(state.currentPage + 1)}/${datas.size}"

    val context = LocalContext.current
    Box(Modifier, contentAlignment = Alignment.TopStart) {
        ImageGallery(
            Modifier.fillMaxSize(),
            datas.size,
            state,
            {

                // The page number from the gallery indexes datas directly, since the gallery is
                // given datas.size pages.
                val image = datas[it].image
                val video = datas[it].video
                // A null video makes this an image page; otherwise the image serves as the video's
                // cover.
                if (video == null){
                    // Size.ORIGINAL asks Coil for the full-resolution image rather than one sized
                    // to the view.
                    val painter = rememberAsyncImagePainter(
                        ImageRequest.Builder(LocalContext.current)
                            .data(image)
                            .size(Size.ORIGINAL)
                            .crossfade(true)
                            .build()
                    )
                    // These boxes are composed on the page in addition to the painter returned
                    // below, covering it while the load fails or is still running.
                    if (painter.state is AsyncImagePainter.State.Error) {
                        Box(
                            Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Image(
                                painter = painterResource(id = R.mipmap.bg_no_pic),
                                contentDescription = null
                            )
                        }
                    }
                    if (painter.state is AsyncImagePainter.State.Loading) {
                        Box(
                            Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(20.dp),
                                strokeWidth = 3.dp
                            )
                        }
                    }
                    // The gallery displays the returned painter
                    painter
                }else{
                    // This branch returns Unit rather than a painter, and the page shows what is
                    // composed inside this Box.
                    Box(
                        Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        // The cover is cropped to fill the page, with its own spinner and
                        // placeholder slots.
                        SubcomposeAsyncImage(
                            model = ImageRequest.Builder(LocalContext.current)
                                .data(image)
                                .size(Size.ORIGINAL)
                                .crossfade(true)
                                .build(),
                            contentDescription = null,
                            loading = {
                                CircularProgressIndicator()
                            },
                            error = {
                                Image(
                                    painter = painterResource(id = R.mipmap.bg_no_pic),
                                    contentDescription = null
                                )
                            },
                            contentScale = ContentScale.Crop
                        )
                    // The full-size layer catches a tap anywhere on the page, not only on the play
                    // icon.
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clickAlpha {
                           context.startActivity(Intent(context, VideoPlayerActivity::class.java).apply {
                                   putExtra("url", video)
                               })
                        }){
                        Icon(
                            imageVector = Icons.Rounded.PlayArrow,
                            contentDescription = null,
                            modifier = Modifier
                                .size(50.aDp)
                                .align(Alignment.Center),
                            tint = Color.White
                        )
                    }
                        }
                    Unit
                }
            }
        )

        // Composed after the gallery, so the bar is drawn on top of the pages; its action pops the
        // navigation back stack.
        MyTopBar(
            modifier = Modifier.statusBarsPadding(),
            title = title,
            backgroundColor = Color.Black
        ) {
            navController.popBackStack()
        }
    }

}

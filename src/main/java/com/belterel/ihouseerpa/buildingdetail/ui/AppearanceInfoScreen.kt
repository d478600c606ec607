/*
 * Shows a building's appearance media as a fixed-height, swipeable gallery where videos come first
 * and still images follow, plus a player for a single video. AppearanceInfoScreen merges both
 * lists into one GalleryItem list, so any pager index below videos.size is a video and every later
 * index is an image. That split decides the play overlay, the SwitchTab selection and where the
 * tab scrolls. SwitchTab keeps no state of its own: the caller supplies currentIndex and turns
 * onSelected into a pager scroll. VideoPlayerScreen attaches a caller-supplied ExoPlayer to a
 * remembered view, prepares and starts it on entry, and releases it on disposal.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PlayArrow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.PagerState
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.buildingdetail.viewmodel.BuildingDetailVideo
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ui.GalleryItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.blueEA

import kotlinx.coroutines.launch

@OptIn(ExperimentalPagerApi::class)
@Composable
fun AppearanceInfoScreen(
    videos: List<BuildingDetailVideo>,
    images: List<String>,
    pagerState: PagerState,
    onClickAction: (Int, List<GalleryItem>) -> Unit
) {
    val coroutineScope = rememberCoroutineScope()
    // Each video becomes a GalleryItem holding its cover image and its video path, while each
    // image gets null as the second argument, so the merged list still records which entries are
    // videos.
    val videoItems = videos.map { GalleryItem(it.imagePath, it.videoPath) }
    val imageItems = images.map { GalleryItem(it, null) }
    // The order of concatenation matters because the code below relies on it. For example, 2
    // videos and 3 images give 5 items, where pages 0 and 1 are videos and pages 2 to 4 are
    // images.
    val items = videoItems + imageItems

    // With no items, the else branch draws an empty gradient box of the same 281 height instead of
    // the pager.
    if (items.isNotEmpty()) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(281.aDp)
        ) {
            // Every page shows its cover or image, with the placeholder used while loading and on
            // failure. A tap reports the page index together with the whole merged list.
            HorizontalPager(
                count = items.size,
                state = pagerState
            ) { page ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(items.getOrNull(page)?.image)
                        .crossfade(true)
                        .build(),
                    placeholder = painterResource(id = R.mipmap.bg_placeholder),
                    error = painterResource(id = R.mipmap.bg_placeholder),
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush = Brush.verticalGradient(listOf(blueE6, blueEA)))
                        .clickable { onClickAction(page, items) },
                    contentDescription = null
                )
                // Only video pages get the play-icon overlay. The overlay fills the page and is
                // drawn above the image, so taps on it go through clickAlpha with the same
                // arguments as the image's clickable.
                if (page < videos.size) {
                    Box(modifier = Modifier
                        .fillMaxSize()
                        .clickAlpha {
                            onClickAction(page, items)
                        }) {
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
            }
            // The two-option tab appears only when both kinds exist. Its currentIndex comes from
            // the pager: with 2 videos, page 1 gives 0 and page 3 gives 1.
            if (videos.isNotEmpty() && images.isNotEmpty()) {
                SwitchTab(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.aDp),
                    firstText = "视频",
                    secondText = "图片",
                    currentIndex = if (pagerState.currentPage < videos.size) 0 else 1,
                    onSelected = {
                        coroutineScope.launch {
                            // The second option scrolls to the first image, which sits at index
                            // videos.size. The first option scrolls to page 0.
                            pagerState.animateScrollToPage(if (it == 0) 0 else videos.size)
                        }
                    }
                )
            } else {
                // When only one kind exists, a static pill labels that kind instead of offering a
                // switch.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .padding(bottom = 32.aDp)
                        .size(width = 50.aDp, height = 24.aDp)
                        .clip(shape = CircleShape)
                        .background(color = blue42)
                ) {
                    Text(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(50.aDp),
                        text = if (videos.isEmpty()) "图片" else "视频",
                        fontSize = 12.aSp,
                        textAlign = TextAlign.Center,
                        color = Color.White,
                    )
                }
            }
            // Page counter pinned to the bottom end. currentPage is zero-based, so 1 is added:
            // page 0 of 5 items reads 1/5.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 10.aDp, bottom = 32.aDp)
                    .size(width = 50.aDp, height = 24.aDp)
                    .clip(shape = CircleShape)
                    .background(color = Color.Black.copy(alpha = 0.4f))
            ) {
                Text(
                    modifier = Modifier
                        .align(Alignment.Center),
                    text = "${pagerState.currentPage + 1}/${items.size}",
                    fontSize = 10.aSp,
                    textAlign = TextAlign.Center,
                    color = Color.White
                )
            }
        }
    } else {
        Box(
            modifier = Modifier
                .background(brush = Brush.verticalGradient(listOf(blueE6, blueEA)))
                .fillMaxWidth()
                .height(281.aDp)
        ) { }
    }
}

/**
 * A 100-wide pill split into two 50-wide halves. currentIndex 0 selects the first half. Any other
 * value slides the highlight to the second half, but the second label turns white only when the
 * value is exactly 1.
 */
@Composable
fun SwitchTab(
    modifier: Modifier = Modifier,
    firstText: String,
    secondText: String,
    currentIndex: Int,
    onSelected: (index: Int) -> Unit
) {
    // The highlight slides by animating its start padding between 0 and 50, which is the width of
    // one half.
    val boxOffset by animateDpAsState(
        targetValue = if (currentIndex == 0) 0.dp else 50.aDp
    )
    val firstColor by animateColorAsState(
        targetValue = if (currentIndex == 0) Color.White else Color.Black
    )
    val secondColor by animateColorAsState(
        targetValue = if (currentIndex == 1) Color.White else Color.Black
    )
    Box(
        modifier = modifier
            .size(width = 100.aDp, height = 24.aDp)
    ) {
        // Translucent white track behind both halves, inset by 1 on each side.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 1.dp)
                .clip(CircleShape)
                .background(color = Color.White.copy(alpha = 0.8f))
        )
        // The highlight is drawn after the track and before the labels, so the labels render on
        // top of it.
        Box(
            modifier = Modifier
                .padding(start = boxOffset)
                .size(width = 50.aDp, height = 24.aDp)
                .clip(shape = CircleShape)
                .background(color = blue42)
        )
        // Each label is pinned to its own end and is 50 wide, so it covers its half and catches
        // that half's taps. Its colour inverts against the highlight.
        Text(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .width(50.aDp)
                .noRippleClick { onSelected(0) },
            text = firstText,
            fontSize = 12.aSp,
            textAlign = TextAlign.Center,
            color = firstColor,
        )
        Text(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .width(50.aDp)
                .noRippleClick { onSelected(1) },
            text = secondText,
            fontSize = 12.aSp,
            textAlign = TextAlign.Center,
            color = secondColor
        )
    }
}


@Composable
fun VideoPlayerScreen(exoPlayer: ExoPlayer, isLandscape: Boolean, toLandscape: () -> Unit) {
    // The StyledPlayerView is remembered across recompositions, so the instance that AndroidView's
    // factory configures once is the one that stays shown and attached to the player.
    val context = LocalContext.current
    // Keyed on context, so a new view is built only if the context changes.
    val videoPlayer = remember(context) { StyledPlayerView(context) }
    // Reassigned on every recomposition, so the remembered view always points at the ExoPlayer
    // currently passed in.
    videoPlayer.player = exoPlayer
    // In landscape the player fills the screen; otherwise it matches the gallery's 281 height. The
    // same modifier is applied to both the Box and the AndroidView.
    val modifier = if (isLandscape) Modifier.fillMaxSize() else Modifier
        .fillMaxWidth()
        .height(281.aDp)
    Box(
        modifier = modifier
    ) {
        // The factory runs once per AndroidView. It hides the next, previous, fast-forward and
        // rewind controls and wires up the fullscreen button.
        AndroidView(
            modifier = modifier,
            factory = {
                videoPlayer.setShowNextButton(false)
                videoPlayer.setShowPreviousButton(false)
                videoPlayer.setShowFastForwardButton(false)
                videoPlayer.setShowRewindButton(false)
                videoPlayer.setFullscreenButtonClickListener { isFullScreen ->
                    if (isFullScreen) {
                        // Only entering fullscreen triggers toLandscape. When the callback reports
                        // false, nothing happens.
                        toLandscape()
                    }
                }
                videoPlayer
            },
        )
        // Keyed on Unit, so this runs once each time the screen enters composition, whatever the
        // later parameter values.
        DisposableEffect(Unit) {
            // 准备并开始播放
            exoPlayer.prepare()
            // Playback starts by itself once prepare has buffered enough.
            exoPlayer.playWhenReady = true
            onDispose {
                // A released ExoPlayer cannot be prepared again, so showing this screen a second
                // time needs a fresh instance.
                exoPlayer.release() // 释放资源
            }
        }
    }
}

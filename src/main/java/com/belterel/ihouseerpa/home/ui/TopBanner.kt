/*
 * Shows an image carousel that auto-advances and seems endless. The pager has Int.MAX_VALUE
 * virtual pages and starts in the middle. pageMapper folds each virtual page back onto an index
 * into imageUrls, so the images and the dot indicator both wrap around. A collector on the pager's
 * interaction source keeps a shared MutableState flag true while the user presses or drags. The
 * autoplay effect is composed only while that flag is false, so a touch cancels the loop and
 * releasing restarts it after a fresh delay.
 */
package com.belterel.ihouseerpa.home.ui

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.HorizontalPagerIndicator
import com.google.accompanist.pager.rememberPagerState
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import java.lang.Math.floorMod
import com.belterel.ihouseerpa.ui.theme.grayF6
import java.util.concurrent.CancellationException
import kotlinx.coroutines.delay

/**
 * 顶部的轮播
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun TopBanner(
    imageUrls: List<String> = listOf(),
    modifier: Modifier = Modifier,
    onClick: (Int, String) -> Unit,
    placeholderVisible: Boolean = false,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(150.aDp),
        contentAlignment = Alignment.TopStart,
    ) {
        val size = imageUrls.size
        // Starting at Int.MAX_VALUE / 2 leaves about a billion pages to swipe in either direction,
        // and pageMapper maps this start page to index 0.
        val pagerState = rememberPagerState(initialPage = Int.MAX_VALUE / 2)
        // Virtual page p becomes a list index. With 3 images and start S, page S+4 maps to
        // floorMod(4,3)=1 and page S-1 maps to floorMod(-1,3)=2.
        HorizontalPager(count = Int.MAX_VALUE, state = pagerState) { p ->
            val page = pageMapper(Int.MAX_VALUE / 2, size, p)
            // 实际的图片url
            val imageUrl = imageUrls.getOrNull(page).default()
            // 图片控件 （coil 当url改变的时候，会自动刷新）
            AsyncImage(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(horizontal = 15.aDp)
                    .clip(RoundedCornerShape(5.aDp))
                    .background(grayF6)
                    .clickable { onClick(page, imageUrls.getOrNull(page) ?: "") },
                contentScale = ContentScale.Crop,
                model = ImageRequest
                    .Builder(LocalContext.current)
                    .data(imageUrl)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                placeholder = painterResource(R.mipmap.bg_banner),
                error = painterResource(id = R.mipmap.bg_banner),
            )
        }

        /**
         * 页面指示器：按页数显示圆点，并随当前页变化颜色。
         */
        HorizontalPagerIndicator(
            pagerState = pagerState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(8.aDp),
            pageCount = size,
            pageIndexMapping = {
                pageMapper(Int.MAX_VALUE / 2, size, it)
            },
            inactiveColor = Color.LightGray,
            indicatorWidth = 5.aDp,
        )

        // 是否在拖拽
        val underDragging = remember {
            // Reading this remembered flag during composition makes the if around the autoplay
            // effect recompose whenever a gesture changes it.
            mutableStateOf(false)
        }

        // 订阅滑动的状态
        LaunchedEffect(key1 = Unit) {
            // Keyed on Unit, this collector runs for as long as the banner is composed. Press and
            // drag starts set the flag, and every release, stop or cancel clears it.
            pagerState.interactionSource.interactions.collect { interaction ->
                when (interaction) {
                    is PressInteraction.Press -> {
                        underDragging.setUnderDragging(true)
                    }

                    is PressInteraction.Release -> {
                        underDragging.setUnderDragging(false)
                    }

                    is PressInteraction.Cancel -> {
                        underDragging.setUnderDragging(false)
                    }

                    is DragInteraction.Start -> {
                        underDragging.setUnderDragging(true)
                    }

                    is DragInteraction.Stop -> {
                        underDragging.setUnderDragging(false)
                    }

                    is DragInteraction.Cancel -> {
                        underDragging.setUnderDragging(false)
                    }
                }
            }
        }
        /**
         * LaunchedEffect 是当代码块第一次运行的时候执行。并且后面所有的cation是Key变化的时候执行。
         * 我们传一个固定的key，所以LaunchEffect就是默认加载第一次而已
         * 这个代码块我们当做协程里面执行就行了。但是这个有点特别的地方是，如果key变化了，之前的任务会被取消。
         * 也就是相当于我们协程里面的 cancellable.
         */
        if (!underDragging.isUnderDragging())
            // When the flag turns true, this branch leaves composition and its coroutine is
            // cancelled. When the flag turns false again, a new effect starts and waits 1500 ms
            // before the next step.
            LaunchedEffect(key1 = underDragging.isUnderDragging()) {

                try {
                    // 首次自动播放前延迟
                    delay(1500)
                    while (true) {
                        // Each step moves from the pager's current virtual page, so a page the
                        // user swiped to manually becomes the new base.
                        val currentPage = pagerState.currentPage
                        val pageIdx = pageMapper(Int.MAX_VALUE / 2, size, currentPage)
                        val nextPageIdx = currentPage + 1
                        // The flag is checked again after each delay, so no step is taken while a
                        // touch is in progress.
                        if (!underDragging.isUnderDragging()) {
                            // Normally the next page is currentPage + 1. If that would reach
                            // pageCount, the code jumps to the virtual page just after the middle
                            // that shows the following image, pageIdx + S + 1.
                            val next = nextPageIdx.takeIf { it < pagerState.pageCount }
                                ?: (pageIdx + Int.MAX_VALUE / 2 + 1)
                            // Only the wrap-around case yields a smaller page number. Animating
                            // that move would scroll back across about a billion pages.
                            if (next > currentPage) {
                                pagerState.animateScrollToPage(next)
                            } else {
                                // The wrap-around jump is instant, and the image it lands on
                                // follows the current one.
                                pagerState.scrollToPage(next)
                            }

                        }

                        delay(1500)
                    }
                } catch (e: CancellationException) {
                    // Cancellation is expected whenever dragging starts or the banner leaves
                    // composition, so it is only logged.
                    Log.i("page", "Launched paging cancelled")
                }


            }
    }
}

/**
 * 页码映射，去除开始和结束数量对页面总数的影响。
 *
 * @param startIndex 起始索引
 */
private fun pageMapper(startIndex: Int, pageCount: Int, page: Int): Int {
    // An empty list would make floorMod divide by zero. Returning 0 keeps the pager usable, and
    // getOrNull(0) then yields null.
    if (pageCount == 0) return 0
    // floorMod keeps the result in 0..pageCount-1 even for pages left of the start, where % would
    // give a negative index.
    return floorMod(page - startIndex, pageCount)
}

/**
 * 得到是否在滑动点容
 */
private fun MutableState<Boolean>.isUnderDragging() = this.value

/**
 * 设置是否在滑动点容
 */
private fun MutableState<Boolean>.setUnderDragging(underDragging: Boolean) {
    // Writing the state value notifies readers in composition, which adds or removes the autoplay
    // effect.
    this.value = underDragging
}

/*
 * Shows a one-line "good news" ticker: a vertical pager of broadcast texts over a background
 * image, which moves forward every two seconds unless the user is pressing or dragging it. The
 * pager has Int.MAX_VALUE pages and starts in the middle, and pageMapper folds each page index
 * back onto a broadcast index, so the list looks endless. One effect watches the pager's
 * interactions and sets underDragging. The auto-scroll effect runs only while underDragging is
 * false, so a gesture cancels it and the end of a gesture starts it again.
 */
package com.belterel.ihouseerpa.home.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.VerticalPager
import com.google.accompanist.pager.calculateCurrentOffsetForPage
import com.google.accompanist.pager.rememberPagerState
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.floorMod
import com.belterel.ihouseerpa.common.ui.DividerV
import com.belterel.ihouseerpa.common.ui.lerp
import com.belterel.ihouseerpa.home.data.Broadcast
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.delay

/**
 * @param broadcasts 数据
 * @param onClick 点击回调
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun GoodNotification(
    broadcasts: List<Broadcast>,
    onClick: (Int) -> Unit,
) {


    val itemsCount = broadcasts.size

    // Starting halfway leaves plenty of pages to scroll back through, and this start page maps to
    // broadcast 0.
    val pagerState = rememberPagerState(Int.MAX_VALUE / 2)
    Box(
        modifier = Modifier
            .fillMaxWidth().padding(start = 15.aDp, end = 15.aDp)
            .clip(RoundedCornerShape(5.aDp))
            .clickable {

            }, contentAlignment = Alignment.CenterStart
    ) {
        Image(painterResource(id = R.mipmap.bg_notification), contentDescription = null)
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Image(painterResource(id = R.mipmap.icon_good_news), contentDescription = null, modifier = Modifier.height(12.aDp).padding(horizontal = 12.aDp))
            DividerV( height = 15.aDp)
            VerticalPager(count = Int.MAX_VALUE,
                state = pagerState,
                contentPadding = PaddingValues(start = 0.dp, top = 8.aDp, end = 0.dp, bottom = 3.aDp),
                modifier = Modifier.fillMaxWidth().height(35.aDp).padding(start = 12.aDp, top = 0.aDp, end = 12.aDp, bottom = 5.aDp)

                ) { index ->
                Box(
                    modifier = Modifier.fillMaxWidth().graphicsLayer {
                        // The offset is 1 on the settled page and drops towards 0 as the page
                        // moves away. A page scrolled halfway out gets 0.5, and a page a full page
                        // or more away gets 0 once clamped.
                        val offset = 1f - abs(
                            calculateCurrentOffsetForPage(
                                index
                            )
                        ).coerceIn(0f, 1f)
                        // The alpha is derived from that offset with 0.3 and 1 as the bounds, so
                        // pages fade as they leave the centre.
                        val alpha = lerp(
                            0.3f, 1f, offset
                        )
                        this.alpha = alpha
                    }, contentAlignment = Alignment.CenterStart
                ) {
                    // getOrNull shows the placeholder text instead of throwing when the mapped
                    // index is outside broadcasts.
                    val item = broadcasts.getOrNull(pageMapper(Int.MAX_VALUE / 2, itemsCount, index))
                    val content = item?.content.default("--")
                    Text(content, Modifier.fillMaxWidth(), fontSize = 12.aSp, maxLines = 1)
                }
            }
        }
    }


    // The collector below writes this state, and the auto-scroll branch reads it to decide whether
    // it runs.
    var underDragging by remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        // 手势按下或拖动时暂停自动翻页
        pagerState.interactionSource.interactions.collect { interaction ->
            when (interaction) {
                is PressInteraction.Press -> underDragging = true
                is PressInteraction.Release -> underDragging = false
                is PressInteraction.Cancel -> underDragging = false
                is DragInteraction.Start -> underDragging = true
                is DragInteraction.Stop -> underDragging = false
                is DragInteraction.Cancel -> underDragging = false
            }
        }
    }

    // When underDragging turns true, this branch leaves composition and its effect is cancelled.
    // When it turns false, a new effect starts and waits its first two seconds again.
    if (!underDragging) {

        LaunchedEffect(underDragging) {
            try {
                var afterStartDelay = true
                while (true) {
                    if (afterStartDelay) {
                        delay(2000)
                        afterStartDelay = false
                    }

                    // realCurrPager is the broadcast index currently shown, and it is needed only
                    // for the wrap-around case.
                    val currentPagerItem = pagerState.currentPage
                    val realCurrPager = pageMapper(
                        Int.MAX_VALUE / 2,
                        itemsCount,
                        currentPagerItem
                    )

                    val target = pagerState.currentPage + 1
                    // This re-checks after the delay in case a gesture started meanwhile, then
                    // waits and tries again.
                    if (underDragging) {
                        delay(2000)
                        continue
                    }
                    // Past the last page it jumps back to the middle, onto the page for the next
                    // broadcast. For example, with 3 items where broadcast 2 is showing, it jumps
                    // to base + 3, which maps to broadcast 0.
                    val nextPager =
                        if (target < pagerState.pageCount) {
                            target
                        } else {
                            Int.MAX_VALUE / 2 + realCurrPager + 1
                        }
                    // Forward moves are animated, but the backward wrap jump would sweep across a
                    // huge number of pages, so it is done instantly.
                    if (nextPager > currentPagerItem) {
                        pagerState.animateScrollToPage(nextPager)
                    } else {
                        pagerState.scrollToPage(nextPager)
                    }
                    delay(2000)
                }
            } catch (e: CancellationException) {
                Log.i("page", "Launched paging cancelled")
            }
        }

    }
}

/**
 * Measures the page relative to base and wraps it by itemsCount. For example, with 3 items, page
 * base + 4 maps to 1.
 */
private fun pageMapper(base: Int, itemsCount: Int, input: Int): Int {
    return (input - base).floorMod(itemsCount)
}

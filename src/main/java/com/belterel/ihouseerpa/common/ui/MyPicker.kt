/*
 * Builds a wheel-style picker on a LazyColumn. Blank rows and half-row padding at both ends let
 * every entry scroll into the middle. The entry whose index equals firstVisibleItemIndex is drawn
 * in the focus colour. Tapping an entry scrolls to it. When a scroll ends, the picker reports that
 * index through onSelected and snaps off any partial offset.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aSp
import kotlinx.coroutines.launch

//空白的默认内容
@Composable
internal fun MyPickerDefaultItem() {

}

/**
 * Each pair's first value is its lazy-list key, so these must be unique; startIndex and the index
 * passed to onSelected are positions in pairList.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun MyPicker(
    pairList: List<Pair<Int, String>>,
    itemHeight: Dp,
    itemWidth: Dp? = null,
    startIndex: Int,
    contentAlignment: Alignment = Alignment.Center,
    focusColor: Color = MaterialTheme.colors.primary,
    unfocusColor: Color = Color(0xFFC5C7CF),
    defaultHeightType: DefaultHeightType = DefaultHeightType.Height,
    onSelected: (index: Int) -> Unit,
) {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberLazyListState()
    // derivedStateOf makes readers recompose only when the first visible index changes, not on
    // every pixel of scrolling.
    val firstVisibleItemIndex = remember { derivedStateOf { state.firstVisibleItemIndex } }
    // With Height, the viewport is 6 rows and there are 2 blanks at each end; otherwise it is 4
    // rows with 1 blank at each end.
    val defaultCount = if (defaultHeightType == DefaultHeightType.Height) 6 else 4

    // A null overscroll configuration removes the stretch or glow effect at the list ends.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        LazyColumn(
            modifier = Modifier.height(itemHeight * defaultCount),
            state = state,
            contentPadding = PaddingValues(vertical = itemHeight / 2),
        ) {
            // Blank leading rows so the first real entry can scroll into the focus position
            if (defaultHeightType == DefaultHeightType.Height) {
                // Worked example for Height: with blank 0 at the top, the half-row padding plus
                // two blanks put pairList[0] at 2.5–3.5 rows, the centre of the 6-row viewport, so
                // firstVisibleItemIndex i lines up with entry i.
                item { Surface(modifier = Modifier.height(itemHeight)) { } }
                item { Surface(modifier = Modifier.height(itemHeight)) { } }
            } else item { Surface(modifier = Modifier.height(itemHeight)) { } }

            // Lazy lists reject duplicate keys, so a repeated first value throws instead of
            // rendering.
            itemsIndexed(pairList, key = { _, item -> item.first }) { index, item ->
                Box(modifier = Modifier
                    .height(itemHeight)
                    .then(if (itemWidth != null) Modifier.width(itemWidth) else Modifier)
                    .clickable {
                        // Scrolling lazy item `index` to the top makes firstVisibleItemIndex equal
                        // `index`, which by the offset above centres pairList[index].
                        coroutineScope.launch {
                            state.animateScrollToItem(index)
                        }
                    }
                    .padding(horizontal = 5.dp),
                    contentAlignment = contentAlignment) {
                    Text(
                        text = item.second,
                        color = if (firstVisibleItemIndex.value == index) focusColor else unfocusColor,
                        fontSize = 15.aSp,
                    )
                }
            }

            if (defaultHeightType == DefaultHeightType.Height) {
                item { Surface(modifier = Modifier.height(itemHeight)) { } }
                item { Surface(modifier = Modifier.height(itemHeight)) { } }
            } else item { Surface(modifier = Modifier.height(itemHeight)) { } }
        }
    }

    // When scrolling stops, report the selection and snap to the nearest row
    if (state.isScrollInProgress) {
        // The effect enters composition while a scroll runs; when isScrollInProgress turns false,
        // the if drops it and onDispose fires once per scroll.
        DisposableEffect(Unit) {
            onDispose {
                onSelected(firstVisibleItemIndex.value)
                coroutineScope.launch {
                    // Drops the partial offset so a whole row is in focus. This snap is itself a
                    // scroll, so onSelected fires again when it ends; with no offset left it stops.
                    if (state.firstVisibleItemScrollOffset != 0)
                        state.animateScrollToItem(state.firstVisibleItemIndex)
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Jumps without animation, using the same index mapping, so pairList[startIndex] starts
        // centred.
        coroutineScope.launch { state.scrollToItem(startIndex) }
    }
}

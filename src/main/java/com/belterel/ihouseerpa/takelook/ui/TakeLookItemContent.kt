/*
 * Draws one row of a lazy list of viewing records. The class implements the composable function
 * type (LazyItemScope, Int) -> Unit, so an instance can be passed directly as item content. On
 * each composition, invoke looks up the record by position in items. When the position is near the
 * end of pagingState.items, it asks viewModel for the next page. It then lays out a header row, a
 * tagged property line, the remark and a strip of at most four photo tiles, followed by a divider.
 */
package com.belterel.ihouseerpa.takelook.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.navigation.NavController
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.bulidingsearch.viewmodel.MyPagingDataState
import com.belterel.ihouseerpa.client.viewmodel.AllViewingViewModel
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.DividerH
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.brown51
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray66
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * The row is read from items, but the load-more threshold is measured against pagingState.items.
 * The list should therefore give positions that are valid for items, and the two lists are
 * expected to have the same length.
 */
class TakeLookItemContent(
    private val items: List<ClientDetail.ViewingItem>,
    private val pagingState: MyPagingDataState<ClientDetail.ViewingItem>,
    private val viewModel: AllViewingViewModel,
    private val navController: NavController,
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside items, so the lazy list's item count must not exceed
        // items.size.
        val item = items[index]

        // 距离列表末尾不足5条时加载下一页
        if (index >= pagingState.items.size - 5) {
            // The call runs during composition, so it repeats for every row within the threshold
            // and on every recomposition of those rows. For example, with 20 loaded rows,
            // positions 15 to 19 each trigger it. With fewer than 5 rows the threshold is negative
            // (3 - 5 = -2), so every row triggers it.
            viewModel.loadMore()
        }

        Column(
            modifier = Modifier
                .padding(customPadingLeft),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = default_(item.customerId_Title, "--"),
                    color = Color.Black,
                    fontSize = 14.aSp,
                    fontWeight = FontWeight.Bold,
                )
                // The weighted spacer takes the free width, pushing the date and the icon to the
                // right edge after the title.
                SpacerWeight()
                Text(
                    text = default_(item.createTime?.split(" ")?.firstOrNull(), ""),
                    color = grayAA,
                    fontSize = 12.aSp,
                )
                SpacerW(5.aDp)
                Image(
                    painter = painterResource(R.mipmap.icon_bj_2),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 5.aDp)
                        .padding(top = 6.aDp, bottom = 4.aDp)
                        .size(14.aDp)
                        .clickAlpha(onClick = OpenAddViewingAction(item, navController))
                )
            }
            SpacerH(12.aDp)
            // The Box stacks the text over the 24dp-high tag image. The text's 24dp start padding
            // moves it past the leading part of the image.
            Box(
                contentAlignment = Alignment.CenterStart
            ) {
                Image(
                    painter = painterResource(R.mipmap.bq_ky),
                    contentDescription = null,
                    modifier = Modifier.height(24.aDp),
                )
                Text(
                    text = "带看房源：${default_(item.proxyId_Title, "--")}",
                    color = brown51,
                    fontSize = 12.aSp,
                    modifier = Modifier
                        .padding(start = 24.aDp),
                    maxLines = 1,
                )
            }
            SpacerH(12.aDp)
            Text(
                text = default_(item.textRemark, "暂无描述"),
                color = gray66,
                fontSize = 14.aSp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 5,
            )
            // Each pair's first value marks whether the URL came from feedImagesArray. Those
            // images are listed before imagesArray images, so they take the earliest tiles and
            // carry the corner badge.
            val photos = buildList {
                addAll(item.feedImagesArray.map { true to it })
                addAll(item.imagesArray.map { false to it })
            }

            if (photos.isNotEmpty()) {
                SpacerH(12.aDp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.aDp),
                    verticalAlignment = Alignment.Top
                ) {
                    // This index is the photo's position and shadows the invoke parameter of the
                    // same name. Positions 0 to 2 always show a thumbnail. Position 3 shows a
                    // thumbnail only when there are exactly 4 photos; with more, it becomes the
                    // "more" tile and positions 4 and above draw nothing. For example, 6 photos
                    // give three thumbnails plus the "more" tile, while 4 photos give four
                    // thumbnails.
                    photos.forEachIndexed { index, photo ->
                        if (index < 3 || (index == 3 && photos.size == 4)) {
                            Box(
                                modifier = Modifier.size(74.aDp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                // Crop fills the 74dp square, the clip rounds its corners, and the
                                // grey background shows through while the image is loading. Every
                                // thumbnail uses the same TakeLookItemCardAction1 handler, which
                                // receives neither the photo nor its position.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(photo.second)
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = null,
                                    contentScale = ContentScale.Crop,
                                    modifier = Modifier
                                        .size(74.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable(onClick = TakeLookItemCardAction1)
                                )
                                // Only pairs flagged true (from feedImagesArray) get the 32dp
                                // badge at the tile's top-end corner.
                                if (photo.first) {
                                    //  在图片右上角显示标识
                                    Image(
                                        painter = painterResource(R.mipmap.bq_hz),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(32.aDp)
                                            .align(Alignment.TopEnd)
                                    )
                                }
                            }
                        } else if (index == 3 && photos.size > 4) {
                            // 第4个位置显示"..." 表示有更多图片
                            Box(
                                modifier = Modifier
                                    .size(74.aDp)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable(onClick = TakeLookItemCardAction2),
                                contentAlignment = Alignment.Center
                            ) {
                                // 显示"..." 表示有更多图片
                                Text(
                                    text = "...\n更多",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = gray99,
                                    fontSize = 10.aSp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 15.aSp
                                )
                            }
                        }
                    }
                }
            }
        }
        // Emitted after the padded Column rather than inside it, so the divider is not inset by
        // customPadingLeft.
        DividerH()
    }
}

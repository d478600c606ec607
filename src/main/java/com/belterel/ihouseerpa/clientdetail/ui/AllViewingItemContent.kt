/*
 * Renders one row of a paged list of viewings inside a lazy list. The class is built once with the
 * loaded items, the paging state, the view model, a NavController and a customer id. Content is
 * then called for each index from a LazyItemScope. Each call may ask the view model for the next
 * page. It then draws a header with title, date and an edit icon, a property label, the remark
 * text and a strip of up to four image thumbnails, followed by a divider.
 */
package com.belterel.ihouseerpa.clientdetail.ui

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
 * Holds what every row needs. Items supplies the row data, while pagingState is read only for its
 * size in the load-more check, so the two lists are expected to line up.
 */
class AllViewingItemContent(
    private val items: List<ClientDetail.ViewingItem>,
    private val pagingState: MyPagingDataState<ClientDetail.ViewingItem>,
    private val viewModel: AllViewingViewModel,
    private val navController: NavController,
    private val customerId: String
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        val item = items[index]

        // Request the next page once the list is within five items of its end
        if (index >= pagingState.items.size - 5) {
            viewModel.loadMore()
        }

        Column(
            modifier = Modifier.padding(customPadingLeft),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.userId_Title.default_("--"), color = Color.Black, fontSize = 14.aSp, fontWeight = FontWeight.Bold)
                SpacerWeight()
                // Keeps only the text before the first space of createTime, so "A B" shows as "A";
                // a null createTime gives null, which default_ replaces with an empty string.
                val date = item.createTime?.split(" ")?.firstOrNull()
                Text(date.default_(""), color = grayAA, fontSize = 12.aSp)
                SpacerW(5.aDp)
                // The edit icon navigates using this row's item and the customer id held by the
                // class.
                Image(
                    painter = painterResource(R.mipmap.icon_bj_2),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(horizontal = 5.aDp)
                        .padding(top = 6.aDp, bottom = 4.aDp)
                        .size(14.aDp)
                        .clickAlpha(onClick = NavigateToAddViewingAction(item, navController, customerId))
                )
            }

            SpacerH(12.aDp)
            // The label image is the background and the text sits on top of it, starting 24dp in
            // and cut to one line; the text reads "viewed property:" followed by the property
            // title or "--".
            Box(contentAlignment = Alignment.CenterStart) {
                Image(
                    painter = painterResource(R.mipmap.bq_ky),
                    contentDescription = null,
                    modifier = Modifier.height(24.aDp)
                )
                Text(text = "带看房源：${item.proxyId_Title.default_("--")}", color = brown51, fontSize = 12.aSp, modifier = Modifier.padding(start = 24.aDp), maxLines = 1)
            }

            SpacerH(12.aDp)
            // Shows the remark in at most five lines, ending in an ellipsis; when it is missing,
            // the fallback text means "no description yet".
            Text(
                item.textRemark.default_("暂无描述"),
                color = gray66,
                fontSize = 14.aSp,
                maxLines = 5,
                overflow = TextOverflow.Ellipsis
            )

            // Feed images come first, flagged true, then plain images flagged false; the flag only
            // decides whether a thumbnail gets the corner badge.
            val imageItems = (item.feedImagesArray.map { it to true } + item.imagesArray.map { it to false })

            if (imageItems.isNotEmpty()) {
                SpacerH(12.aDp)
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.aDp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Up to four thumbnails; with more than four, the fourth slot becomes a "more" tile
                    imageItems.forEachIndexed { index, pair ->
                        val (imageUrl, isImageMark) = pair
                        // With 4 images all four show as thumbnails; with 6, indices 0 to 2 show,
                        // index 3 becomes the "more" tile and indices 4 and 5 draw nothing; with 3
                        // or fewer, every image shows.
                        if (index < 3 || (index == 3 && imageItems.size == 4)) {
                            // The box matches the 74dp thumbnail so that the badge below can be
                            // pinned to its top-right corner.
                            Box(modifier = Modifier.size(74.aDp), contentAlignment = Alignment.TopStart) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current).data(imageUrl).crossfade(true).build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(74.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable(onClick = NoOpAction),
                                    contentScale = ContentScale.Crop
                                )
                                // Badge marks images that came from feedImagesArray.
                                if (isImageMark) {
                                    Image(
                                        painter = painterResource(R.mipmap.bq_hz),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(32.aDp)
                                            .align(Alignment.TopEnd)
                                    )
                                }
                            }
                        } else if (index == 3 && imageItems.size > 4) {
                            // Tile has the same size, clip and background as a thumbnail so the
                            // row stays even; its text reads "... more".
                            Box(
                                modifier = Modifier
                                    .size(74.aDp)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable(onClick = NoOpSecondAction),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    "...\n更多",
                                    color = gray99,
                                    fontSize = 10.aSp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 15.aSp,
                                    modifier = Modifier.align(Alignment.Center)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Placed after the padded Column, so the divider spans the row outside the content
        // padding.
        DividerH()
    }
}

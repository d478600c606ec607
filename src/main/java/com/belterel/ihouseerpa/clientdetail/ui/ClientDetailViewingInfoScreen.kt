/*
 * Renders the viewing-records card on the client detail screen: a header row with add and see-all
 * actions, then up to two record entries, each with its userId_Title text, date, edit icon,
 * property label, remark and an image strip. The caller owns all state. The composable only reads
 * data.takeLookList and reports taps through the three lambdas. Each entry merges two image lists,
 * marks which came from feedImagesArray, and shows at most four tiles.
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default_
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
 * Holds no state and rebuilds from data on each recomposition. The header labels call
 * addViewingAction and toSeeAllViewing. Each entry's edit icon passes that entry's ViewingItem to
 * toEditAction.
 */
@Composable
fun ClientDetailViewingInfoScreen(
    data: ClientDetail.Item,
    addViewingAction: () -> Unit,
    toEditAction: (ClientDetail.ViewingItem) -> Unit,
    toSeeAllViewing: () -> Unit
) {
    // The modifier order matters. The two outer paddings inset the card from its parent, clip and
    // background then paint the white rounded card inside that inset, and the last padding spaces
    // the content inside the card. Moving background before the outer paddings would paint the
    // margin white as well.
    Column(
        modifier = Modifier
            .padding(horizontal = customPadingLeft)
            .padding(bottom = customPadingLeft)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(15.aDp), horizontalAlignment = Alignment.Start
    ) {
        // SpacerWeight sits between the title and the actions, so it pushes the two clickable
        // labels and the separator to the right end of the row.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = "带看记录",
                color = Color.Black,
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            SpacerWeight()
            Text(
                text = "添加带看+",
                color = gray66,
                fontSize = 12.aSp,
                modifier = Modifier.clickAlpha { addViewingAction() }
            )
            // The separator text has no click handler, so only the labels on either side of it
            // respond to taps.
            Text(
                text = "  |  ",
                color = gray66,
                fontSize = 12.aSp,
            )
            Text(
                text = "查看全部 >",
                color = gray66,
                fontSize = 12.aSp,
                modifier = Modifier.clickAlpha { toSeeAllViewing() }
            )
        }
        // A null list and an empty list both show the placeholder, so the else branch runs only
        // when there is at least one item. The safe call on the next line then only satisfies the
        // nullable type.
        if (data.takeLookList.isNullOrEmpty()) {
            Text(text = "暂无带看记录", color = gray66, fontSize = 14.aSp)
        } else {
            data.takeLookList?.forEachIndexed { index, takeLook ->
                if (index < 2) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The title and the property label both pass their values through
                            // default_ with "--" as the fallback text.
                            Text(
                                text = default_(takeLook.userId_Title, "--"),
                                color = Color.Black,
                                fontSize = 14.aSp,
                                fontWeight = FontWeight.Bold
                            )
                            SpacerWeight()
                            // Keeps only the text before the first space of createTime. A value of
                            // the form "X Y" shows "X", and a value with no space shows whole. A
                            // null createTime passes null into default_ with an empty fallback.
                            Text(
                                text = default_(takeLook.createTime?.split(" ")?.firstOrNull(), ""),
                                color = grayAA,
                                fontSize = 12.aSp
                            )
                            SpacerW(5.aDp)
                            // The icon's click hands the current takeLook to toEditAction, so the
                            // lambda receives this card's record object rather than an index.
                            Image(
                                painter = painterResource(R.mipmap.icon_bj_2),
                                contentDescription = null,
                                modifier = Modifier
                                    .padding(
                                        horizontal = 5.aDp,
                                    )
                                    .padding(top = 6.aDp, bottom = 4.aDp)
                                    .size(14.aDp)
                                    .clickAlpha { toEditAction(takeLook) }
                            )
                        }
                        SpacerH(12.aDp)
                        // The background image and the label text overlap in the Box, both aligned
                        // to the start. The 24 start padding shifts the text right across the
                        // image, and maxLines = 1 keeps the property label on one line.
                        Box(
                            contentAlignment = Alignment.CenterStart,
                            modifier = Modifier
                        ) {
                            Image(
                                painter = painterResource(R.mipmap.bq_ky),
                                contentDescription = null,
                                modifier = Modifier
                                    .height(24.aDp)
                            )
                            Text(
                                text = "带看房源：${default_(takeLook.proxyId_Title, "--")}",
                                color = brown51,
                                fontSize = 12.aSp,
                                modifier = Modifier
                                    .padding(start = 24.aDp),
                                maxLines = 1
                            )
                        }
                        SpacerH(12.aDp)
                        // The remark is capped at five lines with an ellipsis, so a long note
                        // cannot stretch the card without limit.
                        Text(
                            text = default_(takeLook.textRemark, "暂无描述"),
                            color = gray66,
                            fontSize = 14.aSp,
                            maxLines = 5,
                            overflow = TextOverflow.Ellipsis
                        )
                        // Images
                        val feedImages = takeLook.feedImagesArray.map { true to it }
                        // Feed images are tagged true and placed first, and normal images are
                        // tagged false and placed after them. With only four slots, the feed
                        // images take the leading tiles. Both arrays are mapped without safe
                        // calls, so they are read as non-null lists.
                        val normalImages = takeLook.imagesArray.map { false to it }
                        val allImages = feedImages + normalImages

                        // With no images at all, neither the spacer nor the row is emitted, so the
                        // entry ends right after the remark.
                        if (allImages.isNotEmpty()) {
                            SpacerH(12.aDp)
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.spacedBy(6.aDp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // Traces of the branches: with 4 images all four show. With 5,
                                // indices 0 to 2 show, index 3 becomes the "more" tile and index 4
                                // draws nothing. With 2 feed images plus 1 normal image, three
                                // tiles show and the first two carry the bq_hz badge.
                                allImages.forEachIndexed { imageIndex, (isFeed, url) ->
                                    if (imageIndex < 3 || (imageIndex == 3 && allImages.size == 4)) {
                                        // Show first 3 images normally, or 4th if total is 4
                                        Box(
                                            modifier = Modifier.size(74.aDp),
                                            contentAlignment = Alignment.TopStart
                                        ) {
                                            // Each tile loads its url through Coil with a
                                            // crossfade, cropped to fill the fixed square and
                                            // clipped to rounded corners. The grayF6 background
                                            // sits behind the image area and is visible wherever
                                            // no image is painted.
                                            AsyncImage(
                                                model = ImageRequest.Builder(LocalContext.current)
                                                    .data(url)
                                                    .crossfade(true)
                                                    .build(),
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(74.aDp)
                                                    .clip(RoundedCornerShape(3.aDp))
                                                    .background(grayF6)
                                                    .clickable { },
                                                contentScale = ContentScale.Crop
                                            )
                                            // The bq_hz badge is drawn only on entries from
                                            // feedImagesArray. It is the later child in the Box,
                                            // so it sits on top of the image at the top-end
                                            // corner.
                                            if (isFeed) {
                                                Image(
                                                    painter = painterResource(R.mipmap.bq_hz),
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .size(32.aDp)
                                                        .align(Alignment.TopEnd)
                                                )
                                            }
                                        }
                                    } else if (imageIndex == 3 && allImages.size > 4) {
                                        // Show "..." for 4th if total > 4
                                        Box(
                                            modifier = Modifier
                                                .size(74.aDp)
                                                .clip(RoundedCornerShape(3.aDp))
                                                .background(grayF6)
                                                .clickable { },
                                            contentAlignment = Alignment.Center
                                        ) {
                                            // The "more" tile shows only this fixed text. The
                                            // number of images left undrawn is not displayed.
                                            Text(
                                                text = "...\n更多",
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
                }
            }
        }
    }
}

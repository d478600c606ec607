/*
 * Shows one visit record as a scrollable card made of three parts: a banner whose background image
 * reflects whether visit_status is "1", three labelled detail rows, and a strip of attachment
 * tiles parsed from the comma-separated visit_image string. Every attachment tile, including the
 * overflow tile, hands the whole parsed list to the optional callback. The caller therefore
 * decides how to present all the attachments, rather than receiving a single one.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.fileType
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.reportdetail.data.VisitData
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * Builds the card from data. attachmentClick defaults to null; the tiles are still clickable then,
 * but tapping them does nothing.
 */
@Composable
fun ReportVisitCard(data: VisitData, attachmentClick: ((attachments: List<FileType>) -> Unit)? = null) {
    // Everything sits inside a single item, so the list scrolls the card as one block rather than
    // composing its parts lazily.
    LazyColumn() {

        item {

            Spacer(Modifier.height(20.aDp))

            Box(
                Modifier.size(325.aDp, 50.aDp),
                contentAlignment = Alignment.TopStart
            ) {
                // Fills the 325 by 50 box behind the label. R.mipmap.bg_yx is used only when
                // visit_status equals exactly "1"; bg_wx is used for any other value, including
                // null.
                Image(
                    painter = painterResource(if (data.visit_status == "1") R.mipmap.bg_yx else R.mipmap.bg_wx),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )
                // Drawn after the image so it sits on top, inset 51 from the left and vertically
                // centred in the banner.
                Text(
                    text = "是否为有效到访",
                    modifier = Modifier
                        .padding(start = 51.aDp)
                        .align(Alignment.CenterStart),
                    fontSize = 14.aSp
                )
            }

            SpacerH(20.aDp)

            // Each value goes through default_ with "--" as the fallback text for its row.
            ReportDetailContentItem("备注", data.visit_remark.default_("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("操作人", data.visit_createBy.default_("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("操作时间", data.visit_createTime.default_("--"))

            SpacerH(20.aDp)

            // Kotlin's split always returns at least one element, so attachments is null only when
            // visit_image is null. Each piece becomes a FileType whose isImage, url and icon drive
            // the tiles below.
            val attachments = data.visit_image?.split(",")?.map {
                it.fileType()
            }

            // The heading and the tile row sit in the same branch, so they appear together or not
            // at all.
            if (attachments != null && attachments.isNotEmpty()) {
                Text("到访附件", color = grayAA, fontSize = 14.aSp)

                SpacerH(15.aDp)
                // Tiles are 77 wide and spaced 6 apart, so four tiles take 4 × 77 + 3 × 6 = 326 of
                // the row width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.aDp),
                    verticalAlignment = Alignment.Top
                ) {

                    // Up to four attachments are shown; with more, the fourth slot becomes a "more" tile
                    attachments.forEachIndexed { index, type ->
                        if (index <3 || (index == 3 && attachments.size == 4)) {
                            // Image attachments load asynchronously from type.url and are cropped
                            // to fill the rounded tile. Other types show their type.icon instead,
                            // fitted at 30 in the centre of a grey tile.
                            if (type.isImage) {
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(type.url)
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(77.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable {
                                            // Passes the full list, not just this attachment, so
                                            // the handler sees every attachment whichever tile was
                                            // tapped.
                                            attachmentClick?.invoke(attachments)
                                        },
                                    contentScale = ContentScale.Crop,
                                )
                            } else {
                                // A plain grey box stands in for the image here, giving non-image
                                // attachments the same size, rounding and click behaviour as image
                                // tiles.
                                Box(
                                    modifier = Modifier
                                        .size(77.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable {
                                            attachmentClick?.invoke(attachments)
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    Image(
                                        painter = painterResource(type.icon),
                                        contentDescription = null,
                                        modifier = Modifier
                                            .size(30.aDp)
                                            .clip(RoundedCornerShape(5.aDp)),
                                        contentScale = ContentScale.Fit,
                                    )
                                }
                            }
                        } else if (index == 3 && attachments.size > 4) {
                            // Reached only at index 3 when there are five or more attachments.
                            // With six, indices 0 to 2 show tiles, index 3 shows this tile, and
                            // indices 4 and 5 draw nothing. With exactly four, index 3 takes the
                            // branch above instead.
                            Box(
                                modifier = Modifier
                                    .size(77.aDp)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable {
                                        attachmentClick?.invoke(attachments)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The label is centred both by the box and by its own alignment;
                                // lineHeight 15 spaces its two lines within the 77 tile.
                                Text(
                                    "...\n更多",
                                    modifier = Modifier.align(Alignment.Center),
                                    color = gray99, fontSize = 10.aSp,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 15.aSp
                                )
                            }
                        }
                    }

                }
            }

        }
    }
}

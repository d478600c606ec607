/*
 * Renders a subscription record as a single-item LazyColumn. It shows six labelled rows from
 * SubscribeData, each falling back to "--", followed by an attachment strip. The comma-separated
 * sub_file string is split and each piece is converted with fileType(). Image attachments load
 * asynchronously through Coil, and other files show their icon resource. Past four attachments,
 * the fourth slot becomes a "more" tile. Every tile hands the whole attachment list to the
 * optional attachmentClick callback, so the caller decides what to open.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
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
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.fileType
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.reportdetail.data.SubscribeData
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * When attachmentClick is left null, the tiles are still clickable, but a tap does nothing because
 * of the safe invoke.
 */
@Composable
fun ReportSubscribeCard(
    data: SubscribeData,
    attachmentClick: ((List<FileType>) -> Unit)? = null
) {
    // All content sits inside one item, so the LazyColumn provides scrolling but no lazy
    // composition per row.
    LazyColumn {
        item {
            Spacer(Modifier.height(20.aDp))
            // Each value goes through default with "--" as its fallback text, and a 20-unit spacer
            // separates consecutive rows.
            ReportDetailContentItem("楼栋号", data?.sub_building_title.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("房间号", data?.sub_house_num_title.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("认购时间", data?.sub_time.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("认购备注", data?.sub_remark.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("操作人", data?.sub_createBy.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem("操作时间", data?.sub_time.default("--"))
            SpacerH(20.aDp)

            // A null sub_file skips the whole attachment section. For any non-null string,
            // Kotlin's split returns at least one element, so the isNotEmpty check below passes.
            data?.sub_file?.split(",")?.map {
                it.fileType()
            }?.let { attachments ->
                if (attachments.isNotEmpty()) {
                    // The attachment label uses the same gray and size as other secondary text
                    // here and sits above the tile row.
                    Text("认购附件", color = grayAA, fontSize = 14.aSp)
                    SpacerH(15.aDp)

                    // Tiles are 77 units square with 6 units of spacing between them, so four
                    // tiles need 326 units of width.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(6.aDp)
                    ) {
                        // At most four tiles; with more than four attachments the fourth becomes a "more" tile
                        attachments.forEachIndexed { index, fileType ->
                            when {
                                // With 4 attachments, indices 0 to 3 all render as real tiles.
                                // With 6 attachments, indices 0 to 2 render as tiles, index 3
                                // takes the next branch, and indices 4 and 5 match no branch and
                                // render nothing. With 2 attachments, only indices 0 and 1 render.
                                index < 3 || (index == 3 && attachments.size == 4) -> {
                                    // The tile type is chosen by the isImage flag of each
                                    // FileType: an image preview or an icon tile.
                                    when (fileType.isImage) {
                                        true -> {
                                            // The context is read inside the loop, once for each
                                            // image tile, to build a Coil request for that tile's
                                            // url.
                                            val context = LocalContext.current
                                            val imageRequest =
                                                ImageRequest.Builder(context).data(fileType.url)
                                                    .crossfade(true).build()
                                            // Crop scaling fills the 77-unit square. The gray
                                            // background shows through while the image is loading.
                                            AsyncImage(
                                                model = imageRequest,
                                                contentDescription = null,
                                                modifier = Modifier
                                                    .size(77.aDp)
                                                    .clip(RoundedCornerShape(3.aDp))
                                                    .background(grayF6)
                                                    .clickable {
                                                        // The full list is passed rather than the tapped
                                                        // index, so the callback alone cannot tell which
                                                        // tile was tapped.
                                                        attachmentClick?.invoke(attachments)
                                                    },
                                                contentScale = ContentScale.Crop
                                            )
                                        }

                                        // Non-image files get a tile of the same size, shape and
                                        // background, so the row stays aligned.
                                        false -> {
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
                                                // painterResource treats fileType.icon as a drawable
                                                // resource id. Fit scaling keeps the whole icon
                                                // visible within 30 units.
                                                Image(
                                                    painter = painterResource(fileType.icon),
                                                    contentDescription = null,
                                                    modifier = Modifier
                                                        .size(30.aDp)
                                                        .clip(RoundedCornerShape(5.aDp)),
                                                    contentScale = ContentScale.Fit
                                                )
                                            }
                                        }
                                    }
                                }
                                // This branch is reached only when there are more than four
                                // attachments. It takes the fourth slot in place of a preview.
                                index == 3 && attachments.size > 4 -> {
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
                                        // The two-line label is centred both by the Box and by its
                                        // own align modifier, and a 15-unit line height spaces the
                                        // lines.
                                        Text(
                                            "...\n更多",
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
            }
        }
    }

}

/*
 * Renders a card for a report marked invalid: a fixed header image with a question label, the
 * remark text, then up to four attachment tiles parsed from a comma-separated field of
 * RemodelReportDetail. Each attachment string becomes a FileType through fileType(), and its
 * isImage flag chooses between a network thumbnail loaded with Coil and a file-type icon. Every
 * tile, including the overflow tile, passes the full parsed list to the optional attachmentClick
 * callback, so the receiver decides which item to open. When the callback is null, the tiles still
 * take clicks but do nothing.
 */
package com.belterel.ihouseerpa.remodelreportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * Holds no state of its own: everything shown comes from data, so recomposing with a new
 * RemodelReportDetail redraws the whole card.
 */
@Composable
fun RemodelReportDetailInvalidCard(
    data: RemodelReportDetail,
    attachmentClick: ((attachments: List<FileType>) -> Unit)? = null
) {
    // Modifier order matters here. The first padding lies outside the clip and background and acts
    // as an outer margin, while the last padding insets the content inside the white rounded area.
    // Swapping them would paint white into the margin.
    Column(
        Modifier
            .padding(
                start = 10.aDp,
                end = 10.aDp,
                top = 10.aDp,
                bottom = 20.aDp
            )
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(customPadingLeft),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The background image is asked to fill this fixed 325 by 50 box. The label is drawn over
        // it because later children of a Box draw on top of earlier ones.
        Box(
            Modifier.size(325.aDp, 50.aDp),
            Alignment.TopStart
        ) {
            Image(
                painterResource(R.mipmap.bg_wx),
                contentDescription = null,
                Modifier.fillMaxSize()
            )
            // The start padding is computed as 344 minus 293, which is 51 scaled units.
            // CenterStart keeps the label vertically centred in the 50-unit header.
            Text(
                text = "是否为有效报备",
                Modifier
                    .padding(start = (344 - 293).aDp)
                    .align(Alignment.CenterStart),
                fontSize = 14.aSp
            )
        }
        Spacer(Modifier.height(20.aDp))
        Text(text = "无效原因备注", color = grayAA, fontSize = 14.aSp)
        SpacerH(15.aDp)
        // The remark is passed through default_ with "--" as its second argument before it is
        // displayed.
        val followStatusRemark = default_(data.followStatusRemark, "--")
        Text(text = followStatusRemark, color = grayAA, fontSize = 14.aSp)
        SpacerH(20.aDp)
        // When followStatusImage is null, the safe calls make attachments null and the whole image
        // section is skipped. Otherwise each comma-separated piece becomes one FileType, kept in
        // the order of the string.
        val attachments = data.followStatusImage
            ?.split(",")
            ?.map { it.fileType() }
        if (!attachments.isNullOrEmpty()) {
            Text(text = "无效图片", color = grayAA, fontSize = 14.aSp)
            SpacerH(15.aDp)
            // One size is shared by thumbnails, icon tiles and the overflow tile, so every cell is
            // square and aligned. Four tiles at 77 units plus three 6-unit gaps need 326 scaled
            // units.
            val width = 77.aDp
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(6.aDp),
                verticalAlignment = Alignment.Top
            ) {
                // Indices 0 to 2 always show their attachment. Index 3 shows its attachment only
                // when there are exactly four; otherwise it becomes a "more" tile, and indices 4
                // and up draw nothing. For example, six attachments give three thumbnails and one
                // more tile, while four attachments give four thumbnails.
                attachments.forEachIndexed { index, attachment ->
                    if (index < 3 || (index == 3 && attachments.size == 4)) {
                        // Crop scaling fills the square thumbnail by trimming the image edges. The
                        // grey background shows behind it until the image loads.
                        if (attachment.isImage) {
                            // 网络图片展示
                            AsyncImage(
                                ImageRequest
                                    .Builder(LocalContext.current)
                                    .data(attachment.url)
                                    .crossfade(true)
                                    .build(),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(width)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable { attachmentClick?.invoke(attachments) },
                                contentScale = ContentScale.Crop
                            )
                        } else {
                            // 非图片文件展示对应图标
                            Box(
                                modifier = Modifier
                                    .size(width)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable { attachmentClick?.invoke(attachments) },
                                contentAlignment = Alignment.Center
                            ) {
                                // attachment.icon is used as a drawable resource id, so fileType()
                                // has to supply a valid resource for every non-image type.
                                Image(
                                    painter = painterResource(id = attachment.icon),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(30.aDp)
                                        .clip(RoundedCornerShape(5.aDp)),
                                    contentScale = ContentScale.Fit
                                )
                            }
                        }

                    } else if (index == 3 && attachments.size > 4) {
                        // This tile takes the fourth slot and stands for all later attachments.
                        // Clicking it passes the same full list as the other tiles, so the
                        // callback can reach the hidden items too.
                        Box(
                            modifier = Modifier
                                .size(width)
                                .clip(RoundedCornerShape(3.aDp))
                                .background(grayF6)
                                .clickable { attachmentClick?.invoke(attachments) },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "...\n更多",
                                Modifier.align(Alignment.Center),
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

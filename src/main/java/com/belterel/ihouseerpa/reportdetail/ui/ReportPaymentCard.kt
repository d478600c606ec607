/*
 * Renders the payment section of a report detail screen as one scrolling column. It shows up to
 * four fixed-size amount rows, then remark, operator and time entries, then a strip of attachment
 * tiles. The two permission flags and the presence of signData decide which amount rows appear.
 * The two isCanTo flags switch the right-hand text of the clickable rows between a prompt and the
 * formatted amount. Amounts are formatted through Float.toString into BigDecimal, and every
 * attachment tile passes the whole parsed file list to attachmentClick, not the tapped entry.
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
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.fileType
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.reportdetail.data.PaymentData
import com.belterel.ihouseerpa.reportdetail.data.SignData
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

import java.math.BigDecimal

/**
 * Stateless: all values and both row actions come from the caller, so the shown amounts or prompts
 * change only when it is recomposed with new arguments. attachmentClick defaults to null; the
 * attachment tiles then still take clicks, but nothing happens.
 */
@Composable
fun ReportPaymentCard(
    signData: SignData?,
    isHaveSyPermission: Boolean,
    isHaveFyPermission: Boolean,
    isCanToSy: Boolean,
    isCanToFy: Boolean,
    syAmount: Float?,
    addAmount: Float?,
    syAction: () -> Unit,
    addAmountAction: () -> Unit,
    data: PaymentData,
    attachmentClick: ((list: List<FileType>) -> Unit)? = null,
) {
    // Everything sits in a single item, so the column scrolls as a whole and none of its parts is
    // composed lazily on its own.
    LazyColumn {
        item {
            // This row appears only when isHaveSyPermission is true; otherwise syAmount, isCanToSy
            // and syAction have no effect.
            if (isHaveSyPermission) {
                Spacer(modifier = Modifier.height(20.aDp))
                // The first argument to clickAlpha is true only when syAmount is null or exactly
                // 0F, so null gives true and 12.5F gives false; syAction is passed in either case.
                Box(
                    modifier = Modifier
                        .size(325.aDp, 50.aDp)
                        .clickAlpha((syAmount ?: 0F) == 0F, onClick = syAction),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The background image fills the fixed 325 by 50 box. The two Text children
                    // are aligned over it, with the label at the start edge and the value at the
                    // end edge.
                    Image(
                        painterResource(id = R.mipmap.bg_ls),
                        null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = "收佣金额",
                        modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart),
                        fontSize = 14.aSp
                    )
                    // When isCanToSy is true, the prompt replaces the amount entirely; otherwise a
                    // null amount prints as "0.0". Going through toString keeps the short decimal
                    // form: 0.1F prints as "0.1" rather than the long binary expansion of the
                    // float, and 1.0E7F prints as "10000000" rather than scientific notation.
                    Text(
                        text = if (isCanToSy) "去收佣 ->" else BigDecimal((syAmount ?: 0F).toString()).toPlainString(),
                        modifier = Modifier
                            .padding(end = 11.aDp)
                            .align(Alignment.CenterEnd),
                        color = blue42,
                        fontSize = 18.aSp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }

            // Both rows in this block appear only when signData is non-null; with null, the column
            // goes straight to the add-amount row or the remark entries.
            signData?.let {
                Spacer(modifier = Modifier.height(20.aDp))
                Box(
                    modifier = Modifier.size(325.aDp, 50.aDp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(id = R.mipmap.bg_djy),
                        null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = "房款金额",
                        modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart),
                        fontSize = 14.aSp
                    )
                    Text(
                        text = it.sign_house_amount.default("--"),
                        modifier = Modifier
                            .padding(end = 11.aDp)
                            .align(Alignment.CenterEnd),
                        color = blue42,
                        fontSize = 18.aSp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }

                Spacer(modifier = Modifier.height(20.aDp))
                Box(
                    modifier = Modifier.size(325.aDp, 50.aDp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(id = R.mipmap.bg_djy),
                        null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = "结佣金额",
                        modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart),
                        fontSize = 14.aSp
                    )
                    // Unlike the two permission rows, here null and 0F both show "--". A value of
                    // 2500.5F goes through toString and prints as "2500.5".
                    Text(
                        text = it.amount?.takeIf { a -> a != 0F }?.let { b ->
                            BigDecimal(b.toString()).toPlainString()
                        } ?: "--",
                        modifier = Modifier
                            .padding(end = 11.aDp)
                            .align(Alignment.CenterEnd),
                        color = blue42,
                        fontSize = 18.aSp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }

            // Mirrors the first row, but is gated by isHaveFyPermission and driven by addAmount,
            // isCanToFy and addAmountAction; clickAlpha again gets true only for a null or 0F
            // amount.
            if (isHaveFyPermission) {
                Spacer(modifier = Modifier.height(20.aDp))
                Box(
                    modifier = Modifier
                        .size(325.aDp, 50.aDp)
                        .clickAlpha((addAmount ?: 0F) == 0F, onClick = addAmountAction),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(id = R.mipmap.bg_djy),
                        null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = "追加佣金", modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart), fontSize = 14.aSp
                    )
                    // Same formatting as the first row: isCanToFy shows the prompt; otherwise null
                    // prints as "0.0" and 300F as "300.0".
                    Text(
                        text = if (isCanToFy) "去追加 ->" else BigDecimal((addAmount ?: 0F).toString()).toPlainString(),
                        modifier = Modifier
                            .padding(end = 11.aDp)
                            .align(Alignment.CenterEnd),
                        color = blue42,
                        fontSize = 18.aSp,
                        fontStyle = FontStyle.Italic,
                        fontWeight = FontWeight.Bold,
                        textDecoration = TextDecoration.Underline
                    )
                }
            }

            SpacerH(20.aDp)
            Spacer(modifier = Modifier.height(20.aDp))
            // Each text field of data goes through default with "--" before display, as
            // sign_house_amount does above.
            ReportDetailContentItem("全款备注", data.full_remark.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem(prefix = "操作人", data.full_createBy.default("--"))
            SpacerH(20.aDp)
            ReportDetailContentItem(prefix = "操作时间", data.full_createTime.default("--"))
            SpacerH(20.aDp)

            // full_file is split on commas, and each piece is turned into a FileType, so
            // "a.jpg,b.pdf" yields two entries. A null full_file leaves fileList null and skips
            // the whole attachment block.
            val fileList = data.full_file?.split(",")?.map { it.fileType() }
            // takeIf lets through only a non-empty list, so the heading and the tile row are drawn
            // together or not at all.
            fileList?.takeIf { it.isNotEmpty() }?.let { fl ->
                Text(text = "全款附件", color = grayAA, fontSize = 14.aSp)
                SpacerH(15.aDp)
                // Four 77-unit tiles with three 6-unit gaps take 326 units of width.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.aDp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Up to four thumbnails; with more than four files the fourth slot becomes a "more" tile
                    fl.forEachIndexed { index, fileType ->
                        when {
                            // With 4 files, indices 0 to 3 all land here. With 5 files, only 0 to
                            // 2 do: index 3 becomes the more tile, and index 4 matches no branch
                            // and draws nothing. With 3 or fewer files, every index lands here.
                            index < 3 || (index == 3 && fl.size == 4) -> {
                                // isImage decides between loading fileType.url as a cropped
                                // picture and showing fileType.icon centred on a grey tile.
                                if (fileType.isImage) {
                                    // Coil loads the URL asynchronously with a crossfade, and the
                                    // grey background shows until the image is drawn.
                                    AsyncImage(
                                        ImageRequest.Builder(LocalContext.current)
                                            .data(fileType.url)
                                            .crossfade(true)
                                            .build(),
                                        contentDescription = null,
                                        contentScale = ContentScale.Crop,
                                        modifier = Modifier
                                            .size(77.aDp)
                                            .clip(RoundedCornerShape(3.aDp))
                                            .background(grayF6)
                                            .clickable { attachmentClick?.invoke(fl) }
                                    )
                                } else {
                                    Box(
                                        modifier = Modifier
                                            .size(77.aDp)
                                            .clip(RoundedCornerShape(3.aDp))
                                            .background(grayF6)
                                            .clickable { attachmentClick?.invoke(fl) },
                                        contentAlignment = Alignment.Center
                                    ) {
                                        // Only the 30-unit icon is drawn inside the 77-unit tile,
                                        // and Fit keeps its whole shape within that square.
                                        Image(
                                            painterResource(id = fileType.icon),
                                            contentDescription = null,
                                            contentScale = ContentScale.Fit,
                                            modifier = Modifier
                                                .size(30.aDp)
                                                .clip(RoundedCornerShape(5.aDp))
                                        )
                                    }
                                }
                            }

                            // Reached only when there are more than four files. This tile takes
                            // the fourth slot and, like every other tile, hands the full list to
                            // attachmentClick.
                            index == 3 && fl.size > 4 -> {
                                Box(
                                    modifier = Modifier
                                        .size(77.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable { attachmentClick?.invoke(fl) },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // The text is centred both by the Box's contentAlignment and
                                    // by its own align modifier, and the explicit lineHeight sets
                                    // the spacing between its two lines.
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

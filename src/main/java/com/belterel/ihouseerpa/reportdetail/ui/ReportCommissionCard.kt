/*
 * Renders the commission section of a report detail as one scrolling block: up to three optional
 * amount rows, three text rows that always appear, and an attachment strip. The caller decides
 * what appears through the permission flags and signData, and supplies the amounts and callbacks;
 * the composable keeps no state of its own and recomposes from these arguments. The syAmount row
 * forwards taps to syAction and the addAmount row to addAmountAction, while each attachment tile
 * hands the whole parsed file list to attachmentClick. Float amounts are printed through
 * BigDecimal so large or tiny values appear without exponent notation.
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
import com.belterel.ihouseerpa.reportdetail.data.CommissionData
import com.belterel.ihouseerpa.reportdetail.data.SignData
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6
import java.math.BigDecimal

/**
 * syAmount and addAmount are read as 0f when null, both for the tap modifier and for the displayed
 * value; isCanToSy and isCanToFy only switch each row's right-hand text between a prompt and the
 * number. attachmentClick defaults to null, and with null every attachment tap does nothing.
 */
@Composable
fun ReportCommissionCard(
    signData: SignData?,
    isHaveSyPermission: Boolean,
    isHaveFyPermission: Boolean,
    isCanToSy: Boolean,
    isCanToFy: Boolean,
    syAmount: Float?,
    addAmount: Float?,
    syAction: () -> Unit,
    addAmountAction: () -> Unit,
    data: CommissionData,
    attachmentClick: ((List<FileType>) -> Unit)? = null
) {
    // All content sits in a single item, so the LazyColumn gives scrolling but composes every row
    // at once rather than lazily.
    LazyColumn {
        item {
            // Without isHaveSyPermission neither the spacer nor the box is emitted, so the next
            // visible row moves up into its place.
            if (isHaveSyPermission) {
                Spacer(Modifier.height(20.aDp))
                // The box is a fixed 325 by 50 frame; the background image fills it and the two
                // texts are pinned to its vertical centre at the start and end edges. clickAlpha
                // gets true when syAmount is null or zero, e.g. null becomes 0f and gives true,
                // 12.5f gives false, together with a block that runs syAction.
                Box(
                    modifier = Modifier
                        .size(325.aDp, 50.aDp)
                        .clickAlpha((syAmount ?: 0f) == 0f) { syAction() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(R.mipmap.bg_ls),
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
                    // Float.toString switches to exponent form below 1e-3 and from 1e7 upward, so
                    // the value goes through BigDecimal: 1.0E7f gives "1.0E7", which toPlainString
                    // prints as 10000000, while 12.5f stays 12.5 and a null amount shows 0.0.
                    Text(
                        text = if (isCanToSy) "去收佣 ->" else BigDecimal((syAmount ?: 0f).toString()).toPlainString(),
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
            // The house amount and settlement rows depend on signData alone; no permission flag
            // gates them, and neither box is clickable.
            if (signData != null) {
                Spacer(Modifier.height(20.aDp))
                Box(
                    modifier = Modifier.size(325.aDp, 50.aDp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(R.mipmap.bg_djy),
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
                    // The house amount is shown as the field holds it, with "--" handed to default
                    // as the fallback.
                    Text(
                        text = signData.sign_house_amount.default("--"),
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
                Spacer(Modifier.height(20.aDp))
                Box(
                    modifier = Modifier.size(325.aDp, 50.aDp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(R.mipmap.bg_djy),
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
                    // A null amount and a zero amount both show "--", so a real zero reads the
                    // same as a missing value; the !! is reached only after the null check earlier
                    // in the same expression has passed. Any other value is printed in plain
                    // notation, as in the syAmount row.
                    Text(
                        text = if (signData.amount == null || signData.amount == 0f) "--" else BigDecimal(
                            signData.amount!!.toString()
                        ).toPlainString(),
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
            // Mirrors the syAmount row, gated by isHaveFyPermission and wired to addAmount,
            // isCanToFy and addAmountAction instead.
            if (isHaveFyPermission) {
                Spacer(Modifier.height(20.aDp))
                // Same tap rule as the syAmount row: clickAlpha gets true when addAmount is null
                // or 0f.
                Box(
                    modifier = Modifier
                        .size(325.aDp, 50.aDp)
                        .clickAlpha((addAmount ?: 0f) == 0f) { addAmountAction() },
                    contentAlignment = Alignment.TopStart
                ) {
                    Image(
                        painterResource(R.mipmap.bg_djy),
                        null,
                        modifier = Modifier.fillMaxSize()
                    )
                    Text(
                        text = "追加佣金",
                        modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart),
                        fontSize = 14.aSp
                    )
                    // With isCanToFy false, a null addAmount is shown as 0.0 rather than "--",
                    // unlike the settlement row.
                    Text(
                        text = if (isCanToFy) "去追加 ->" else BigDecimal((addAmount ?: 0f).toString()).toPlainString(),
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
            // The three text rows below come from data and are always shown, each handing "--" to
            // default as its fallback.
            Spacer(Modifier.height(20.aDp))
            ReportDetailContentItem(
                prefix = "结佣备注",
                data = data.set_remark.default(
                    "--",
                )
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                prefix = "操作人",
                data = data.set_createBy.default(
                    "--",
                )
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                prefix = "操作时间",
                data = data.set_createTime.default(
                    "--",
                )
            )
            SpacerH(20.aDp)
            // set_file is split on commas and each piece becomes a FileType, in the same order;
            // "a.jpg,b.pdf" gives two entries. A null set_file leaves signAttachment null, which
            // hides the whole attachment section, heading included.
            val signAttachment = data.set_file?.split(",")?.map { it.fileType() }
            // Comparing with true folds the null list and the empty list into the same hidden
            // case.
            if (signAttachment?.isNotEmpty() == true) {
                Text(
                    text = "结佣附件",
                    color = grayAA,
                    fontSize = 14.aSp,
                )
                SpacerH(15.aDp)
                // Tiles are 77 wide with 6 between them, so a full row of four takes 4 × 77 + 3 ×
                // 6 = 326; the slot rule below caps it at four tiles.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.aDp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Up to four attachments are shown; with more, the fourth slot becomes a "more" tile
                    signAttachment.forEachIndexed { index, fileType ->
                        if (index < 3 || (index == 3 && signAttachment.size == 4)) {
                            // Trace of the slot rule: with 4 files, indices 0 to 3 all reach this
                            // branch; with 6 files, indices 0 to 2 do, index 3 takes the else-if
                            // branch, and indices 4 and 5 render nothing.
                            if (fileType.isImage) {
                                // Images load from fileType.url through Coil with crossfade; the
                                // grey background sits behind the image, and Crop fills the
                                // rounded 77 square.
                                AsyncImage(
                                    model = ImageRequest.Builder(LocalContext.current)
                                        .data(fileType.url)
                                        .crossfade(true)
                                        .build(),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(77.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable {
                                            // Every tile passes the full list rather than the
                                            // tapped file or its index, so the receiver cannot
                                            // tell from this call which tile was tapped.
                                            attachmentClick?.invoke(signAttachment)
                                        },
                                    contentScale = ContentScale.Crop
                                )
                            } else {
                                // Non-image files show only the icon that FileType supplies, drawn
                                // at 30 and centred in a tile of the same size and style as the
                                // image tiles.
                                Box(
                                    modifier = Modifier
                                        .size(77.aDp)
                                        .clip(RoundedCornerShape(3.aDp))
                                        .background(grayF6)
                                        .clickable {
                                            attachmentClick?.invoke(signAttachment)
                                        },
                                    contentAlignment = Alignment.Center
                                ) {
                                    // Fit keeps the whole icon inside its 30 square without
                                    // cropping, and the 5 corner clip rounds its edges.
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
                        } else if (index == 3 && signAttachment.size > 4) {
                            // This tile appears in the fourth slot only when there are more than
                            // four files, so it stands in for the fourth file and every file after
                            // it.
                            Box(
                                modifier = Modifier
                                    .size(77.aDp)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable {
                                        // It passes the same full list as the other tiles, and
                                        // from this card that call is the only route to the files
                                        // that get no tile of their own.
                                        attachmentClick?.invoke(signAttachment)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The text is two lines, an ellipsis above the label, centred by
                                // both the alignment and TextAlign with a 15 line height.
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
    }
}

/*
 * Renders a scrolling sign-detail card from a SignData plus caller-supplied permission flags,
 * amounts and callbacks. All content sits in a single LazyColumn item, so it is laid out top to
 * bottom as one block. First come up to four fixed-size amount rows, two of which depend on
 * permission flags and may be clickable. Then come labelled text rows that fall back to "--" for
 * missing values, and an optional attachment strip. Taps on the clickable rows and on attachments
 * are passed up through syAction, addAmountAction and attachmentClick; the card keeps no state of
 * its own.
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
import com.belterel.ihouseerpa.reportdetail.data.SignData
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.grayF6

/**
 * Stateless composable: each recomposition rebuilds the card from its parameters.
 * isHaveSyPermission and isHaveFyPermission decide whether the syAmount row and the addAmount row
 * appear at all. isCanToSy and isCanToFy then choose between an action label and the numeric
 * amount inside those rows. attachmentClick defaults to null; tiles stay clickable but do nothing
 * in that case.
 */
@Composable
fun ReportSignCard(
    data: SignData,
    isHaveSyPermission: Boolean,
    isHaveFyPermission: Boolean,
    isCanToSy: Boolean,
    isCanToFy: Boolean,
    syAmount: Float?,
    addAmount: Float?,
    syAction: () -> Unit,
    addAmountAction: () -> Unit,
    attachmentClick: ((List<FileType>) -> Unit)? = null
) {
    // A single item wraps the whole card, so the column scrolls as one unit and no row is composed
    // lazily on its own.
    LazyColumn {
        item {
            // Without the sy permission, this row and the spacer above it are both skipped.
            if (isHaveSyPermission) {
                Spacer(Modifier.height(20.aDp))
                // Whether the row reacts to taps is set by isCanToSy, and taps call syAction;
                // clickAlpha receives both values.
                Box(
                    Modifier
                        .size(325.aDp, 50.aDp)
                        .clickAlpha(isCanToSy, onClick = syAction)
                ) {
                    // A background bitmap fills the fixed 325 by 50 box, and the two Text children
                    // are aligned on top of it.
                    Image(
                        painter = painterResource(R.mipmap.bg_ls),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )

                    Text(
                        text = "收佣金额",
                        modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart),
                        fontSize = 14.aSp
                    )

                    // Going through toString, BigDecimal and toPlainString avoids scientific
                    // notation. For example, 1.0E7f becomes "10000000" and 12.5f stays "12.5". A
                    // null syAmount is treated as 0f and shows "0.0".
                    Text(
                        text = if (isCanToSy) "去收佣 ->" else (syAmount ?: 0f).toString()
                            .toBigDecimal()
                            .toPlainString(),
                        modifier = Modifier
                            .padding(end = 11.aDp)
                            .align(Alignment.CenterEnd),
                        color = blue42,
                        fontStyle = FontStyle.Italic,
                        textDecoration = TextDecoration.Underline,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.aSp
                    )
                }
            }

            Spacer(Modifier.height(20.aDp))
            // This row is always shown and has no click handler. It displays the contract house
            // amount.
            Box(
                Modifier
                    .size(325.aDp, 50.aDp)
            ) {
                Image(
                    painter = painterResource(R.mipmap.bg_djy),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )

                Text(
                    text = "房款金额",
                    modifier = Modifier
                        .padding(start = 51.aDp)
                        .align(Alignment.CenterStart),
                    fontSize = 14.aSp
                )

                // default("--") supplies the placeholder shown when sign_house_amount has no
                // usable value.
                Text(
                    text = data.sign_house_amount.default("--"),
                    modifier = Modifier
                        .padding(end = 11.aDp)
                        .align(Alignment.CenterEnd),
                    color = blue42,
                    fontStyle = FontStyle.Italic,
                    textDecoration = TextDecoration.Underline,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.aSp
                )
            }

            Spacer(Modifier.height(20.aDp))
            // A zero amount is replaced by "--" instead of being printed as 0.0. Any other value
            // is formatted in plain notation, so 2.5E5f shows as "250000".
            val amount = data.amount.takeIf { it != 0f }?.toString()?.toBigDecimal()
                ?.toPlainString() ?: "--"
            Box(
                Modifier
                    .size(325.aDp, 50.aDp)
            ) {
                Image(
                    painter = painterResource(R.mipmap.bg_djy),
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize()
                )

                Text(
                    text = "结佣金额",
                    modifier = Modifier
                        .padding(start = 51.aDp)
                        .align(Alignment.CenterStart),
                    fontSize = 14.aSp
                )

                Text(
                    text = amount,
                    modifier = Modifier
                        .padding(end = 11.aDp)
                        .align(Alignment.CenterEnd),
                    color = blue42,
                    fontStyle = FontStyle.Italic,
                    textDecoration = TextDecoration.Underline,
                    fontWeight = FontWeight.Bold,
                    fontSize = 18.aSp
                )
            }

            // Same layout as the sy row, but gated by isHaveFyPermission.
            if (isHaveFyPermission) {
                Spacer(Modifier.height(20.aDp))
                // The tap condition here comes from addAmount and not from isCanToFy: clickAlpha
                // gets true only when addAmount is null or exactly 0f.
                Box(
                    Modifier
                        .size(325.aDp, 50.aDp)
                        .clickAlpha((addAmount ?: 0f) == 0f, onClick = addAmountAction)
                ) {
                    Image(
                        painter = painterResource(R.mipmap.bg_djy),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                    )

                    Text(
                        text = "追加佣金",
                        modifier = Modifier
                            .padding(start = 51.aDp)
                            .align(Alignment.CenterStart),
                        fontSize = 14.aSp
                    )

                    // With isCanToFy the action label is shown; otherwise addAmount is shown in
                    // plain notation, and null shows as "0.0".
                    Text(
                        text = if (isCanToFy) "去追加 ->" else (addAmount
                            ?: 0f).toString()
                            .toBigDecimal()
                            .toPlainString(),
                        modifier = Modifier
                            .padding(end = 11.aDp)
                            .align(Alignment.CenterEnd),
                        color = blue42,
                        fontStyle = FontStyle.Italic,
                        textDecoration = TextDecoration.Underline,
                        fontWeight = FontWeight.Bold,
                        fontSize = 18.aSp
                    )
                }
            }

            // Below the amount boxes, each detail row uses ReportDetailContentItem with a label
            // and a value, separated by 20 aDp spacers.
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "预结佣金额",
                data.sign_pre_amount.default("--")
            )
            SpacerH(20.aDp)
            // Unlike the other detail rows, a null addAmount shows 0 rather than "--". The value
            // is string-interpolated without BigDecimal formatting.
            ReportDetailContentItem(
                "追加佣金",
                "${data.addAmount ?: 0}"
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "签约时间",
                data.sign_time.default("--")
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "合同编号",
                data.sign_contract_num.default("--")
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "分佣规则",
                data.sign_rules.default("--")
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "签约备注",
                data.sign_remark.default("--")
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "操作人",
                data.sign_createBy.default("--")
            )
            SpacerH(20.aDp)
            ReportDetailContentItem(
                "操作时间",
                data.sign_createTime.default("--")
            )

            SpacerH(20.aDp)
            // sign_file holds comma-separated entries, and each entry is mapped through fileType()
            // into a FileType. A null sign_file gives a null list, and the whole attachment
            // section is hidden.
            val attachmentList = data.sign_file?.split(",")?.map { it.fileType() }
            // isNullOrEmpty covers both the null case and a list with no entries, so the section
            // title never appears without tiles.
            if (!attachmentList.isNullOrEmpty()) {
                Text(
                    text = "签约附件",
                    color = grayAA,
                    fontSize = 14.aSp
                )
                SpacerH(15.aDp)
                // Tiles are laid out in one row, spaced 6 aDp apart and top-aligned. Each tile is
                // 77 aDp square, so four tiles plus gaps fit within the 325 aDp width of the boxes
                // above.
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(6.aDp),
                    verticalAlignment = Alignment.Top
                ) {
                    // Up to four thumbnails; with more than four, the fourth slot becomes a "more" tile
                    attachmentList.forEachIndexed { index, fileType ->
                        if (index < 3 || (index == 3 && attachmentList.size == 4)) {
                            // Worked case: with 4 files, indices 0 to 3 all become tiles. With 6
                            // files, indices 0 to 2 become tiles, index 3 becomes the more tile,
                            // and indices 4 and 5 render nothing.
                            when {
                                // Image entries load fileType.url with Coil and are center-cropped
                                // into the rounded grey square. Other types show a fixed icon
                                // resource instead.
                                fileType.isImage -> {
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
                                                // The full attachment list is passed, not the tapped
                                                // index, so the receiver cannot tell which tile was
                                                // pressed.
                                                attachmentClick?.invoke(attachmentList)
                                            },
                                        contentScale = ContentScale.Crop
                                    )
                                }

                                else -> {
                                    // Non-image files get a grey square with the icon resource
                                    // from fileType, centered at 30 aDp.
                                    Box(
                                        Modifier
                                            .size(77.aDp)
                                            .clip(RoundedCornerShape(3.aDp))
                                            .background(grayF6)
                                            .clickable {
                                                attachmentClick?.invoke(attachmentList)
                                            },
                                        contentAlignment = Alignment.Center
                                    ) {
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
                        } else if (index == 3 && attachmentList.size > 4) {
                            // Reached only at index 3 when there are more than four files. It
                            // takes the fourth slot and passes the same full list on tap.
                            Box(
                                Modifier
                                    .size(77.aDp)
                                    .clip(RoundedCornerShape(3.aDp))
                                    .background(grayF6)
                                    .clickable {
                                        attachmentClick?.invoke(attachmentList)
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                // The two-line label is centered, with a 15 sp line height to keep
                                // both lines inside the 77 aDp tile.
                                Text(
                                    "...\n更多",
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
}

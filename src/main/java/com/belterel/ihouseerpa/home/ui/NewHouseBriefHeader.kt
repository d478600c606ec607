/*
 * Draws the new-house section of the home screen. It has a header row with a button that opens the
 * full list, and a card for one NewHouseItem. The card shows the cover image with an optional
 * badge, the name, the address, two stat chips and a commission line. Neither composable keeps
 * state. Navigation leaves only through the toAllBuilding and toDetail callbacks, so the caller
 * decides what a click does. Every size goes through aDp and aSp rather than raw dp and sp.
 */
package com.belterel.ihouseerpa.home.ui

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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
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
import androidx.compose.ui.text.style.TextOverflow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.AutoResizeText
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.DividerV
import com.belterel.ihouseerpa.common.ui.FontSizeRange
import com.belterel.ihouseerpa.home.data.NewHouseItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.brown51
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.GrayF0
import com.belterel.ihouseerpa.ui.theme.grayF6
import com.belterel.ihouseerpa.ui.theme.redE8
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The header has no inputs besides the callback. Clicking the round button does nothing except
 * invoke toAllBuilding.
 */
@Composable
fun NewHouseBriefHeader(
    toAllBuilding: () -> Unit,
) {
    // The 15.aDp side padding matches the default padding of NewHouseBriefItem, so the header
    // lines up with the list items.
    Row(modifier = Modifier.padding(start = 15.aDp, end = 15.aDp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = "新房",
            color = Color.Black,
            fontSize = 18.aSp,
            fontWeight = FontWeight.W700
        )
        // A 16.aDp vertical divider with 5.aDp padding on each side separates the title from the
        // sort hint.
        DividerV(height = 16.aDp, Modifier.padding(horizontal = 5.aDp))
        Text(
            text = "按综合热度排序",
            color = gray60,
            fontSize = 12.aSp,
            fontWeight = FontWeight.Normal
        )
        // The weighted spacer takes all width the texts leave free, which pushes the button to the
        // end of the row.
        Spacer(modifier = Modifier.weight(1f))
        Button(onClick = toAllBuilding, shape = CircleShape) {
            Text(text = "查看全部")
        }
    }

}

/**
 * The whole row is made clickable through clickAlpha and calls toDetail. A caller-supplied
 * modifier replaces the default padding rather than adding to it. A caller that passes its own
 * modifier must therefore add the 15.aDp sides itself to stay aligned with the header.
 */
@Composable
fun NewHouseBriefItem(
    modifier: Modifier = Modifier.padding(start = 15.aDp, end = 15.aDp),
    data: NewHouseItem,
    toDetail: () -> Unit,
) {
    Row(
        modifier = modifier.clickAlpha { toDetail() },
        verticalAlignment = Alignment.Top) {
        // The cover area has a fixed 105 by 89 size. The badge below is drawn after the image, so
        // it sits on top of it at the top-start corner.
        Box(
            modifier = Modifier
                .size(105.aDp, 89.aDp)
                .clip(RoundedCornerShape(3.aDp)),
            contentAlignment = Alignment.TopStart
        ) {
            // Coil loads data.xmfm with a crossfade. bg_placeholder shows while the image loads,
            // and bg_no_pic replaces it if loading fails. Crop scales the picture to cover the
            // whole box, cutting off whatever overflows.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(data.xmfm)
                    .crossfade(true)
                    .build(),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .clip(RoundedCornerShape(3.aDp))
                    .background(grayF6)
                    .clickable { },
                placeholder = painterResource(R.mipmap.bg_placeholder),
                error = painterResource(R.mipmap.bg_no_pic),
                contentScale = ContentScale.Crop
            )
            // The badge appears only when xsqkStr is non-null. Its size is fixed at 50 by 18, so
            // long text has no room to grow.
            data.xsqkStr?.let {
                CenterText(
                    text = it,
                    modifier = Modifier
                        .size(50.aDp, 18.aDp)
                        .clip(RoundedCornerShape(3.aDp))
                        .background(blue42),
                    color = Color.White,
                    fontSize = 10.aSp
                )
            }

        }
        // This 18.aDp gap separates the image from the text column.
        Spacer(modifier = Modifier.width(18.aDp))
        // The fixed height matches the image's 89.aDp. The three weighted spacers share the height
        // left over after the texts, which spreads the rows evenly.
        Column(
            Modifier
                .fillMaxWidth()
                .height(89.aDp)
        ) {

            // The title prefers tgmc, falls back to xmmc, and shows "--" when both are null.
            Text(
                text = data.tgmc ?: data.xmmc ?: "--",
                color = Color.Black,
                fontSize = 14.aSp,
                fontWeight = FontWeight.W400
            )
            Spacer(modifier = Modifier.weight(1f))
            // The address is limited to one line with an ellipsis. A long address therefore cannot
            // take height from the fixed 89.aDp column and squeeze out the rows below.
            Text(
                text = data.xmdz.default_("--"),
                color = gray60,
                fontSize = 12.aSp,
                fontWeight = FontWeight.Normal,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
            Spacer(modifier = Modifier.weight(1f))

            // The two stat chips sit side by side, 5.aDp apart and aligned to the top.
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.aDp),
                verticalAlignment = Alignment.Top
            ) {
                // The width is capped at 110.aDp. AutoResizeText can then shrink the font from 10
                // down to 5 sp to keep the text on one line.
                Box(
                    modifier = Modifier
                    .clip(RoundedCornerShape(2.aDp))
                    .heightIn(min = 17.aDp)
                    .widthIn(max = 110.aDp)
                    .background(GrayF0)
                    .padding(horizontal = 7.aDp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // The building area is wrapped between the "建面:" prefix and the ㎡ unit.
                    AutoResizeText(
                        text = "建面:${data.buildingArea.default_("--")}㎡",
                        FontSizeRange(5.aSp, 10.aSp),
                        color = gray60,
                        maxLines = 1
                    )
                }
                Box(
                    modifier = Modifier
                    .clip(RoundedCornerShape(2.aDp))
                    .heightIn(min = 17.aDp)
                    .widthIn(max = 110.aDp)
                    .background(GrayF0)
                    .padding(horizontal = 7.aDp),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // When fwl is null, the visit count shows "--". Otherwise its string form is
                    // inserted after the label.
                    AutoResizeText(
                        text = if (data.fwl == null) "访问量:--" else "访问量:${data.fwl}",
                        fontSizeRange = FontSizeRange(5.aSp, 10.aSp),
                        color = gray60,
                        maxLines = 1,
                    )
                }
            }
            // The last weighted spacer pushes the commission line to the bottom of the 89.aDp
            // column.
            Spacer(modifier = Modifier.weight(1f))
            // The background image and the row overlap in this Box. The 23.aDp spacer in the row
            // keeps the label from starting at the image's left edge.
            Box(modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(2.aDp)), contentAlignment = Alignment.CenterStart) {
                // The branch depends only on whether standard is null. When it is set, the
                // commission rule is shown. When it is null, a prompt reading "登录并绑定" is shown
                // instead. Both branches draw the same 20.aDp bg_yj background first.
                if (data.standard != null) {
                    Image(
                        painter = painterResource(id = R.mipmap.bg_yj),
                        contentDescription = null,
                        modifier = Modifier
                            .height(20.aDp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(23.aDp))
                        Text(
                            text = "佣金规则：",
                            color = brown51,
                            fontSize = 12.aSp
                        )
                        if (data.standardType == "2") {
                            val highest = data.standard?.toDoubleOrNull()?.let {
                                BigDecimal(it.toString()).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                )
                            }
                            // weight(1f) lets the value take the width left after the label.
                            // maxLines = 1 keeps it on a single line.
                            Text(
                                if (highest == null) {
                                    "最高--返现"
                                } else {
                                    "最高${highest}返现"
                                },
                                modifier = Modifier.weight(1f),
                                color = redE8,
                                fontSize = 12.aSp,
                                maxLines = 1
                            )
                        }
                        // Type "1" treats standard as a fraction and shows it as a percent. The
                        // double times 100 goes into BigDecimal as its exact binary value, and the
                        // HALF_UP rounding to two places hides that detail. For example, "0.5"
                        // becomes 50.0, then 50.00, shown as "最高50.00%返现". Any standardType other
                        // than "1" or "2" shows only the label.
                        if (data.standardType == "1") {
                            val highest = data.standard?.toDoubleOrNull()?.let {
                                BigDecimal(it * 100).setScale(
                                    2,
                                    RoundingMode.HALF_UP
                                )
                            }
                            Text(
                                if (highest != null) {
                                    "最高${highest}%返现"
                                } else {
                                    "最高--%返现"
                                },
                                modifier = Modifier.weight(1f),
                                color = redE8,
                                fontSize = 12.aSp,
                                maxLines = 1
                            )
                        }
                    }
                } else {
                    // When standard is null, the same background and label are drawn, followed by
                    // the prompt in place of a value.
                    Image(
                        painter = painterResource(id = R.mipmap.bg_yj),
                        contentDescription = null,
                        modifier = Modifier
                            .height(20.aDp)

                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Spacer(modifier = Modifier.width(23.aDp))
                        Text(
                            text = "佣金规则：",
                            color = brown51,
                            fontSize = 12.aSp
                        )
                        // This Box fills the width left after the label. The icon_mh image sits at
                        // its top-start, and the prompt text is aligned to the center-end, so the
                        // two overlap inside the same Box.
                        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                            Image(
                                painter = painterResource(id = R.mipmap.icon_mh),
                                contentDescription = null,
                                modifier = Modifier.height(20.aDp)
                            )
                            Text(
                                text = "登录并绑定",
                                color = gray60,
                                fontSize = 12.aSp,
                                modifier = Modifier.align(Alignment.CenterEnd)
                            )
                        }
                    }
                }
            }

        }

    }
}

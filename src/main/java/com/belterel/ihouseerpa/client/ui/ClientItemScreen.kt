/*
 * Draws one client entry for a list: a colored square badge holding the client's firstName text,
 * next to a column with name and price, acreage and house type, area and community tags, and the
 * viewing and follow-up counts. Every field that may be missing gets its own fallback text, either
 * through default_ or the elvis operator, so each line keeps its shape when data is absent. All
 * sizes go through the aDp and aSp extensions. The whole row, not its parts, reports a tap through
 * onClick.
 */
package com.belterel.ihouseerpa.client.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.client.model.Client
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ui.AutoResizeText
import com.belterel.ihouseerpa.common.ui.FontSizeRange
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.GrayF0
import com.belterel.ihouseerpa.ui.theme.orangeFB
import com.belterel.ihouseerpa.ui.theme.redE8

/**
 * Stateless: the row is rebuilt from item each time and holds no remembered state, so every
 * displayed value comes straight from the Client.Item passed in.
 */
@Composable
fun ClientItemScreen(item: Client.Item, onClick: () -> Unit) {

    // noRippleClick comes after padding, so the tap area is the padded-in content; the side
    // padding from customPadingLeft and customPadingRight is not part of the clickable region.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = customPadingLeft, end = customPadingRight)
            .noRippleClick { onClick() },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // Modifier order matters here: padding comes first, so the 20 dp top and 10 dp end
            // gaps sit outside the colored area, and background then fills the 59 dp square set by
            // size. A sex value of exactly "2" picks orangeFB; any other value, including null,
            // falls back to blue42.
            Box(
                modifier = Modifier
                    .padding(top = 20.aDp, end = 10.aDp)
                    .background(
                        if (item.sex == "2") orangeFB else blue42,
                        RoundedCornerShape(3.aDp)
                    )
                    .size(59.aDp), contentAlignment = Alignment.Center
            ) {
                Text(
                    item.firstName,
                    color = Color.White,
                    fontSize = 24.aSp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // The 20 dp top padding matches the badge's top padding so the first text line lines up
        // with the top of the badge.
        Column(
            modifier = Modifier.padding(start = 13.aDp, top = 20.aDp, bottom = 20.aDp),
            verticalArrangement = Arrangement.spacedBy(12.aDp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                // weight(1f) lets the name take whatever width the price text leaves, which keeps
                // the price at the end of the line. A null name shows "--".
                Text(
                    "${item.name ?: "--"}",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    "${default_(item.totalprice, "--")}",
                    modifier = Modifier.padding(horizontal = 10.aDp, vertical = 4.aDp),
                    color = redE8,
                    fontSize = 12.aSp,
                    fontWeight = FontWeight.Bold
                )
            }

            // Acreage and house type are joined by " | ", and each side has its own fallback, so a
            // missing acreage still shows the house type.
            Text(
                "${default_(item.acreage, "面积暂无")} | ${
                    default_(
                        item.houseType_Title,
                        "户型暂无"
                    )
                }", color = gray60, fontSize = 12.aSp
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.aDp),
                verticalAlignment = Alignment.Top
            ) {
                // clip is applied before background so the GrayF0 fill gets the 2 dp rounded
                // corners. widthIn(max = 110 dp) caps the tag width, and the text inside is
                // limited to one line with a 5–10 sp size range.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.aDp))
                        .heightIn(min = 17.aDp).widthIn(max = 110.aDp)
                        .background(GrayF0)
                        .padding(horizontal = 7.aDp), contentAlignment = Alignment.CenterStart
                ) {
                    AutoResizeText(
                        "${default_(item.area_Title, "暂无区域")}",
                        FontSizeRange(5.aSp, 10.aSp),
                        color = gray60,
                        maxLines = 1
                    )
                }
                // Same tag styling as the area tag, filled with the community title or its
                // fallback.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.aDp))
                        .heightIn(min = 17.aDp).widthIn(max = 110.aDp)
                        .background(GrayF0)
                        .padding(horizontal = 7.aDp), contentAlignment = Alignment.CenterStart
                ) {
                    AutoResizeText(
                        "${default_(item.community_Title, "不限小区")}",
                        FontSizeRange(5.aSp, 10.aSp),
                        color = gray60,
                        maxLines = 1
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Text("带看：", color = Color.Black, fontSize = 12.aSp)
                // A null takeLookNum prints as 0, followed by the count suffix, e.g. "0次".
                Text(
                    "${item.takeLookNum ?: 0}次",
                    color = blue42,
                    fontSize = 12.aSp
                )
                // A fixed 20 dp gap separates the viewing counter from the follow-up counter.
                SpacerW(20.aDp)
                Text("跟进：", color = Color.Black, fontSize = 12.aSp)
                Text(
                    "${default_(item.follow, "--")}",
                    color = blue42,
                    fontSize = 12.aSp
                )
            }
        }
    }


}

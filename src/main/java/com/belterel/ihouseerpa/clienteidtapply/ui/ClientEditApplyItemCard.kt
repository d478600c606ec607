/*
 * Draws one tappable list row for a ClientDetail.Item. A coloured square holds the item's
 * firstName on the left, and a column on the right stacks four lines: name and total price,
 * acreage and house type, two grey tags for area and community, then an applicant label with
 * userId_Title. Missing fields are routed through default_ with a placeholder string, and the only
 * state used is the item and the onClick callback passed in.
 */
package com.belterel.ihouseerpa.clienteidtapply.ui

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
import com.belterel.ihouseerpa.clientdetail.model.ClientDetail
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ui.AutoResizeText
import com.belterel.ihouseerpa.common.ui.FontSizeRange
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.GrayF0
import com.belterel.ihouseerpa.ui.theme.orangeFB
import com.belterel.ihouseerpa.ui.theme.redE8

/**
 * Stateless composable that renders only from its arguments; every tap is forwarded to onClick,
 * and the caller owns any navigation that follows.
 */
@Composable
fun ClientEditApplyItemCard(
    item: ClientDetail.Item,
    onClick: () -> Unit
) {
    // The padding is applied before noRippleClick, so the left and right margins (customPadingLeft
    // and customPadingRight) sit outside the tap area.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = customPadingLeft, end = customPadingRight)
            .noRippleClick {
                onClick.invoke()
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            // The modifier order is padding, then background, then size, so the 20 top and 10 end
            // padding stays uncoloured around a 59 square. The footprint is 69 wide by 79 tall in
            // aDp. Only a sex value of exactly "2" picks orangeFB; any other string, or null,
            // gives blue42.
            Box(
                modifier = Modifier
                    .padding(top = 20.aDp, end = 10.aDp)
                    .background(
                        color = if (item.sex == "2") orangeFB else blue42,
                        shape = RoundedCornerShape(3.aDp)
                    )
                    .size(59.aDp), contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.firstName,
                    color = Color.White,
                    fontSize = 24.aSp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
        // Spacing of 12 aDp is inserted between the four child rows only, not above the first or
        // below the last; the 20 top and bottom padding frames them.
        Column(
            modifier = Modifier.padding(start = 13.aDp, top = 20.aDp, bottom = 20.aDp),
            verticalArrangement = Arrangement.spacedBy(12.aDp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A null name shows "--", but an empty string is shown as empty. weight(1f) lets
                // the name take whatever width the price leaves, which pushes the price to the
                // row's end.
                Text(
                    text = item.name ?: "--", modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = default_(item.totalprice, "--"),
                    modifier = Modifier.padding(horizontal = 10.aDp, vertical = 4.aDp),
                    color = redE8,
                    fontSize = 12.aSp,
                    fontWeight = FontWeight.Bold
                )
            }
            // Both halves fall back to their own placeholder independently, so a missing acreage
            // still shows the house type after the separator.
            Text(
                text = "${default_(item.acreage, "面积暂无")} | ${default_(item.houseType_Title, "户型暂无")}",
                color = gray60,
                fontSize = 12.aSp
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(5.aDp)
            ) {
                // widthIn(max = 110) is set before the 7-aDp horizontal padding, so the text
                // inside gets at most 96 aDp. heightIn keeps the tag at least 17 aDp tall.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.aDp))
                        .heightIn(min = 17.aDp)
                        .widthIn(max = 110.aDp)
                        .background(color = GrayF0)
                        .padding(horizontal = 7.aDp), contentAlignment = Alignment.CenterStart
                ) {
                    // The tag text is limited to one line and given a font size range of 5 to 10
                    // aSp.
                    AutoResizeText(
                        text = default_(item.area_Title, "暂无区域"),
                        fontSizeRange = FontSizeRange(minSize = 5.aSp, maxSize = 10.aSp),
                        color = gray60,
                        maxLines = 1
                    )
                }
                // Same tag layout as the area tag, but it shows community_Title with its own
                // placeholder.
                Box(
                    modifier = Modifier
                        .clip(RoundedCornerShape(2.aDp))
                        .heightIn(min = 17.aDp)
                        .widthIn(max = 110.aDp)
                        .background(color = GrayF0)
                        .padding(horizontal = 7.aDp), contentAlignment = Alignment.CenterStart
                ) {
                    AutoResizeText(
                        text = default_(item.community_Title, "不限小区"),
                        fontSizeRange = FontSizeRange(minSize = 5.aSp, maxSize = 10.aSp),
                        color = gray60,
                        maxLines = 1
                    )
                }
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // A fixed black label in front of the applicant value.
                Text(
                    text = "申请变更人：",
                    color = Color.Black,
                    fontSize = 12.aSp
                )
                // userId_Title is shown in blue42, or "--" through default_.
                Text(
                    text = default_(item.userId_Title, "--"),
                    color = blue42,
                    fontSize = 12.aSp
                )
            }

        }
    }
}

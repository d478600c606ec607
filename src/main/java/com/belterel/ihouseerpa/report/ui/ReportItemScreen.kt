/*
 * Draws one report list row in Compose. The function first picks a status label and two color
 * pairs, using followStatus when isNodeData is true and checkStatus otherwise. The layout then
 * reads them: a colored square showing firstName, a title with a parallelogram status tag, and
 * gray lines for contact, expected visit date and remark. Taps anywhere on the row go to onClick
 * through noRippleClick.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ui.parallelogram
import com.belterel.ihouseerpa.report.data.ReportDataItem
import com.belterel.ihouseerpa.ui.theme.blue41
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.BlueEC
import com.belterel.ihouseerpa.ui.theme.brown5B
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.GrayEE
import com.belterel.ihouseerpa.ui.theme.green17
import com.belterel.ihouseerpa.ui.theme.GreenE7
import com.belterel.ihouseerpa.ui.theme.orangeFB
import com.belterel.ihouseerpa.ui.theme.orangeFFE5
import com.belterel.ihouseerpa.ui.theme.OrangeFFF0
import com.belterel.ihouseerpa.ui.theme.redE8
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight

/**
 * Holds no state of its own: all colors and text are worked out again from item and isNodeData on
 * each recomposition.
 */
@Composable
fun ReportItemScreen(
    item: ReportDataItem,
    isNodeData: Boolean,
    onClick: () -> Unit,
) {
    // The second color of this pair fills the square that holds firstName.
    var defaultColors = BlueEC to blue42
    var statusText = item.checkStatus_Title
    // The first color fills the parallelogram behind the status label, and the second colors the
    // label text.
    var statusTextColors = blueE6 to blue41

    // In node mode the label comes from followStatus_Title and the colors from followStatus, and
    // checkStatus is ignored.
    if (isNodeData) {
        statusText = item.followStatus_Title
        // This when has no else, so any other code, such as "3", keeps the blue values set above,
        // the same result as null or "1".
        when (item.followStatus) {
            "2" -> {
                defaultColors = OrangeFFF0 to orangeFB
                statusTextColors = OrangeFFF0 to redE8
            }
            null, "1" -> {
                defaultColors = BlueEC to blue42
                statusTextColors = blueE6 to blue41
            }
        }
    } else {
        // Codes not listed here, such as "6", also keep the initial values: a blue square with a
        // blueE6/blue41 tag. That tag differs from null or "1", which get an orange tag.
        when (item.checkStatus) {
            "2" -> {
                defaultColors = GreenE7 to green17
                statusTextColors = blueE6 to blue41
            }
            "3" -> {
                defaultColors = OrangeFFF0 to orangeFB
                statusTextColors = OrangeFFF0 to redE8
            }
            "4", "5" -> {
                defaultColors = GrayEE to gray60
                statusTextColors = GrayEE to gray60
            }
            // Shares the blue square with the default case but swaps the tag to orange fill with
            // brown text.
            null, "1" -> {
                defaultColors = BlueEC to blue42
                statusTextColors = orangeFFE5 to brown5B
            }
        }
    }

    // Only the start side uses customPadingLeft, and the top, end and bottom sides all use
    // customPadingRight.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = customPadingLeft,
                top = customPadingRight,
                end = customPadingRight,
                bottom = customPadingRight,
            )
            .noRippleClick(
                onClick = { onClick() }
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The end padding comes before background, so the 10 aDp gap stays outside the colored
            // 59 aDp square. With the column's 13 aDp start padding, the square and the text are
            // 23 aDp apart.
            Box(
                modifier = Modifier
                    .padding(end = 10.aDp)
                    .background(defaultColors.second, RoundedCornerShape(3.aDp))
                    .size(59.aDp),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = item.firstName,
                    color = Color.White,
                    fontSize = 24.aSp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        Column(
            modifier = Modifier
                .padding(start = 13.aDp),
            verticalArrangement = Arrangement.spacedBy(12.aDp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The title falls back from tgmc to xmmc and then to "--". weight(1f) gives it all
                // width the tag does not need, which pushes the tag to the row's end.
                Text(
                    text = item.tgmc ?: item.xmmc ?: "--",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )
                // Keeps the tag at least 55 aDp wide, even for short labels. The parallelogram is
                // drawn behind the content in statusTextColors.first.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = 55.aDp)
                        .drawBehind {
                            parallelogram(statusTextColors.first, 3.aDp)
                        },
                    contentAlignment = Alignment.Center
                ) {
                    // Gives "--" as the fallback argument to default for the chosen status title.
                    Text(
                        text = statusText.default("--"),
                        modifier = Modifier.padding(horizontal = 10.aDp, vertical = 4.aDp),
                        color = statusTextColors.second,
                        fontSize = 12.aSp,
                    )
                }
            }
            // A null name or phone turns into an empty string while the separator stays, so name
            // null and phone "123" gives " | 123".
            Text(
                text = (item.name ?: "") + " | " + (item.phone ?: ""),
                color = gray60,
                fontSize = 12.aSp
            )
            // The fixed label prefix comes before visitDate, with "--" given to default as the
            // fallback.
            Text(
                text = "预计到访时间：" + item.visitDate.default("--"),
                color = gray60,
                fontSize = 12.aSp
            )
            // The fixed label prefix comes before remark, with a placeholder text given to default
            // as the fallback.
            Text(
                text = "备注：" + item.remark.default("暂无备注"),
                color = gray60,
                fontSize = 12.aSp
            )
        }
    }
}

/*
 * Renders one entry of a remodel report list as a horizontal card: a left badge column showing the
 * item's firstName above its 1-based position, and a right column of detail lines. Taps on the row
 * go to the caller's onClick, so the caller decides what selecting an entry does. All text comes
 * from RemodelReportDataItem, with a fallback string passed to default for each field. A tag
 * appears only when dataStatus equals "2".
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.noRippleClick
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.parallelogram
import com.belterel.ihouseerpa.report.data.RemodelReportDataItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayF0F3
import com.belterel.ihouseerpa.ui.theme.orangeFB
import com.belterel.ihouseerpa.ui.theme.OrangeFFF0

/**
 * 装修实勘报备 卡片
 */
@Composable
fun RemodelReportCard(index: Int, item: RemodelReportDataItem, onClick: () -> Unit) {
    // Padding takes customPadingLeft for start and customPadingRight for top, end and bottom. The
    // click modifier comes after padding, so it covers only the area inside that margin.
    Row(verticalAlignment = Alignment.Top, modifier = Modifier.fillMaxWidth()
        .padding(customPadingLeft, customPadingRight, customPadingRight, customPadingRight)
        .noRippleClick(onClick = onClick),
        horizontalArrangement = Arrangement.Start
    ) {
        Column(
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            modifier = Modifier.background(color = grayF0F3, shape = RoundedCornerShape(3.aDp))
        ) {
            // The badge is a fixed 59 by 59 square with its name text centred.
            Box(
                modifier = Modifier
                    .background(color = blue42, shape = RoundedCornerShape(3.aDp))
                    .size(59.aDp),
                contentAlignment = Alignment.Center,
                content = {
                    Text(
                        text = item.firstName,
                        color = Color.White,
                        fontSize = 24.aSp,
                        fontWeight = FontWeight.Bold
                    )
                }
            )
            // The width of 59 matches the badge so the number sits centred under it; index 0 shows
            // "NO.1" and index 9 shows "NO.10", and maxLines of 2 lets a long number wrap inside
            // the 5 padding on each side.
            Text(
                text = "NO.${index + 1}",
                color = gray60,
                fontSize = 11.aSp,
                fontWeight = FontWeight.SemiBold,
                fontFamily = FontFamily.Monospace,
                textAlign = TextAlign.Center,
                maxLines = 2,
                modifier = Modifier
                    .width(59.aDp)
                    .padding(5.aDp)
            )
        }
        // spacedBy(12) places a 12 gap between each of the five children: the title row and the
        // four detail lines.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.aDp), horizontalAlignment = Alignment.Start,
            modifier = Modifier.padding(start = 13.aDp)
        ) {
            Row(
                verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start,
                modifier = Modifier
            ) {
                Text(
                    text = item.address.default("暂无地址"),
                    color = Color.Black,
                    fontSize = 16.aSp,
                    fontWeight = FontWeight.Bold
                )

                // The tag is added only when dataStatus is exactly "2"; any other value shows the
                // address alone in this row.
                if (item.dataStatus == "2") {
                    SpacerWeight()
                    // sizeIn keeps the tag at least 55 wide even for short text. drawBehind paints
                    // the parallelogram in OrangeFFF0 behind the label at the Box's measured size.
                    Box(
                        contentAlignment = Alignment.Center,
                        modifier = Modifier
                            .sizeIn(minWidth = 55.aDp)
                            .drawBehind { parallelogram(OrangeFFF0, 3.aDp) }
                    ) {
                        Text(
                            text = "无效",
                            color = orangeFB,
                            fontSize = 12.aSp,
                            modifier = Modifier
                                .padding(horizontal = 10.aDp, vertical = 4.aDp)
                        )
                    }
                }
            }
            // name and phone each pass their own "--" fallback to default and are joined with " |
            // ".
            Text(
                text = item.name.default("--") + " | " + item.phone.default("--"),
                color = gray60,
                fontSize = 12.aSp
            )
            Text(
                text = "报备时间：${item.createTime.default("--")}",
                color = gray60,
                fontSize = 12.aSp
            )
            // The company line reads sysOrgCode_Title, with "--" as its fallback.
            Text(
                text = "装修公司：${item.sysOrgCode_Title.default("--")}",
                color = gray60,
                fontSize = 12.aSp
            )
            // The remark line is the last child, so the column's height ends with it.
            Text(
                text = "备注：${item.remark.default("--")}",
                color = gray60,
                fontSize = 12.aSp
            )
        }
    }
}

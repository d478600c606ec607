/*
 * Renders a building's summary card in Jetpack Compose. It draws a rounded white panel with the
 * name, optional tag chips, a three-column row of average price, area and opening date, and a
 * labelled list of registration and address details. BuildingDetailBaseInfoScreen takes every
 * value as a preformatted string and lays them out top to bottom. Each detail line is handed to
 * BuildingDetailInfoItem, which pairs a fixed-width grey label with its value. Nothing is
 * remembered between compositions, so the output depends only on the arguments. A preview
 * composable wraps the screen in the app theme with sample data.
 */
package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.google.accompanist.flowlayout.FlowRow
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.AutoResizeText
import com.belterel.ihouseerpa.common.ui.FontSizeRange
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.ui.theme.IHouseERPATheme
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.GrayF0
import com.belterel.ihouseerpa.ui.theme.redE8

/**
 * 楼盘详情基础信息
 * @param title 楼盘名称
 * @param tags 楼盘标签
 * @param average 均价
 * @param square 面积
 * @param openDate 开盘时间
 * @param realName 备案名称
 * @param state 类型状态
 * @param builtDate 上房时间
 * @param propertyDeveloper 开发企业
 * @param salesCenterAddress 售楼处地址
 * @param buildingAddress 项目地址
 */
@Composable
fun BuildingDetailBaseInfoScreen(
    modifier: Modifier = Modifier,
    title: String,
    tags: List<String>,
    average: String,
    square: String,
    openDate: String,
    realName: String,
    state: String,
    builtDate: String,
    propertyDeveloper: String,
    salesCenterAddress: String,
    buildingAddress: String,
) {
    // Modifier order matters here. The first horizontal padding insets the card from the caller's
    // edges before clip and background, so the white rounded area starts inside that margin. The
    // padding after background is the inner content padding. Moving the background before the
    // first padding would paint white out to the edges.
    Column(
        modifier = modifier
            .padding(horizontal = 10.aDp, vertical = 0.dp)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(horizontal = customPadingLeft, vertical = 0.dp)
    ) {
        SpacerH(20.aDp)
        Text(text = title, fontSize = 18.aSp, fontWeight = FontWeight.Bold)
        SpacerH(15.aDp)
        // When tags is empty, no FlowRow is emitted, but the spacers on both sides still apply, so
        // the title and the stats row end up 15 + 20 = 35 aDp apart.
        if (tags.isNotEmpty())
            // Chips wrap onto new lines once they run past the card width, with 6 aDp between
            // chips and 6 aDp between lines.
            FlowRow(
                modifier = Modifier.fillMaxWidth(),
                mainAxisSpacing = 6.aDp,
                crossAxisSpacing = 6.aDp,
            ) {
                tags.forEach {
                    Text(
                        text = it, modifier = Modifier
                            .height(22.aDp)
                            .clip(RoundedCornerShape(2.aDp))
                            .background(GrayF0)
                            .padding(horizontal = 4.aDp, vertical = 0.dp),
                        color = gray60,
                        fontSize = 12.aSp

                    )
                }
            }
        SpacerH(20.aDp)
        // Bottom alignment keeps the three grey captions on one baseline, even when the
        // auto-resized average is drawn smaller than the 17 sp values beside it.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // Only the average is given a font range (12 to 17 sp), a 100 aDp width cap, a
                // single line, no soft wrap and an ellipsis. Square and openDate are plain Text
                // with no width limit.
                AutoResizeText(
                    average,
                    FontSizeRange(12.aSp, 17.aSp),
                    modifier = Modifier.widthIn(max = 100.aDp),
                    color = redE8,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                SpacerH(5.aDp)
                Text(text = "均价(元/㎡)", color = grayAA, fontSize = 12.aSp)
            }
            SpacerWeight()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = square,
                    color = redE8,
                    fontSize = 17.aSp,
                    fontWeight = FontWeight.Bold
                )
                SpacerH(5.aDp)
                Text(text = "面积(㎡)", color = grayAA, fontSize = 12.aSp)
            }
            SpacerWeight()
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = openDate,
                    color = redE8,
                    fontSize = 17.aSp,
                    fontWeight = FontWeight.Bold
                )
                SpacerH(5.aDp)
                Text(text = "开盘时间", color = grayAA, fontSize = 12.aSp)
            }
        }
        SpacerH(30.aDp)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(text = "基本信息", fontSize = 16.aSp, fontWeight = FontWeight.Bold)
            SpacerWeight()
        }
        // This spacer has zero height, so the gap below the heading comes only from the first
        // item's own 8 aDp vertical padding.
        SpacerH(0.aDp)
        // All six items keep the default maxLines, so long values such as addresses wrap with no
        // line limit.
        BuildingDetailInfoItem(title = "备案名称", data = realName)
        BuildingDetailInfoItem(title = "类型状态", data = state)
        BuildingDetailInfoItem(title = "上房时间", data = builtDate)
        BuildingDetailInfoItem(title = "开发企业", data = propertyDeveloper)
        BuildingDetailInfoItem(title = "售楼处地址", data = salesCenterAddress)
        BuildingDetailInfoItem(title = "项目地址", data = buildingAddress)
        SpacerH(20.aDp)
    }

}

/**
 * Draws one label and value pair. The label sits in a fixed 98 aDp column, so every value in the
 * list starts at the same x. Top alignment keeps the label level with the first line when the
 * value wraps. The default maxLines of Int.MAX_VALUE means no limit. A smaller number cuts the
 * value off after that many lines.
 */
@Composable
fun BuildingDetailInfoItem(title: String, data: String, maxLines: Int = Int.MAX_VALUE) {
    Row(modifier = Modifier.padding(vertical = 8.aDp), verticalAlignment = Alignment.Top) {
        Text(
            text = title,
            modifier = Modifier.width(98.aDp),
            color = grayAA,
            fontSize = 14.aSp
        )
        // The value has no width modifier, so it takes whatever width the row leaves after the 98
        // aDp label and wraps inside it.
        Text(text = data, color = Color.Black, fontSize = 14.aSp, maxLines = maxLines)
    }
}


/**
 * In the preview, builtDate is empty. Its label still renders, with the same 8 aDp padding and a
 * blank value beside it.
 */
@Preview("Building_detail_base_info")
@Composable
fun test() {
    IHouseERPATheme {
        BuildingDetailBaseInfoScreen(
            title = "示例楼盘",
            tags = listOf("价格优惠", "学区房"),
            average = "65000",
            square = "23",
            openDate = "2000-12-12",
            realName = "示例楼盘备案名",
            state = "期房",
            builtDate = "",
            propertyDeveloper = "示例开发商",
            salesCenterAddress = "示例区示例路1号",
            buildingAddress = "示例开发商"
        )
    }
}

/*
 * Builds the basic-information card of the acquisition detail screen, picking its label and value
 * rows by the item's channel string. Channels "1" and "2" each show two full-width rows, and any
 * other channel shows two rows of paired half-width cells followed by two full-width rows. Each
 * value is passed through default_ with "--" as its fallback argument. Both row helpers give the
 * label a fixed 80 aDp width, so values in a column line up.
 */
package com.belterel.ihouseerpa.acquisitiondetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.redE8

/**
 * 获客详情-基本信息
 */

@Composable
fun AcquisitionDetailInfoCard(data:AcquisitionItem) {

    // Modifiers apply in order, so the first two paddings form an outer margin that stays outside
    // the clipped white background, while the final 15 aDp padding is inner spacing inside it.
    Column(
        modifier = Modifier
            .padding(horizontal = customPadingLeft)
            .padding(bottom = customPadingLeft)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(15.aDp),
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "基本信息", fontSize = 16.aSp, color = Color.Black, fontWeight = FontWeight.Bold)

                // The channel is matched as a string, and any value other than "1" or "2" takes
                // the else branch with the fuller layout.
                when(data.channel){
                    "1" ->{
                        AcquisitionDetailContentSingleItem(prefix = "预售", default_(data.intentionArea, "--"))
                        AcquisitionDetailContentSingleItem(prefix = "项目名称", default_(data.itemId_Title, "--"))
                    }
                    "2"->{
                        AcquisitionDetailContentSingleItem(prefix = "电话类型", default_(data.phoneType_Title, "--"))
                        AcquisitionDetailContentSingleItem(prefix = "项目名称", default_(data.itemId_Title, "--"))
                    }

                    else ->{

                        // The cells must sit inside a Row because they use RowScope weight; each
                        // takes weight 1, so they split the width left after the 12 aDp spacer
                        // equally.
                        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
                            AcquisitionDetailContentItem(prefix = "房屋类型", default_(data.houseType_Title, "--"))
                            SpacerW(12.aDp)
                            AcquisitionDetailContentItem(prefix = "是否贷款", default_(data.loanFlag_Title, "--"))

                        }

                        Row(horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Top){
                            AcquisitionDetailContentItem(prefix = "预算总价", default_(data.budget, "--"))
                            SpacerW(12.aDp)
                            AcquisitionDetailContentItem(prefix = "贷款金额", default_(data.loanAmount, "--"))
                        }

                        AcquisitionDetailContentSingleItem("意向区域",default_(data.intentionArea,"--"))
                        AcquisitionDetailContentSingleItem("意向楼盘",default_(data.itemId_Title,"--"))

                    }

                }

    }
}

/**
 * As a RowScope extension, this cell can take weight(1f) in the caller's Row and share the width
 * with its sibling. Inside, the label is fixed at 80 aDp and the value takes what remains. When
 * isBlack is false, the value is drawn in redE8.
 */
@Composable
fun RowScope.AcquisitionDetailContentItem(prefix: String, data: String, isBlack: Boolean = true) {
    Row(modifier = Modifier.weight(1f), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(text = prefix, modifier = Modifier.width(80.aDp), color = grayAA, fontSize = 14.aSp)
        Text(
            text = data,
            modifier = Modifier.weight(1f),
            color = if (isBlack){Color.Black}else{redE8},
            fontSize = 14.aSp
        )
    }
}

/**
 * This row takes no weight in a parent, so it is used directly in the card's Column. Its value
 * starts 80 aDp from the card's content edge, the same offset as the value in a left-hand paired
 * cell.
 */
@Composable
fun AcquisitionDetailContentSingleItem(prefix: String, data: String, isBlack: Boolean = true) {
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
        Text(text = prefix, modifier = Modifier.width(80.aDp), color = grayAA, fontSize = 14.aSp)
        Text(
            text = data,
            modifier = Modifier.weight(1f),
            color = if (isBlack){Color.Black}else{redE8},
            fontSize = 14.aSp
        )
    }
}

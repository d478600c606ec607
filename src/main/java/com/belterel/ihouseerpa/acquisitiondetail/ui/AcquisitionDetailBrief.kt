/*
 * Draws a header for one AcquisitionItem: a colored initial square beside a name and contact
 * column on the left, and a fixed image on the right. Both groups sit in one Box with separate
 * alignments, so they are positioned independently rather than sharing the row's width. The left
 * column has a fixed width instead of being sized against the image. Only data.status changes the
 * square's color.
 */
package com.belterel.ihouseerpa.acquisitiondetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.customPadingRight
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.green17

/* 获客详情-基础组件 */
@Composable
fun AcquisitionDetailBrief(data: AcquisitionItem) {
    // The outer height uses Compose's dp directly, unlike the aDp sizes used by everything inside
    // it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(130.dp)
            .padding(start = customPadingLeft, end = customPadingRight)
    ) {
        /*左侧头像*/
        Row(modifier = Modifier.align(Alignment.CenterStart), verticalAlignment = Alignment.Top) {
            Box {
                // Padding comes before background in the chain, so the 10.aDp end gap stays
                // uncolored outside the 50.aDp square. Together with the column's 13.aDp start
                // padding, this leaves 23.aDp between square and text. Status "3" gives blue42;
                // any other value, including an empty one, gives green17.
                Box(
                    modifier = Modifier
                        .padding(end = 10.aDp)
                        .background(
                            color = if (data.status != "3") green17 else blue42,
                            shape = RoundedCornerShape(3.aDp)
                        )
                        .size(50.aDp),
                    contentAlignment = Alignment.Center
                ) {
                    // firstName is shown as it is, with no fallback, unlike the name and phone
                    // lines.
                    Text(text = data.firstName, color = Color.White, fontSize = 24.aSp, fontWeight = FontWeight.Bold)
                }
            }
            /*文字*/
            Column(
                modifier = Modifier
                    .padding(start= 13.aDp)
                    .width(175.aDp),
                verticalArrangement = Arrangement.spacedBy(12.aDp)
            ) {
                // The column's 12.aDp spacedBy gap separates this line from the contact line.
                // Because the column is 175.aDp wide, long text wraps inside that width.
                Text(
                    text = data.name.default_("--"),
                    color = Color.Black,
                    fontSize = 16.aSp, fontWeight = FontWeight.Bold
                )
                // Both parts go through default_, so this line is never blank: a missing phone
                // shows "暂无联系方式", and a missing channel gives an empty string. The "."
                // separator is always added, even when the channel part is empty.
                Text(
                    text = data.fromPhone.default_("暂无联系方式") + "." + data.channel_Title.default(),
                    color = gray60,
                    fontSize = 12.aSp
                )
            }
        }
        /*图片*/
        Column(
            modifier = Modifier.align(Alignment.CenterEnd),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The same image is drawn for every item, and it does not depend on data. Only its
            // height is set. The null contentDescription means accessibility services announce
            // nothing for it.
            Image(
                painter = painterResource(id = R.mipmap.bg_ch),
                contentDescription = null,
                modifier = Modifier.height(82.aDp)
            )
        }
    }
}

/*
 * Builds the report-detail screen body and its bottom action bar with Jetpack Compose.
 * ReportDetailContent draws a white rounded card of report fields straight into the caller's
 * Column. A spacer follows, then a reject/pass button row that appears only for reports under
 * review that may be checked. ReportDetailEditToolBar is a separate fixed-height bar: an optional
 * end-follow-up column, then two equal-width action cells. All click handlers are nullable and
 * called with ?.invoke, so a null handler leaves the control on screen but makes it do nothing.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.green17

/**
 * 报备详情内容：客源信息卡片，审核中且可审核时显示拒绝/通过按钮
 */
@Composable
fun ColumnScope.ReportDetailContent(
    data: ReportDetail,
    toRejectAction: (() -> Unit)?,
    toPassAction: (() -> Unit)?,
) {
    // The padding before clip acts as an outer margin, and the padding after background is the
    // inner spacing inside the white area; swapping them would change which area is rounded and
    // filled white.
    Column(
        modifier = Modifier
            .padding(customPadingLeft)
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(15.aDp),
        verticalArrangement = Arrangement.spacedBy(20.aDp),
        horizontalAlignment = Alignment.Start
    ) {
        // Title and creation time share one row, aligned to the top so the smaller time text lines
        // up with the top of the bold title.
        Row(verticalAlignment = Alignment.Top) {
            Text(
                text = "报备客源信息",
                color = Color.Black,
                fontSize = 16.aSp,
                fontWeight = FontWeight.Bold
            )
            // The weighted Spacer takes all leftover width, which pushes the creation time against
            // the right edge of the card.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = data.createTime.default(), color = grayAA, fontSize = 12.aSp)
        }

        ReportDetailContentItem(
            "到访时间",
            data.visitDate.default_("--")
        )
        // visitNum is nullable and is turned into text directly, so 3 shows "3" and null shows a
        // single "-", unlike the "--" passed as the fallback for the other fields.
        ReportDetailContentItem(
            "人数",
            data.visitNum?.toString() ?: "-"
        )
        ReportDetailContentItem(
            "报备人",
            data.addName.default_("--")
        )
        ReportDetailContentItem(
            "报备人电话",
            data.addPhone.default_("--")
        )
        // Remark passes a placeholder sentence as its fallback argument instead of dashes.
        ReportDetailContentItem(
            "备注",
            data.remark.default_("暂无备注")
        )
    }

    // Because the function is a ColumnScope extension, this helper is placed directly in the
    // caller's Column, between the card and the button row.
    SpacerWeight()
    // check is compared with == true, so both null and false hide the buttons; the state must also
    // equal ReportState.Checking.
    if (data.state == ReportState.Checking && data.check == true) {
        Row(
            modifier = Modifier
                .padding(customPadingLeft)
                .fillMaxWidth()
                .height(49.aDp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons use weight(1f), so they split the row width left after the 20-unit gap
            // equally; reject uses a light blue background with blue text.
            Button(
                onClick = { toRejectAction?.invoke() },
                modifier = Modifier
                    .weight(1f)
                    .height(45.aDp),
                colors = ButtonDefaults.buttonColors(backgroundColor = blueE6, contentColor = blue42)
            ) {
                Text(text = "拒绝", fontSize = 15.aSp, color = blue42)
            }
            SpacerW(20.aDp)
            // The pass button sets no colors argument, so it keeps the ButtonDefaults colors and
            // only sets white text.
            Button(
                onClick = { toPassAction?.invoke() },
                modifier = Modifier
                    .weight(1f)
                    .height(45.aDp),
            ) {
                Text(text = "通过", fontSize = 15.aSp, color = Color.White)
            }
        }
    }
}

//吸底状态头部
@Composable
fun ReportDetailEditToolBar(
    toEndEnable:Boolean=false,
    toEndAction:(()->Unit)?= null,
    toEndTitle:String = "终止跟进",
    uploadText:String ,
    uploadAction:(()->Unit)?= null,
    contactText:String ="联系客户",
    contactAction:(()->Unit)?= null
){
    // The bar is fixed at 49 units high, and each cell fills that height so the whole cell is
    // clickable.
    Row(
        modifier = Modifier
            .background(Color.White)
            .fillMaxWidth()
            .height(49.aDp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        //终止跟进
        if (toEndEnable){
            // When toEndEnable is false this column is not composed at all, and the two weighted
            // cells share the full width; when true, it takes a fixed 92 units first.
            Column(
                modifier = Modifier
                    .width(92.aDp)
                    .height(49.aDp)
                    .clickable { toEndAction?.invoke() },
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The icon has no content description because the Text below it carries the label.
                Image(
                    painterResource(R.mipmap.ixon_zwwx),
                    contentDescription = null,
                    modifier = Modifier.size(15.aDp)
                )
                Text(
                    text =toEndTitle,
                    color = Color.Black,
                    fontSize = 12.aSp
                )
            }
        }
        //上传
        CenterText(
            text =uploadText,
            modifier = Modifier
                .background(green17)
                .weight(1f)
                .fillMaxHeight()
                .clickable { uploadAction?.invoke() },
            color = Color.White,
            fontSize = 14.aSp,
        )
        //联系
        CenterText(
            text =contactText,
            modifier = Modifier
                .background(blue42)
                .weight(1f)
                .fillMaxHeight()
                .clickable { contactAction?.invoke() },
            color = Color.White,
            fontSize = 14.aSp,
        )
    }
}

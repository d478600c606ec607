/*
 * Renders a report-audit screen in Jetpack Compose: a top bar, a search bar, a scrollable tab row
 * of five filter labels, and a lazy list of report cards. The screen keeps the selected tab index
 * in remembered state and hands that state object to the tab row. ReportAuditItemCard turns an
 * item's state into label texts and two colour pairs. It then lays out a coloured status badge on
 * the left and four label/value rows, a parallelogram tag and a button on the right.
 */
package com.belterel.ihouseerpa.reportaudit.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.CenterText
import com.belterel.ihouseerpa.common.ui.IHouseRERPScrollableTabRow
import com.belterel.ihouseerpa.common.ui.MySearchBar
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.belterel.ihouseerpa.common.ui.SpacerW
import com.belterel.ihouseerpa.common.ui.SpacerWeight
import com.belterel.ihouseerpa.common.ui.parallelogram
import com.belterel.ihouseerpa.reportaudit.model.ReportAuditItem
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.ui.theme.blue41
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.blueE6
import com.belterel.ihouseerpa.ui.theme.BlueEC
import com.belterel.ihouseerpa.ui.theme.brown5B
import com.belterel.ihouseerpa.ui.theme.customPadingLeft
import com.belterel.ihouseerpa.ui.theme.gray60
import com.belterel.ihouseerpa.ui.theme.grayAA
import com.belterel.ihouseerpa.ui.theme.GrayEE
import com.belterel.ihouseerpa.ui.theme.green17
import com.belterel.ihouseerpa.ui.theme.GreenE7
import com.belterel.ihouseerpa.ui.theme.orangeFB
import com.belterel.ihouseerpa.ui.theme.orangeFFE5
import com.belterel.ihouseerpa.ui.theme.OrangeFFF0
import com.belterel.ihouseerpa.ui.theme.redE8

@Composable
fun ReportAuditScreen() {
    // The MutableState itself, not its value, is passed to the tab row, so the row can read and
    // change the selection; it starts at 0, the first label in list.
    val selectedIndex = remember {
        mutableStateOf(0)
    }
    // The order of these labels fixes each tab's index, and index 0 is the initial selection.
    val list = listOf("所有报备", "待审核(未超时）", "通过", "驳回", "超时未审核")
    // Used only as the list's top content padding.
    val p = 10.aDp
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(horizontal = customPadingLeft)
            .statusBarsPadding()
    ) {
        MyTopBar(title = "报备审核")
        MySearchBar(
            toSearch = {
                
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.aDp),
            placeholder = "输入关键字搜索"
        )
        IHouseRERPScrollableTabRow(selectedIndex, list)
        LazyColumn(
            modifier = Modifier.background(Color.White),
            contentPadding = PaddingValues(top = p)
        ) {
            // Emits 100 entries, each building a new ReportAuditItem with the same values and
            // ReportState.Checking, so every card takes the Checking branch of
            // ReportAuditItemCard.
            items(100) {
                ReportAuditItemCard(
                    ReportAuditItem(
                        "55888",
                        "22:22",
                        "22222",
                        "55555",
                        ReportState.Checking
                    )
                )
            }
        }
    }
}

@Composable
fun ReportAuditItemCard(data: ReportAuditItem) {
    // In colorPair, first is the badge background and second is the badge label colour and footer
    // fill. In tipColorPair, first fills the parallelogram and second colours the tag text. Visit
    // through Commission keep these defaults and the default tipText.
    var colorPair: Pair<Color, Color> = Pair(GreenE7, green17)
    var tipColorPair: Pair<Color, Color> = Pair(blueE6, blue41)
    // States that reach the else branch leave this empty, so the badge's upper area shows no text.
    var leftText = ""
    var tipText = "通过"
    // Only Checking, Timeout and Invalid replace all four values; the other named states change
    // only leftText.
    when (data.state) {
        ReportState.Checking -> {
            leftText = "待审核"
            // The tag repeats the badge text here, unlike Timeout, which uses a longer tag text
            // than its badge.
            tipText = leftText
            colorPair = Pair(BlueEC, blue42)
            tipColorPair = Pair(orangeFFE5, brown5B)
        }
        ReportState.Timeout -> {
            leftText = "超时"
            tipText = "超时未审核"
            colorPair = Pair(GrayEE, gray60)
            // Both pairs use the same grey, so badge and tag share one colour scheme for timed-out
            // reports.
            tipColorPair = Pair(GrayEE, gray60)
        }
        ReportState.Visit -> leftText = "到访"
        ReportState.Subscribe -> leftText = "认购"
        ReportState.Sign -> leftText = "签约"
        ReportState.Payment -> leftText = "全款"
        ReportState.PreCommission -> leftText = "待结佣"
        ReportState.Commission -> leftText = "结佣"
        ReportState.Invalid -> {
            leftText = "驳回"
            tipText = leftText
            colorPair = Pair(OrangeFFF0, orangeFB)
            tipColorPair = Pair(OrangeFFF0, redE8)
        }
        else -> {}
    }
    // Horizontal gap between the badge and the detail column.
    val p = 16.aDp
    // Fixed height of 196 with 20 of top padding leaves 176 for content. The right column needs
    // 30*3 + 31 = 121 for its rows plus 3 + 30 = 33 for the button row, 154 in total, so it fits.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(196.aDp)
            .padding(top = 20.aDp)
    ) {
        // A 59 square: the footer takes a fixed 24 and the weighted label above fills the
        // remaining 35.
        Column(
            modifier = Modifier
                .size(59.aDp)
                .clip(RoundedCornerShape(3.aDp))
                .background(colorPair.first)
        ) {
            // weight(1f) lets this text absorb whatever height the footer does not use.
            CenterText(
                text = leftText,
                modifier = Modifier
                    .weight(1f)
                    .fillMaxWidth(),
                color = colorPair.second,
                fontSize = 14.aSp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            CenterText(
                text = "环节状态",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(24.aDp)
                    .clip(RoundedCornerShape(3.aDp))
                    .background(colorPair.second),
                color = Color.White,
                fontSize = 12.aSp,
                textAlign = TextAlign.Center
            )
        }
        SpacerW(p)
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            val height = 30.aDp
            // Same gap in all four rows, so the values line up at one horizontal offset after
            // labels of equal length.
            val valuePadingLeft = 37.aDp
            Row(modifier = Modifier.height(height)) {
                Text(
                    text = "报备客源",
                    color = grayAA,
                    fontSize = 14.aSp
                )
                SpacerW(valuePadingLeft)
                Text(
                    text = data.client,
                    fontSize = 14.aSp
                )
                SpacerWeight()
                // The minimum width of 55 keeps short tags from shrinking below that size.
                // drawBehind paints the parallelogram under the content, so the text is drawn on
                // top of the fill.
                Box(
                    modifier = Modifier
                        .sizeIn(minWidth = 55.aDp)
                        .drawBehind {
                            // Passes the fill colour and 3.aDp to the parallelogram drawing helper
                            // on the DrawScope.
                            this.parallelogram(tipColorPair.first, 3.aDp)
                        }
                        ,
                    contentAlignment = Alignment.Center
                ) {
                    // The second positional argument of padding is the vertical padding, so the
                    // text gets 10 on each side and 4 above and below.
                    Text(
                        text = tipText,
                        color = tipColorPair.second,
                        fontSize = 12.aSp,
                        modifier = Modifier.padding(horizontal = 10.aDp,4.aDp)
                    )
                }
            }
            Row(modifier = Modifier.height(height)) {
                Text(
                    text = "报备时间",
                    color = grayAA,
                    fontSize = 14.aSp,
                    maxLines = 1
                )
                SpacerW(valuePadingLeft)
                Text(
                    text = data.date,
                    fontSize = 14.aSp
                )
            }
            Row(modifier = Modifier.height(height)) {
                Text(
                    text = "报备项目",
                    color = grayAA,
                    fontSize = 14.aSp,
                    maxLines = 1
                )
                SpacerW(valuePadingLeft)
                Text(
                    text = data.building,
                    fontSize = 14.aSp
                )
            }
            // This last row is 31 high rather than the shared 30, which adds one to the column
            // total.
            Row(modifier = Modifier.height(31.aDp)) {
                Text(
                    text = "报备人员",
                    color = grayAA,
                    fontSize = 14.aSp,
                    maxLines = 1
                )
                SpacerW(valuePadingLeft)
                Text(
                    text = data.byWhom,
                    fontSize = 14.aSp
                )
            }
            Row {
                SpacerWeight()
                // Setting contentPadding to zero stops the button's default inner padding from
                // eating into its fixed 80 by 30 size.
                Button(
                    onClick = { },
                    modifier = Modifier
                        .padding(top = 3.aDp)
                        .size(80.aDp, 30.aDp),
                    contentPadding = PaddingValues(0.dp)
                ) {
                    
                }
            }
        }
    }
}

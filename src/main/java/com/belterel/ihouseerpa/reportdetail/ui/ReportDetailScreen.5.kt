package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Divider
import androidx.compose.material.Tab
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.MyScrollableTabRow
import com.belterel.ihouseerpa.common.ui.TabRowDefaults.tabIndicatorOffset
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.grayAA

@Composable
fun MyReportDetailScrollableTabRow(
    items: List<MyReportDetailTabItem>,
    selectedIndex: Int,
    onSelect: (Int) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        Arrangement.Top,
        Alignment.Start
    ) {
        // Wrapping content width lets a few tabs sit at the start instead of stretching across,
        // and zero edge padding aligns the first tab with the column edge.
        MyScrollableTabRow(
            selectedTabIndex = selectedIndex,
            modifier = Modifier.wrapContentWidth(),
            backgroundColor = Color.White,
            contentColor = blue42,
            edgePadding = 0.aDp,
            indicator = { tabPositions ->
                // Short underline centred at the bottom of the selected tab
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[selectedIndex])
                        .fillMaxHeight()
                        .background(Color.Transparent),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Divider(
                        modifier = Modifier.width(40.aDp).height(3.dp),
                        color = blue42
                    )
                }
            }
        ) {
            items.forEachIndexed { index, tabItem ->
                val selected = selectedIndex == index
                // Unavailable tabs are greyed and disabled, so onSelect never fires for them; the
                // selected colour still applies if selectedIndex points at one.
                val color = if (tabItem.isAvailable) {
                    Color.Black
                } else {
                    grayAA
                }
                Tab(
                    selected = selected,
                    onClick = { onSelect(index) },
                    enabled = tabItem.isAvailable,
                    selectedContentColor = blue42,
                    unselectedContentColor = color
                ) {
                    // A tab with no text still renders as an empty clickable tab.
                    ReportDetailTabItemContent(tabItem)
                }
            }
        }
        // selectedIndex must be a valid index into items: the indicator and this line both index
        // with it, so an empty list or out-of-range value throws. Only the selected tab's content
        // is composed, below the tab row.
        items[selectedIndex].content.invoke()
    }
}

@Composable
fun ReportDetailBottomBar(
    currentState: ReportState?,
    toEndAction: () -> Unit,
    uploadAction: () -> Unit,
    contactAction: () -> Unit,
) {
    // A null state, or any state without a branch, shows no bottom bar at all.
    when (currentState) {
        // Every branch passes the same three actions; only the upload label and whether
        // the end button shows differ by state.
        ReportState.Valid -> {
            ReportDetailEditToolBar(
                uploadText = "到访附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = false
            )
        }

        ReportState.Payment -> {
            ReportDetailEditToolBar(
                uploadText = "结佣附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = false
            )
        }

        // Visit and Subscribe are the only states that show the end button.
        ReportState.Visit -> {
            ReportDetailEditToolBar(
                uploadText = "认购附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = true
            )
        }

        ReportState.Subscribe -> {
            ReportDetailEditToolBar(
                uploadText = "签约附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = true
            )
        }

        ReportState.Sign -> {
            ReportDetailEditToolBar(
                uploadText = "全款附件上传",
                toEndAction = toEndAction,
                uploadAction = uploadAction,
                contactAction = contactAction,
                toEndEnable = false
            )
        }

        else -> {}
    }
}

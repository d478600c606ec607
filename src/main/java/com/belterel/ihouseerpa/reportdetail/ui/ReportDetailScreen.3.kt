package com.belterel.ihouseerpa.reportdetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.default
import com.belterel.ihouseerpa.common.ext.FileType
import com.belterel.ihouseerpa.reportdetail.data.ReportDetail
import com.belterel.ihouseerpa.reportdetail.data.ReportState
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

@Composable
fun ColumnScope.ReportDetailTabContent(
    data: ReportDetail,
    toEndAction: (() -> Unit)?,
    uploadAction: ((ReportState) -> Unit)?,
    contactAction: ((String) -> Unit)?,
    attachmentClick: ((List<FileType>) -> Unit)? = null,
    syAction: () -> Unit,
    addAmountAction: () -> Unit
) {
    val itemList = listOf(
        MyReportDetailTabItem("报备详情", true) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("到访时间", data.visitDate.default("--"))
                Spacer(Modifier.height(20.aDp))
                // Unlike the other rows, which fall back to "--", a missing visitor count shows a
                // single "-".
                ReportDetailContentItem("人数", data.visitNum?.toString() ?: "-")
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("报备人", data.addName.default("--"))
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("报备人电话", data.addPhone.default("--"))
                Spacer(Modifier.height(20.aDp))
                ReportDetailContentItem("备注", data.remark.default("暂无备注"))
            }
        },
        MyReportDetailTabItem("到访", data.nodeStateInfo?.visit != null) {
            // The `!!` relies on this tab's `valid` flag being false when `visit` is null; it
            // throws only if the tab row composes a tab's content without checking `valid`.
            with(data.nodeStateInfo?.visit!!) {
                ReportVisitCard(this, attachmentClick)
            }
        },
        MyReportDetailTabItem("认购", data.nodeStateInfo?.subscribe != null) {
            with(data.nodeStateInfo?.subscribe!!) {
                ReportSubscribeCard(this, attachmentClick)
            }
        },
        MyReportDetailTabItem("签约", data.nodeStateInfo?.sign!= null) {
            with(data.nodeStateInfo?.sign!!) {
                ReportSignCard(
                    data = this,
                    isHaveSyPermission = data.sy == true,
                    isHaveFyPermission = data.fy == true,
                    isCanToSy = data.syBtn == true,
                    syAmount = data.syAmount,
                    addAmount = data.addAmount,
                    isCanToFy = data.fyBtn == true,
                    syAction = syAction,
                    addAmountAction = addAmountAction,
                    attachmentClick=attachmentClick
                )
            }
        },

        MyReportDetailTabItem("全款", data.nodeStateInfo?.payment != null) {
            with(data.nodeStateInfo?.payment!!) {
                ReportPaymentCard(
                    data.nodeStateInfo?.sign,
                    isHaveSyPermission = data.sy == true,
                    isHaveFyPermission = data.fy == true,
                    isCanToFy = data.fyBtn == true,
                    isCanToSy = data.syBtn == true,
                    syAmount = data.syAmount,
                    addAmount = data.addAmount,
                    syAction = syAction,
                    addAmountAction = addAmountAction,
                    data = this,
                    attachmentClick= attachmentClick
                )
            }
        },
        MyReportDetailTabItem("已结佣", data.nodeStateInfo?.commissionData != null) {
            with(data.nodeStateInfo?.commissionData!!) {
                ReportCommissionCard(
                    data.nodeStateInfo?.sign,
                    isHaveSyPermission = data.sy == true,
                    isHaveFyPermission = data.fy == true,
                    isCanToFy = data.fyBtn == true,
                    isCanToSy = data.syBtn == true,
                    syAmount = data.syAmount,
                    addAmount = data.addAmount,
                    syAction = syAction,
                    addAmountAction = addAmountAction,
                    data = this,
                    attachmentClick=attachmentClick
                )
            }
        }
    )
    // The selected tab index survives configuration changes; it starts at 0, the details tab,
    // which is always valid.
    var selectedIndex by rememberSaveable {
        mutableStateOf(0)
    }
    // The weight lets the tab area take the column's remaining height, so the bottom bar below
    // keeps its own size.
    Box(
        Modifier
            .weight(1f),
        Alignment.TopStart
    ) {
        Box(
            Modifier

                .padding(
                    start = 10.aDp,
                    end = 10.aDp,
                    top = 10.aDp,
                    bottom = 20.aDp
                )
                .clip(RoundedCornerShape(10.aDp))
                .background(Color.White)
                .padding(customPadingLeft),
            Alignment.TopStart


        ) {

            MyReportDetailScrollableTabRow(
                itemList,
                selectedIndex, {
                    selectedIndex = it
                })
        }

    }
    // The bottom bar shows only when `steps` is exactly true (null counts as false) and
    // `followStatus` is not "2"; a null `followStatus` still shows it.
    if (data.steps==true && data.followStatus!="2") {
        ReportDetailBottomBar(
            currentState = data.state,
            toEndAction = { toEndAction?.invoke() },
            uploadAction = { data.state?.let { uploadAction?.invoke(it) } },
            contactAction = { contactAction?.invoke(data.phone.default()) })
    }


}


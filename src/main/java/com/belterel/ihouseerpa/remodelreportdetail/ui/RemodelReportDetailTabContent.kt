/*
 * Builds the tabbed detail view for one remodel report in Jetpack Compose. The entry composable
 * turns a RemodelReportDetail into a fixed list of six tabs: a basic report-info tab, then one tab
 * per follow-up stage read from nodeStateInfo. It hands the tabs to
 * MyReportDetailScrollableTabRow, along with a saved selected index. Each stage tab's content is
 * one of the card composables below. Each card stacks labelled rows from ReportDetailContentItem,
 * and some first show highlighted amount banners. Text values pass through default_ with "--" or
 * "暂无备注" as the argument, so each row gets a string to show.
 */
package com.belterel.ihouseerpa.remodelreportdetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.RemodelReportDetail
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.MerchandiserData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.DesignerData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.DepositData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.ContractData
import com.belterel.ihouseerpa.remodelreportdetail.viewmodel.BalanceData
import com.belterel.ihouseerpa.reportdetail.ui.MyReportDetailTabItem
import com.belterel.ihouseerpa.reportdetail.ui.MyReportDetailScrollableTabRow
import com.belterel.ihouseerpa.reportdetail.ui.ReportDetailContentItem
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.customPadingLeft

/**
 * The ColumnScope receiver means this can only be called from inside a Column; the body itself
 * places a single Box and uses no ColumnScope members.
 */
@Composable
fun ColumnScope.RemodelReportDetailTabContent(
    data: RemodelReportDetail
) {
    // The list is rebuilt on every recomposition, and its order fixes each tab's index. The first
    // tab always passes true as its flag. The five stage tabs pass whether their nodeStateInfo
    // entry is non-null.
    val list = listOf(
        MyReportDetailTabItem(
            "报备详情", true
        ) {
            // Five report fields are shown, each preceded by a 20-unit gap: time, company,
            // reporter name, reporter phone and remark. Only the remark uses "暂无备注" instead of
            // "--".
            Column {

                Spacer(modifier = Modifier.height(20.aDp))
                ReportDetailContentItem("报备时间", data.createTime.default_("--"))
                Spacer(modifier = Modifier.height(20.aDp))
                ReportDetailContentItem("装修公司", data.sysOrgCode_Title.default_("--"))
                Spacer(modifier = Modifier.height(20.aDp))
                ReportDetailContentItem("报备人", data.addName.default_("--"))
                Spacer(modifier = Modifier.height(20.aDp))
                ReportDetailContentItem("报备人电话", data.addPhone.default_("--"))
                Spacer(modifier = Modifier.height(20.aDp))
                ReportDetailContentItem("备注", data.remark.default_( "暂无备注"))

            }
        },
        MyReportDetailTabItem("业务跟单", data.nodeStateInfo?.merchandiser != null) {
            // The content uses !! on nodeStateInfo and on the stage entry, so it throws if it runs
            // while either is null. The flag beside it is the same null check, and the four tabs
            // below follow the same pattern.
            RemodelReportMerchandiserCard(
                data.nodeStateInfo!!.merchandiser!!
            )
        },
        MyReportDetailTabItem("设计师跟单", data.nodeStateInfo?.designer != null) {
            RemodelReportDesignerCard(
                data.nodeStateInfo!!.designer!!
            )
        },
        MyReportDetailTabItem("缴纳定金", data.nodeStateInfo?.deposit != null) {
            RemodelReportDepositCard(
                data.nodeStateInfo!!.deposit!!
            )
        },
        MyReportDetailTabItem("签订合同", data.nodeStateInfo?.contract != null) {
            RemodelReportContractCard(
                data.nodeStateInfo!!.contract!!
            )
        },
        MyReportDetailTabItem("前期款到位", data.nodeStateInfo?.balance != null) {
            RemodelReportBalanceCard(
                data.nodeStateInfo!!.balance!!
            )
        },
    )
    // rememberSaveable keeps the chosen tab across recreation such as rotation. It starts at 0,
    // the report-info tab, and indexes into list.
    var selectedIndex by rememberSaveable {
        mutableStateOf(0)
    }

    // Modifier order matters here. The first padding sits outside the clip and background, so it
    // leaves a 10/10/10/20 margin around the white rounded card. The padding after background
    // insets the tab row inside the white area.
    Box(
        modifier = Modifier
            .padding(
                start = 10.aDp,
                top = 10.aDp,
                end = 10.aDp,
                bottom = 20.aDp
            )
            .clip(RoundedCornerShape(10.aDp))
            .background(Color.White)
            .padding(customPadingLeft)
    ) {
        // The tab row holds no selection of its own; onSelect writes the index back here, which
        // triggers recomposition with the new selectedIndex.
        MyReportDetailScrollableTabRow(
            items = list,
            selectedIndex = selectedIndex,
            onSelect = {
                selectedIndex = it
            }
        )
    }
}

/**
 * Shows the business follow-up stage as five labelled rows, each 20 units below the previous one,
 * all read from the gd_ fields.
 */
@Composable
fun RemodelReportMerchandiserCard(
    data: MerchandiserData
) {
    Column {
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("业务跟单人员", data.gd_user_name.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("装修地址", data.gd_address.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作人", data.gd_createBy.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作时间", data.gd_createTime.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("备注信息", data.gd_user_remark.default_("--"))
    }
}

/**
 * Lays out the designer follow-up stage in the same five-row pattern as the merchandiser card,
 * reading the sjsgd_ fields instead.
 */
@Composable
fun RemodelReportDesignerCard(
    data: DesignerData
) {
    Column {
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("设计师跟单人", data.sjsgd_user_name.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("装修地址", data.sjsgd_address.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作人", data.sjsgd_createBy.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作时间", data.sjsgd_createTime.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("备注信息", data.sjsgd_user_remark.default_("--"))
    }
}

/**
 * Shows the deposit stage as a 325×50 amount banner followed by five labelled rows read from the
 * jndj_ fields.
 */
@Composable
fun RemodelReportDepositCard(
    data: DepositData
) {
    Column(
        
    ) {
        Spacer(modifier = Modifier.height(20.aDp))
        // Inside the fixed-size Box, the image fills the whole area, and the two Texts are drawn
        // over it in declaration order, aligned to its vertical centre.
        Box(modifier = Modifier.size(325.aDp, 50.aDp)) {
            Image(
                painter = painterResource(id = R.mipmap.bg_djy),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // The 51-unit start padding places the label past the left part of the background
            // image.
            Text(
                text = "定金金额",
                modifier = Modifier
                    .padding(start = 51.aDp)
                    .align(Alignment.CenterStart),
                fontSize = 14.aSp
            )

                // The amount is prefixed with "￥", so an input of "5000" renders as ￥5000. A "--"
                // from default_ would render as ￥--.
                Text(
                    "￥${data.jndj_amount.default_("--")}",
                    modifier = Modifier
                        .padding(end = 11.aDp)
                        .align(Alignment.CenterEnd),
                    color = blue42,
                    fontSize = 18.aSp,
                    fontStyle = FontStyle.Italic,
                    fontWeight = FontWeight.Bold,
                    textDecoration = TextDecoration.Underline
                )
        }
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("预计装修费用", data.jndj_money.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("装修地址", data.jndj_address.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作人", data.jndj_createBy.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作时间", data.jndj_createTime.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("备注信息", data.jndj_remark.default_("--"))
    }
}

/**
 * Shows the signed-contract stage, with the same banner layout as the deposit card around
 * qdht_total_amount. It is followed by nine rows covering customer, address parts, signing time,
 * operator, operation time and remark.
 */
@Composable
fun RemodelReportContractCard(
    data: ContractData
) {
    Column(

    ) {
        Spacer(modifier = Modifier.height(20.aDp))
        // The banner uses the same bg_djy background and 325×50 size as the deposit card, so the
        // two stages look alike.
        Box(modifier = Modifier.size(325.aDp, 50.aDp)) {
            Image(
                painter = painterResource(id = R.mipmap.bg_djy),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            Text(
                text = "合同总金额",
                modifier = Modifier
                    .padding(start = 51.aDp)
                    .align(Alignment.CenterStart),
                fontSize = 14.aSp
            )

            // The total is shown as "￥" plus the default_ result of qdht_total_amount, styled
            // bold, italic, underlined and blue42 at 18 units.
            Text(
                "￥${data.qdht_total_amount.default_("--")}",
                modifier = Modifier
                    .padding(end = 11.aDp)
                    .align(Alignment.CenterEnd),
                color = blue42,
                fontSize = 18.aSp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        }
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("客户姓名", data.qdht_user_name.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("装修地址", data.qdht_address.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("楼栋号", data.qdht_building.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("单元号", data.qdht_unit.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("门牌号", data.qdht_door_num.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("合同签订时间", data.qdht_sign_time.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作人", data.qdht_createBy.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作时间", data.qdht_createTime.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("备注信息", data.qdht_remark.default_("--"))
    }
}

/**
 * Shows the early-payment stage with two stacked banners, an amount and a ratio, then three rows
 * for operator, operation time and remark.
 */
@Composable
fun RemodelReportBalanceCard(
    data: BalanceData
) {
    Column(

    ) {
        Spacer(modifier = Modifier.height(20.aDp))
        Box(modifier = Modifier.size(325.aDp, 50.aDp)) {
            Image(
                painter = painterResource(id = R.mipmap.bg_djy),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // The label text here is the same string used in the contract card, while the value
            // shown beside it is qqkdw_amount.
            Text(
                text = "合同总金额",
                modifier = Modifier
                    .padding(start = 51.aDp)
                    .align(Alignment.CenterStart),
                fontSize = 14.aSp
            )

            // Same "￥"-prefixed amount rendering as the other banners, reading qqkdw_amount.
            Text(
                "￥${data.qqkdw_amount.default_("--")}",
                modifier = Modifier
                    .padding(end = 11.aDp)
                    .align(Alignment.CenterEnd),
                color = blue42,
                fontSize = 18.aSp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        }
        // A 15-unit gap, smaller than the 20 used elsewhere, separates the two banners.
        Spacer(modifier = Modifier.height(15.aDp))
        // This second banner uses the bg_bl background instead of bg_djy. Its label and value are
        // positioned the same way as the first banner's.
        Box(modifier = Modifier.size(325.aDp, 50.aDp)) {
            Image(
                painter = painterResource(id = R.mipmap.bg_bl),
                contentDescription = null,
                modifier = Modifier.fillMaxSize()
            )
            // Labels the ratio value. In the Text below, the parsed Float is multiplied by 100 and
            // printed with Float's toString, so "0.5" shows as 50.0% and null or "abc" shows as
            // 0.0%.
            Text(
                text = "前期款到位金比例",
                modifier = Modifier
                    .padding(start = 51.aDp)
                    .align(Alignment.CenterStart),
                fontSize = 14.aSp
            )

            // Ratio is stored as a fraction; shown as a percentage, 0 when missing or unparsable
            Text(
                "${(data.qqkdw_bl?.toFloatOrNull()?:0F)*100}%",
                modifier = Modifier
                    .padding(end = 11.aDp)
                    .align(Alignment.CenterEnd),
                color = blue42,
                fontSize = 18.aSp,
                fontStyle = FontStyle.Italic,
                fontWeight = FontWeight.Bold,
                textDecoration = TextDecoration.Underline
            )
        }
        // The rows after the banners read only the qqkdw_ operator, time and remark fields, each
        // with "--" passed to default_.
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作人", data.qqkdw_createBy.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("操作时间", data.qqkdw_createTime.default_("--"))
        SpacerH(height = 20.aDp)
        ReportDetailContentItem("备注信息", data.qqkdw_remark.default_("--"))
    }
}

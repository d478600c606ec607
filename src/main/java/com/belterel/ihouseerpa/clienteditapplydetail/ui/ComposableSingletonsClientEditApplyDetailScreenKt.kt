/*
 * Holds shared composable lambdas for the client edit apply detail screen. lambda_1 renders one
 * ClientEditApplyDetail as a list item by stacking cards in a column. lambda_2 and lambda_3 supply
 * the text labels for the reject and approve actions in a row.
 */
package com.belterel.ihouseerpa.clienteditapplydetail.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.clienteditapplydetail.viewmodel.ClientEditApplyDetail
import com.belterel.ihouseerpa.common.ext.default

object ClientEditApplyDetailScreenSingletons {

    /**
     * Cards are stacked top to bottom: the brief card always, then info cards for whichever of
     * preInfo and afterInfo are non-null, then an optional type card and an optional review card.
     */
    internal val lambda_1: @Composable LazyItemScope.(ClientEditApplyDetail) -> Unit = { item ->
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
        ) {
            ClientEditApplyDetailBriefCard(
                item
            )
            if (item.preInfo != null) {
                ClientEditApplyDetailInfoCard(
                    "变更前基本信息",
                    false,
                    item.preInfo,
                    item.afterInfo
                )
            }
            if (item.afterInfo != null) {
                // The flag is true only when a pre-change card was also drawn above it. Both info
                // cards receive both snapshots, so either card can compare against the other.
                ClientEditApplyDetailInfoCard(
                    "变更后基本信息",
                    item.preInfo != null,
                    item.preInfo,
                    item.afterInfo
                )
            }
            // Types "4" through "7" each pick one background image for the type card. "1", "3" and
            // any other value add no card.
            when (item.type) {
                "1" -> {
                }

                "3" -> {
                }

                "4" -> {
                    ClientEditApplyTypeCard(
                        com.belterel.ihouseerpa.R.mipmap.bg_yx
                    )
                }

                "5" -> {
                    ClientEditApplyTypeCard(
                        com.belterel.ihouseerpa.R.mipmap.bg_zwwx
                    )
                }

                "6" -> {
                    ClientEditApplyTypeCard(
                        com.belterel.ihouseerpa.R.mipmap.bg_delete
                    )
                }

                "7" -> {
                    ClientEditApplyTypeCard(
                        com.belterel.ihouseerpa.R.mipmap.bg_yjss
                    )
                }

                else -> {

                }
            }
            // The review card shows only for shStatus "2" or "3". Each review field is given "--"
            // as its default.
            if (item.shStatus == "2" || item.shStatus == "3") {
                ClientEditCheckInfoCard(
                    item.shDate.default("--"),
                    item.shr_Title.default("--"),
                    item.shStatus_Title.default("--"),
                    item.reason.default("--")
                )
            }
        }
    }

    /**
     * Label for the reject button's row content.
     */
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text(
            text = "驳回",
        )
    }

    /**
     * Label for the approve button's row content.
     */
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text(
            text = "审核通过",
        )
    }
}

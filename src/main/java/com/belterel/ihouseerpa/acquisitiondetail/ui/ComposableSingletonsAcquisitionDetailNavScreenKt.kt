/*
 * Holds composable lambdas for the acquisition detail screen: one renders an item in a lazy list,
 * and two render row labels at size 14.aSp.
 */
package com.belterel.ihouseerpa.acquisitiondetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

import com.belterel.ihouseerpa.acquisition.model.AcquisitionItem
import com.belterel.ihouseerpa.common.ext.aSp

internal object AcquisitionDetailNavScreenSingletons {
    /**
     * Emits the brief and then the info card for the same item.
     */
    internal val lambda_1: @Composable LazyItemScope.(AcquisitionItem) -> Unit = { item ->
        AcquisitionDetailBrief(item)
        AcquisitionDetailInfoCard(item)
    }
    internal val lambda_2: @Composable RowScope.() -> Unit = {
        Text("完善客户信息", fontSize = 14.aSp)
    }
    internal val lambda_3: @Composable RowScope.() -> Unit = {
        Text("联系客源", fontSize = 14.aSp)
    }
}

package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.ui.theme.gray66

/**
 [CommissionInfoScreenComposableSingletons] 的单例
 */
internal object CommissionInfoScreenComposableSingletons {

    /**
     * ComposableLambda class for lambda_1.
     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */

    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text("查看详情", fontSize = 12.aSp, color = gray66)
        Icon(
            imageVector = Icons.Default.KeyboardArrowRight,
            null, modifier = Modifier.size(13.aDp), tint = gray66
        )
    }
}

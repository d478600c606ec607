package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

/**
 [SameInfoScreenComposableSingletons] 的单例
 */
internal object SameInfoScreenComposableSingletons {

    /**
     * ComposableLambda class for lambda_1.
     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = {
        Text("更多同房源信息")
    }
}

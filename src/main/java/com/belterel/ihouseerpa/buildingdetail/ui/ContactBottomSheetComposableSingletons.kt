package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ui.SpacerH
import com.belterel.ihouseerpa.ui.theme.gray66

/**
 [ContactBottomSheetComposableSingletons] 的单例
 */
internal object ContactBottomSheetComposableSingletons {

    /**
     * ComposableLambda class for lambda_1.
     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */
    internal var lambda_1: @Composable () -> Unit = {
        // 关闭按钮
        Icon(
            imageVector = Icons.Default.Close, null,
            modifier = Modifier.size(18.aDp),
            tint = gray66
        )
    }


    /**
     * ComposableSingletons class for lambda_2.

     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */
    internal var lambda_2: @Composable LazyItemScope.() -> Unit = {
        SpacerH(10.aDp)
    }

    /**
     * ComposableSingletons class for lambda_3.
     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */
    internal var lambda_3: @Composable LazyItemScope.() -> Unit = {
        SpacerH(25.aDp)
    }

    /**
     * ComposableSingletons class for lambda_4.
     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */
    internal var lambda_4: @Composable () -> Unit = {
    }
}

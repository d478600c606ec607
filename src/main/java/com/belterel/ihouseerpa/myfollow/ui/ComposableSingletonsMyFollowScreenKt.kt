/*
 * Holds four shared composable lambdas: two LazyItemScope items that show the centered load-more
 * end and loading states, and two RowScope labels, 编辑跟进 and 查看客源, at 14.aSp in normal weight.
 */
package com.belterel.ihouseerpa.myfollow.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading

object ComposableSingletonsMyFollowScreenKt {
    /**
     * Passes Center alignment to LoadMoreEnd.
     */
    @JvmField
    var lambda_1: @Composable LazyItemScope.() -> Unit = {
        LoadMoreEnd(Alignment.Companion.Center)
    }

    /**
     * Same as lambda_1, but calls LoadMoreLoading.
     */
    @JvmField
    var lambda_2: @Composable LazyItemScope.() -> Unit = {
        LoadMoreLoading(Alignment.Companion.Center)
    }

    /**
     * Unlike the 保存 labels, this text sets no bold weight.
     */
    @JvmField
    var lambda_3: @Composable RowScope.() -> Unit = {
        Text(text = "编辑跟进", fontSize = 14.aSp)
    }

    @JvmField
    var lambda_4: @Composable RowScope.() -> Unit = {
        Text(text = "查看客源", fontSize = 14.aSp)
    }
}

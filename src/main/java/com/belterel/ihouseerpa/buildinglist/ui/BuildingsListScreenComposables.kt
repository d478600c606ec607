/*
 * Holds three prebuilt composable lambdas for the buildings list screen: a blue42 12.aSp "添加报备"
 * label for row-scoped content, and two lazy-list item bodies showing LoadMoreEnd or
 * LoadMoreLoading. Each is built once with the object and reused on every read.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ui.LoadMoreEnd
import com.belterel.ihouseerpa.common.ui.LoadMoreLoading
import com.belterel.ihouseerpa.ui.theme.blue42

@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$BuildingsListScreenKt` {

    internal var `lambda-1`: @Composable RowScope.() -> Unit = composableLambdaInstance(
        -985538429,
        false,
        @Composable fun RowScope.() { Text(text = "添加报备", color = blue42, fontSize = 12.aSp) }
    ) as @Composable RowScope.() -> Unit

    /**
     * The LazyItemScope receiver lets these be passed as lazy-list item content. This entry and
     * the next differ only in which composable they render, and both pass Alignment.Center.
     */
    internal var `lambda-2`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        -985534483,
        false,
        @Composable fun LazyItemScope.() { LoadMoreEnd(Alignment.Center) }
    ) as @Composable LazyItemScope.() -> Unit

    internal var `lambda-3`: @Composable LazyItemScope.() -> Unit = composableLambdaInstance(
        -985534742,
        false,
        @Composable fun LazyItemScope.() { LoadMoreLoading(Alignment.Center) }
    ) as @Composable LazyItemScope.() -> Unit
}

/*
 * Holds three shared composable row contents, each drawing one bold 14-size text label (unbind,
 * reject, approve) for use inside a row, such as a button's content.
 */
package com.belterel.ihouseerpa.bindcheck

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

import com.belterel.ihouseerpa.common.ext.aSp

object BindCheckDetailScreenSingletons {
    /**
     * Each label is an internal var, so any code in this module can reassign the shared content.
     */
    internal var lambda_1: @Composable RowScope.() -> Unit = { Text(text = "解除绑定", fontSize = 14.aSp, fontWeight = FontWeight.Bold) }

    internal var lambda_2: @Composable RowScope.() -> Unit = { Text(text = "驳回", fontSize = 14.aSp, fontWeight = FontWeight.Bold) }

    internal var lambda_3: @Composable RowScope.() -> Unit = { Text(text = "审核通过", fontSize = 14.aSp, fontWeight = FontWeight.Bold) }
}

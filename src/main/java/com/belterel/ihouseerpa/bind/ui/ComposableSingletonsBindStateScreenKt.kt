/*
 * Holds three prebuilt Row-scoped composables, each drawing white text at font size 16.aSp, with
 * the labels "重新申请" (reapply), "解绑" (unbind) and "变更" (change). They differ only in label, and as
 * internal values they can be used only within this module.
 */
package com.belterel.ihouseerpa.bind.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import com.belterel.ihouseerpa.common.ext.aSp

object `ComposableSingletons$BindStateScreenKt` {
  internal val lambda_1: @Composable RowScope.() -> Unit = {
    Text(
      text = "重新申请",
      color = Color.White,
      fontSize = 16.aSp,
    )
  }

  internal val lambda_2: @Composable RowScope.() -> Unit = {
    Text(
      text = "解绑",
      color = Color.White,
      fontSize = 16.aSp,
    )
  }

  internal val lambda_3: @Composable RowScope.() -> Unit = {
    Text(
      text = "变更",
      color = Color.White,
      fontSize = 16.aSp,
    )
  }
}

/*
 * Keeps one composable lambda as a field so the same save label instance is reused whenever the
 * screen recomposes.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belterel.ihouseerpa.common.ext.aSp

internal final object ComposableSingletonsCreateNewHouseReportScreen {
  /**
   * Shows 保存 (save) at size 16 through aSp; it takes RowScope content and reads no state.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985545094,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "保存", fontSize = 16.aSp)
  }
) as Function3<RowScope, Composer, Int, Unit>
}

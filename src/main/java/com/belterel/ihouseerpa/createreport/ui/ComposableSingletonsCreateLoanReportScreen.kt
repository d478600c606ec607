/*
 * Keeps a single shared composable lambda for the save label, built once instead of on each
 * recomposition.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belterel.ihouseerpa.common.ext.aSp

internal final object ComposableSingletonsCreateLoanReportScreen {
  /**
   * RowScope content showing 保存 (save) at size 16 through aSp, under its own key with tracking
   * off.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985543115,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "保存", fontSize = 16.aSp)
  }
) as Function3<RowScope, Composer, Int, Unit>
}

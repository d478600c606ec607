/*
 * Stores a single composable lambda for a save label, allocated once and shared by later
 * compositions.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belterel.ihouseerpa.common.ext.aSp

internal final object ComposableSingletonsCreateRemodelReportScreen {
  /**
   * RowScope content with 保存 (save) at size 16 through aSp; its key differs from the other save
   * labels.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985545334,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "保存", fontSize = 16.aSp)
  }
) as Function3<RowScope, Composer, Int, Unit>
}

/*
 * Holds one reusable composable lambda, created once so every caller shares the same instance
 * across recompositions.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belterel.ihouseerpa.common.ext.aSp

internal final object ComposableSingletonsCommissionCard {
  /**
   * RowScope content showing 我知道了 (got it) at size 16 through aSp; tracking is off because the
   * text never changes.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985531138,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "我知道了", fontSize = 16.aSp)
  }
) as Function3<RowScope, Composer, Int, Unit>
}

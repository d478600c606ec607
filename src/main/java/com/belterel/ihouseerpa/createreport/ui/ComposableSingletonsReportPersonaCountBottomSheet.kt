/*
 * Holds one reusable composable lambda that takes only the Composer and change flags.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

internal final object ComposableSingletonsReportPersonaCountBottomSheet {
  /**
   * The body is empty, so invoking it emits no UI wherever a composable slot must be filled.
   */
  internal val lambda_1: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -985531850,
    false,
    @Composable
    @JvmSerializableLambda
    { composer: Composer, changed: Int ->
  }
) as Function2<Composer, Int, Unit>
}

/*
 * Holds four ready-made composable lambdas, each showing one fixed label, built once as object
 * fields so callers reuse the same instance on every recomposition. Each is wrapped by
 * composableLambdaInstance with its own integer key and false for tracking, since no body reads
 * changing state.
 */
package com.belterel.ihouseerpa.createreport.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import com.belterel.ihouseerpa.common.ext.aSp

internal final object ComposableSingletonsChooseProjectScreen {
  /**
   * Shows 确定 (confirm) at size 14 through aSp; the other labels in this object keep the default
   * text size.
   */
  internal val lambda_1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985542605,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "确定", fontSize = 14.aSp)
  }
) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985541960,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "更改")
  }
) as Function3<RowScope, Composer, Int, Unit>
  internal val lambda_3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
    -985541430,
    false,
    @Composable
    @JvmSerializableLambda
    { it: RowScope, composer: Composer, changed: Int ->
    Text(text = "返回")
  }
) as Function3<RowScope, Composer, Int, Unit>
  /**
   * Takes no RowScope, so it fits a plain composable slot; it shows the prompt asking whether to
   * save the selected projects.
   */
  internal val lambda_4: Function2<Composer, Int, Unit> = composableLambdaInstance(
    -985541719,
    false,
    @Composable
    @JvmSerializableLambda
    { composer: Composer, changed: Int ->
    Text(text = "是否保存已选项目")
  }
) as Function2<Composer, Int, Unit>
}

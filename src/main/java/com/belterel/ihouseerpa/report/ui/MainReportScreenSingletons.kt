/*
 * Holds two composable slots for the main report screen: one renders nothing, the other draws a
 * white search icon.
 */
package com.belterel.ihouseerpa.report.ui

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.belterel.ihouseerpa.common.ext.aDp

internal object MainReportScreenSingletons {
  /**
   * Renders nothing, for a slot that must be filled but should stay blank.
   */
  val lambda_1: @Composable (() -> Unit) = { }

  val lambda_2: @Composable (() -> Unit) = @Composable {
    // A null content description marks the icon as decorative, so accessibility services skip it.
    Icon(Icons.Rounded.Search,
        contentDescription = null,
        modifier = Modifier.size(20.aDp),
        tint = Color.White)
  }
}

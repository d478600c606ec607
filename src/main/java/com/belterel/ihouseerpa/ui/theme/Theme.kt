/*
 * Wraps content in a MaterialTheme that uses the light, single-accent palette and the shared
 * Typography, and defines matching left and right padding.
 */
package com.belterel.ihouseerpa.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import com.belterel.ihouseerpa.common.ext.aDp

/**
 * Primary, secondary and secondaryVariant share blue42, so Material components use one accent
 * everywhere.
 */
private val LightColorScheme = lightColors(
    primary = blue42,
    secondary = blue42,
    secondaryVariant = blue42
)

/**
 * Both sides use the same 15.aDp, so content padded with these stays centred.
 */
val customPadingLeft = 15.aDp
val customPadingRight = 15.aDp

@Composable
fun IHouseERPATheme(
    content: @Composable () -> Unit
) {
    // The light palette is used whatever the system dark-mode setting.
    val colorScheme = LightColorScheme
    val view = LocalView.current

    MaterialTheme(
        colors = colorScheme,
        typography = Typography,
        content = content
    )
}

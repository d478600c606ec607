package com.belterel.ihouseerpa.ui.theme

import androidx.compose.material.MaterialTheme
import androidx.compose.material.lightColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import com.belterel.ihouseerpa.common.ext.ADp

/**
 * Primary, secondary and secondaryVariant share Blue42, so Material components use one accent
 * everywhere.
 */
private val LightColorScheme = lightColors(
    primary = Blue42,
    secondary = Blue42,
    secondaryVariant = Blue42
)

val CustomPadingLeft = 15.ADp
val CustomPadingRight = 15.ADp

@Composable
fun IHouseERPATheme(
    content: @Composable () -> Unit
) {
    // Only the light scheme is applied; system dark mode does not change colors.
    val colorScheme = LightColorScheme
    val view = LocalView.current

    MaterialTheme(
        colors = colorScheme,
        typography = Typography,
        content = content
    )
}

package com.belterel.ihouseerpa.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.belterel.ihouseerpa.R

/** The material type scale the theme hands on; body text is 16 sp. */
val Typography = Typography(
    body1 = TextStyle(fontFamily = FontFamily.Default, fontWeight = FontWeight.Normal, fontSize = 16.sp)
)

/** The medium weight font the remodel forms use for their submit button. */
val PingFangSCMedium = FontFamily(Font(R.font.pingfang_sc_medium, FontWeight.Medium))

package com.belterel.ihouseerpa.ui.theme

import androidx.compose.ui.graphics.Color
import kotlin.random.Random

/**
 * The 80 variants are lighter tones and the 40 variants darker tones of the same hues.
 */
val Purple80 = Color(0xFFD0BCFF)
val PurpleGrey80 = Color(0xFFCCC2DC)
val Pink80 = Color(0xFFEFB8C8)

val Purple40 = Color(0xFF6650a4)
val PurpleGrey40 = Color(0xFF625b71)
val Pink40 = Color(0xFF7D5260)

/**
 * Names follow the leading hex digits of the value, e.g. grayEC is 0xECECEC; digits repeat across
 * hues, so BlueEC and grayEC differ.
 */
val grayEC = Color(0xFFECECEC)
val gray66 = Color(0xFF666666)
val Gray33 = Color(0xFF333333)
val grayF5 = Color(0xFFF5F5F5)
val grayF6 = Color(0xFFF6F6F6)
val grayF9 = Color(0xFFF9F9F9)
val gray99 = Color(0xFF999999)
val grayE5 = Color(0xFFE5E5E5)
val GrayEE = Color(0xFFEEEEEE)
val GrayF0 = Color(0xFFF0F0F0)
val grayF0F3 = Color(0xFFF0F3F8)
val grayAA = Color(0xFFAAAAAA)
val gray60 = Color(0xFF60667B)

val blueEB = Color(0xFFEBEFFF)
val BlueEC = Color(0xFFECF0FD)
val BlueED = Color(0xFFEDF0FD) // 浅蓝
val blueE6 = Color(0xFFE6EAF6) // 浅蓝
val blue52 = Color(0xFF52A2FC) // 亮蓝
val blue42 = Color(0xFF426FEC) // 深蓝
val blue41 = Color(0xFF415B7F)
val blue12 = Color(0xFF121145)
val blueF3 = Color(0xFFF3F6FB)
val blueEA = Color(0xFFEAF2FF)

val brown51 = Color(0xFF51473B)
val brown5B = Color(0xFF5B3200)
val brown32 = Color(0xFF343132)

val redE8 = Color(0xFFE82D27)

val GreenE7 = Color(0xFFE7F9F5)

val Green15 = Color(0xFF15D6B8)
val Green13 = Color(0xFF13B2B7)
val green17 = Color(0xFF17C59F)

val orangeFFE5 = Color(0xFFFFE5C3)
val OrangeFFF0 = Color(0xFFFFF0ED)
val orangeFB = Color(0xFFFB6B53)

/**
 * Channels come from nextInt(255), so each lies in 0..254 and full 255 is never produced. Alpha is
 * left at its default, fully opaque.
 */
fun randomColor(): Color {
    return Color(
        Random.nextInt(255),
        Random.nextInt(255),
        Random.nextInt(255)
    )
}

// Colours named by their callers: the list's mask and action text, the brand blue, a pill fill
// and a footer grey.
val maskColor = Color(0xFF426FEC)
val primaryBlueColor = Color(0xFF426FEC)
val yellowF7 = Color(0xFFF7F0E2)
val grayAC = Color(0xFFACACAC)

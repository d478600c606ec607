/*
 * Formatting and unit helpers: screen-width-scaled dp and sp sizes, token and dollar amount
 * strings, hex parsing, durations, timestamps, file sizes and a floor modulo. Float and Double
 * amounts become BigDecimal first, and every amount goes through the fixed-decimal format with
 * optional trailing-zero trimming.
 */
package com.belterel.ihouseerpa.common.ext

import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.math.BigDecimal
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.log10
import kotlin.math.pow
import kotlin.time.DurationUnit
import kotlin.time.toDuration

val appBarHeight: Dp = 44.dp

// Scales a value designed for a 375dp-wide screen to the current screen width
val Number.aDp: Dp
    get() {
        // System Resources need no Context, so these sizes use the system display metrics.
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenWidth: Float = displayMetrics.widthPixels / displayMetrics.density

        return (this.toFloat() * screenWidth / 375).dp
    }

/**
 * Same scaling as aDp, in sp; at 1080 px and density 2.75 the width is about 392.7, so 16.aSp is
 * about 16.76.sp.
 */
val Number.aSp: TextUnit
    get() {
        val displayMetrics: DisplayMetrics = Resources.getSystem().displayMetrics
        val screenWidth: Float = displayMetrics.widthPixels / displayMetrics.density

        return (this.toFloat() * screenWidth / 375).sp
    }

fun Float.humanizeToken(): String {
    return this.toBigDecimal().humanizeToken()
}

fun Float.humanizeDollar(): String {
    return this.toBigDecimal().humanizeDollar()
}

fun Double.humanizeToken(): String {
    return this.toBigDecimal().humanizeToken()
}

fun Double.humanizeDollar(): String {
    return this.toBigDecimal().humanizeDollar()
}

/**
 * 1.5 prints "1.5"; 0.0000005, exactly 0.000001 and any negative value print "<0.000001".
 */
fun BigDecimal.humanizeToken(): String {
    return when {
        this > BigDecimal.ONE -> this.format(6)
        this > BigDecimal.valueOf(0.000001) -> this.format(6)
        // Compared by sign, so a zero of any scale, such as 0.00, prints as "0".
        this.signum() == 0 -> "0"
        else -> "<0.000001"
    }
}

fun BigDecimal.humanizeDollar(): String {
    // Values at or below 0.01, including negatives, print "$0"; 12.345 prints "$12.35", with zeros
    // kept.
    return "$" + if (this > BigDecimal.valueOf(0.01)) this.format(2, false) else "0"
}

/**
 * Rounds through %f with the default locale; 2.5.format(2) gives "2.5", or "2.50" without
 * trimming.
 */
fun Double.format(digits: Int, trimTrailingZero: Boolean = true) = String.format("%.${digits}f", this).run {
    if (trimTrailingZero) trimTrailingZero() else this
}

fun Float.format(digits: Int, trimTrailingZero: Boolean = true) = String.format("%.${digits}f", this).run {
    if (trimTrailingZero) trimTrailingZero() else this
}

fun BigDecimal.format(digits: Int, trimTrailingZero: Boolean = true) = String.format("%.${digits}f", this).run {
    if (trimTrailingZero) trimTrailingZero() else this
}

/**
 * Without "0x" the whole string is parsed; "0x1f" gives 31, and input outside Long range throws
 * NumberFormatException.
 */
fun String.fromHexString(): BigDecimal =
    this.substringAfter("0x")
        .toLong(16)
        .toBigDecimal()

/**
 * Only strings with a dot change, so "100" stays; "2.000" becomes "2." and then "2".
 */
fun String.trimTrailingZero(): String {
    if (!this.contains("."))
        return this
    return this.replace("0*$".toRegex(),"").replace("\\.$".toRegex(),"")
}

/**
 * 90 minutes gives "1h 30m".
 */
fun Number.humanizeMinutes(): String {
    return this.toDouble().toDuration(DurationUnit.MINUTES).toString()
}

fun Long.humanizeTimestamp(): String {
    val date = Date(this)
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
    return format.format(date)
}

/**
 * exp is the power of 1000; 1500000 gives exp 2, index 1, "1.5 MB".
 */
fun Long.humanizeFileSize(): String {
    if (this < 1000) return "${this} B"
    val exp = (log10(this.toDouble()) / log10(1000.0)).toInt()
    return String.format("%.1f %sB", this / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1])
}

/**
 * Result takes the sign of other: -7 floorMod 3 is -7 - (-3 * 3) = 2; a zero divisor returns the
 * receiver.
 */
fun Int.floorMod(other: Int) = when (other) {
    0 -> this
    else -> this - floorDiv(other) * other
}

fun Float?.toSting(default:String):String{
    return  this?.toString() ?: default
}

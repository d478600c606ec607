package com.belterel.ihouseerpa.common.ext

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The date written with the given pattern, e.g. "yyyy-MM-dd", in the device's time zone.
 */
fun Date.getFormatString(pattern: String): String = SimpleDateFormat(pattern, Locale.getDefault()).format(this)

/**
 * Without this name, Java would see two static getFormatString(Date, String) methods in the same
 * class and fail to compile.
 */
@JvmName("formatStringOf")
fun getFormatString(date: Date, pattern: String): String = date.getFormatString(pattern)

/**
 * The same time of day, the given number of calendar days later (earlier when negative).
 */
fun Date.plusDays(days: Int): Date = Calendar.getInstance().run {
    time = this@plusDays
    // Adding to DAY_OF_MONTH rolls over month and year ends. For example, the last day of a month
    // plus 1 gives the first day of the next month.
    add(Calendar.DAY_OF_MONTH, days)
    time
}

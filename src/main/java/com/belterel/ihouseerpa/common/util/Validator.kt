/*
 * Accepts only eleven-digit strings starting with 1, second digit 3–9.
 */
package com.belterel.ihouseerpa.common.util

object Validator {

    fun isPhone(value: String): Boolean {
        val regex = Regex("^1[3456789]\\d{9}$")
        return regex.matches(value)
    }
}

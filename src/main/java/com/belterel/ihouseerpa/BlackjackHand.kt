/*
 * Pairs a name with a mutable age; equality compares both.
 */
package com.belterel.ihouseerpa

data class BlackjackHand(val name: String, var age: Int)

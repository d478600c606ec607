/*
 * Holds a commission rule; every field is nullable and only standardTitle can be reassigned.
 */
package com.belterel.ihouseerpa.createreport.model

data class CommissionRule(
	val id: String?,
	val title: String?,
	var standardTitle: String?,
	val standard: Float?,
	val standardType: String?,
	val day: String?,
	val dfday: String?,
	val content: String?,
) {

}

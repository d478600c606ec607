/*
 * Holds one project entry; every field is nullable, and rule can embed its CommissionRule.
 */
package com.belterel.ihouseerpa.createreport.model

data class ProjectItem(
	val xsjg: String?,
	val text: String?,
	val ruleId: String?,
	val value: String?,
	val proxyId: String?,
	val rule: CommissionRule?,
) {

}

/*
 * Holds one selectable project row together with its optional commission rule. Only xsjg and value
 * have defaults, so every other field must be given.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

import com.belterel.ihouseerpa.common.ext.default_
import com.belterel.ihouseerpa.createreport.model.CommissionRule

data class ChooseProjectItem(
    val xsjg: Long? = null,
    val text: String?,
    val ruleId: String?,
    val value: String? = null,
    val proxyId: String?,
    val rule: CommissionRule?,
    val visitDate: String?,
) {
    /**
     * Reads the rule's title through default_ with "--"; a missing rule gives a null title before
     * default_ is applied.
     */
    val getFirstRuleText get() = rule?.title.default_("--")
}

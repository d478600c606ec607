/*
 * Reset action: it calls initOrResetLoading with null instead of a condition, a case the nullable
 * parameter permits.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientQueryCondition

class MainScreenResetAction(private val initOrResetLoading: (ShareClientQueryCondition?) -> Unit): ()->Unit {
    override fun invoke() {
        initOrResetLoading(null)
    }
}

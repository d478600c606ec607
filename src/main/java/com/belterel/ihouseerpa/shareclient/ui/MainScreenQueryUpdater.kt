/*
 * Turns new search text into a reload: it copies the captured condition with only queryString
 * replaced and passes the copy to initOrResetLoading.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientQueryCondition

class MainScreenQueryUpdater(
    private val initOrResetLoading: (ShareClientQueryCondition?) -> Unit,
    private val queryCondition: ShareClientQueryCondition
): (String)->Unit {
    override fun invoke(it: String) {
        initOrResetLoading(queryCondition.copy(queryString = it))
    }
}

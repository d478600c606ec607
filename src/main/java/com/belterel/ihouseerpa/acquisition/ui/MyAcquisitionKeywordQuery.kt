/*
 * Starts a new query for a keyword by copying the captured condition with only queryString
 * replaced, then passing the copy to initOrResetLoading.
 */
package com.belterel.ihouseerpa.acquisition.ui

import com.belterel.ihouseerpa.acquisition.model.MyAcquisitionQueryCondition

internal class MyAcquisitionKeywordQuery(
    private val initOrResetLoading: (MyAcquisitionQueryCondition) -> Unit,
    private val queryCondition: MyAcquisitionQueryCondition
) : (String) -> Unit {

    override fun invoke(keyword: String) {

        val condition = queryCondition.copy(queryString = keyword)

        initOrResetLoading(condition)
    }
}

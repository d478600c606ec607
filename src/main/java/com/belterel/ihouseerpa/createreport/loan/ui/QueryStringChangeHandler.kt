/*
 * Stores each text change in the shared MutableState so that readers of that state see the latest
 * query.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

import androidx.compose.runtime.MutableState

internal class QueryStringChangeHandler(
    private val queryString: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(it: String) {
        queryString.value = it
    }
}

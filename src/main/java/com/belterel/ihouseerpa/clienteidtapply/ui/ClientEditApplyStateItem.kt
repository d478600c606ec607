/*
 * Holds a status code, used as a query filter, plus title and index.
 */
package com.belterel.ihouseerpa.clienteidtapply.ui

data class ClientEditApplyStateItem(val status: String, val title: String, val index: Int)

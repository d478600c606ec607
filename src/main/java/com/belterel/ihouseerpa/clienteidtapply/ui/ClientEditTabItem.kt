/*
 * Holds a type code, used as a query filter, plus title and index.
 */
package com.belterel.ihouseerpa.clienteidtapply.ui

data class ClientEditTabItem(val type: String, val title: String, val index: Int)

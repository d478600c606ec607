/*
 * Immutable paging filter; status and channel each pair an Int with a String.
 */
package com.belterel.ihouseerpa.acquisition.model

data class MyAcquisitionQueryCondition(
    val token: String = "",
    val queryString: String = "",
    val status: Pair<Int, String> = 0 to "",
    val userId: String = "",
    val channel: Pair<Int, String> = 0 to "",
)

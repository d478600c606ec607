/*
 * Bundles the token, search text and share flag used for one client-list query.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel

data class ShareClientQueryCondition(
    val token: String = "",
    val queryString: String = "",
    val shareFlag: String = "",
) {
    /**
     * An empty flag maps to 0, "0" maps to 1 and any other flag maps to 2.
     */
    val typeIndex: Int
        get() = when (shareFlag) {
            "" -> 0
            "0" -> 1
            else -> 2
        }
}

/*
 * Holds one node's number, name, index and id, each optional.
 */
package com.belterel.ihouseerpa.report.data

data class NodeDataItem(
    val num: Int? = null,
    val name: String? = null,
    val nodeIndex: Int? = null,
    val id: String? = null
) {
    /**
     * Gives an empty string when id is null, so callers never receive null.
     */
    val nodeString: String get() {
        return id?.toString() ?: ""
    }
}

/*
 * Models a client-list response: a wrapper with count, status fields and timestamp around a
 * nullable list of client items, each adding derived display text.
 */
package com.belterel.ihouseerpa.client.model

data class Client(
    val total: Int?,
    val success: Boolean?,
    val code: Int?,
    val message: String?,
    val result: List<Item>?,
    val timestamp: Long?
) {
    /**
     * Every field defaults to null (takeLookNum to 0), so a missing field stays null; id and name
     * can be reassigned.
     */
    data class Item(
        var id: String? = null,
        val sex: String? = null,
        val area: String? = null,
        val status_Title: String? = null,
        val totalpriceEnd: String? = null,
        val houseType: String? = null,
        val area_Title: String? = null,
        val type: String? = null,
        val community: String? = null,
        val acreageStart: String? = null,
        val phone: String? = null,
        val type_Title: String? = null,
        val acreageEnd: String? = null,
        var name: String? = null,
        val totalpriceStart: String? = null,
        val houseType_Title: String? = null,
        val community_Title: String? = null,
        val status: String? = null,
        val totalprice: String? = null,
        val acreage: String? = null,
        val takeLookNum: Int? = 0,
        val follow: String? = null,
        val userId_Title: String? = null
        ) {
        /**
         * Uses the first character of name, uppercased, so "alice" gives "A"; a null or empty name
         * falls back to "*".
         */
        val firstName: String get() {
            return (name?.firstOrNull()?.toString() ?: "*").uppercase()
        }

        /**
         * A null or empty follow picks the no-follow-up text. For example, takeLookNum 3 and
         * follow "X" give "3次带看    X跟进". A null takeLookNum prints as "null".
         */
        fun getViewingAndFollow(): String {
            return if (follow.isNullOrEmpty()) "${takeLookNum}次带看    暂无跟进" else "${takeLookNum}次带看    ${follow}跟进"
        }
    }
}

/*
 * Holds one shared-client record whose fields may all be null, plus a one-letter label taken from
 * the client's name.
 */
package com.belterel.ihouseerpa.shareclient.viewmodel

import java.util.Locale

data class ShareClientItem(
    val acreage: String?,
    val acreageEnd: String?,
    val acreageStart: String?,
    val area: String?,
    val area_Title: String?,
    val community: String?,
    val community_Title: String?,
    val follow: String?,
    val houseType: String?,
    val houseType_Title: String?,
    val id: String?,
    val name: String?,
    val phone: String?,
    val sex: String?,
    val shareFlag: String?,
    val status: String?,
    val takeLookNum: Int?,
    val totalprice: String?,
    val totalpriceEnd: String?,
    val totalpriceStart: String?,
    val type: String?,
    val userId: String?,
    val userId_Title: String?,
) {
    /**
     * Takes the first character of name, or "*" when name is null or empty, and uppercases it with
     * Locale.ROOT so the result does not depend on the device locale; "bob" gives "B".
     */
    val firstName: String get() = (name?.firstOrNull()?.toString() ?: "*").uppercase(Locale.ROOT)
}

/*
 * Nullable fields of one bind check record, with a derived initial taken from name.
 */
package com.belterel.ihouseerpa.bindcheck

data class BindCheck(

    val checkStatus : String?,
    val checkStatus_Title : String?,
    val sysOrgCode_Title : String?,
    val phone : String?,
    val name : String?,
    val sysOrgCode : String?,
    val id : String?,
    val authTime : String?,
    val idNumber : String?,
    val checkDataVos : List<CheckDataVos>?
) {
    /**
     * Uppercased first character, e.g. "li" gives "L"; a null or empty name gives "*".
     */
    val firstName: String
        get() = name?.firstOrNull()?.toString()?.uppercase() ?: "*"
}

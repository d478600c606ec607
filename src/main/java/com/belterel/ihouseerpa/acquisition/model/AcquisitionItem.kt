/*
 * Carries one acquisition record, with codes such as channel or status paired with a _Title field,
 * and derives an uppercase initial from the name.
 */
package com.belterel.ihouseerpa.acquisition.model

/**
 * All properties default to null; only intentionArea_Title is var, so it alone can change after
 * construction.
 */
data class AcquisitionItem(
    val budget: String? = null,
    val channel: String? = null,
    val channel_Title: String? = null,
    val fpDate: String? = null,
    val fromPhone: String? = null,
    val houseType: String? = null,
    val houseType_Title: String? = null,
    val id: String? = null,
    val intentionArea: String? = null,
    var intentionArea_Title: String? = null,
    val itemId: String? = null,
    val itemId_Title: String? = null,
    val loanAmount: String? = null,
    val loanFlag: String? = null,
    val loanFlag_Title: String? = null,
    val name: String? = null,
    val phoneType: String? = null,
    val phoneType_Title: String? = null,
    val reason: String? = null,
    val shDate: String? = null,
    val shPeople: String? = null,
    val status: String? = null,
    val status_Title: String? = null,
    val subscriptionType: String? = null,
    val sysUserId: String? = null,
    val type: String? = null,
    val sysUserId_Title: String? = null
){
    /**
     * A null or empty name yields "*"; "li" yields "L".
     */
    val firstName : String
        get() = (name?.firstOrNull()?.toString() ?: "*").uppercase()
}

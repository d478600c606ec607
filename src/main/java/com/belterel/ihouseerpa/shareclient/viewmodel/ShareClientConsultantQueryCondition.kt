package com.belterel.ihouseerpa.shareclient.viewmodel

/**
 * Query parameters for the share-client consultant list.
 */
data class ShareClientConsultantQueryCondition(
    val token: String = "",
    val id: String = "",
    val queryString: String = "",
    val type: String = "",
    val userId: String = "",
)

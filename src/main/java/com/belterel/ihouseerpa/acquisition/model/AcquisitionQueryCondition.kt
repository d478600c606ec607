/*
 * Holds acquisition query parameters; type and channel are Int-String pairs, defaulting to (1,
 * "1") and (0, "").
 */
package com.belterel.ihouseerpa.acquisition.model

data class AcquisitionQueryCondition(
    val token : String = "",
    val queryString : String = "",
    val type : Pair<Int,String> = Pair(1,"1"),
    val userId : String = "",
    val channel : Pair<Int,String> = Pair(0,""),
)

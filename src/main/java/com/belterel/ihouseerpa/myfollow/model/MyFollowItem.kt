/*
 * Holds one follow-up record's client, description and date as mutable strings.
 */
package com.belterel.ihouseerpa.myfollow.model

data class MyFollowItem(
    var client:String,
    var des:String,
    var date:String,
)

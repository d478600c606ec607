/*
 * Holds one mutable record: client, building, des and date strings, plus a list of image strings.
 */
package com.belterel.ihouseerpa.takelook.model

data class TakeLookItem(

    var client:String,

    var building:String,

    var des:String,

    var images:List<String>,

    var date:String,
)

/*
 * Groups optional banner strings, optional broadcasts and a list of house items that is never
 * null.
 */
package com.belterel.ihouseerpa.home.data

data class HomeDataItem(
    val bannarList: List<String>?,
    val broadcast: List<Broadcast>?,
    val itemList: List<NewHouseItem>
)

/*
 * Immutable record holding one broadcast's text and identifier, either possibly null.
 */
package com.belterel.ihouseerpa.home.data

data class Broadcast(
    val content: String?,
    val id: String?
)

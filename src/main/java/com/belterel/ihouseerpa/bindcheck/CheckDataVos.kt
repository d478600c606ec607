/*
 * Holds one entry whose node, title, type and value may each be null.
 */
package com.belterel.ihouseerpa.bindcheck

data class CheckDataVos(
    val node: Int?,
    val title: String?,
    val type: Int?,
    val value: String?
)

/*
 * Pairs a string id with a string res value and holds no logic.
 */
package com.belterel.ihouseerpa.imageview.ui

data class DrawableItem(
    val id: String,
    val res: String,
)

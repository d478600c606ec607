/*
 * Holds a consultant's contact fields, all defaulting to empty strings.
 */
package com.belterel.ihouseerpa.acquisition.model

data class Consultant(
    val id: String = "",
    val phone: String = "",
    val realname: String = "",
    val orgCodeName: String = "",
) {
    /**
     * Matches by id alone.
     */
    fun isSelected(selectedData: List<String>): Boolean {
        return selectedData.contains(this.id)
    }
}

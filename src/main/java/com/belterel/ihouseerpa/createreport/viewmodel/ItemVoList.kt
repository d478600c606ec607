/*
 * Wraps a list of project choices that starts empty.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

data class ItemVoList(
    var data: List<ChooseProjectItem> = emptyList(),
)

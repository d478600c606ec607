/*
 * Holds only a validity flag for a visit upload, true by default.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

data class UploadVisitData(
    val isValid: Boolean = true
)

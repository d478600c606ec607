/*
 * Carries the token and id for the detail lookup.
 */
package com.belterel.ihouseerpa.acquisitiondetail.viewmodel

data class AcquisitionDetailCondition(val token: String, val id: String)

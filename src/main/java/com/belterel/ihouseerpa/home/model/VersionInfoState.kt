/*
 * Whether the update dialog shows, and the version data it displays.
 */
package com.belterel.ihouseerpa.home.model

data class VersionInfoState(
    var toSow : Boolean = false,
    var data: VersionInfo? = null
)

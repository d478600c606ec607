/*
 * Version update record; HomeViewModel reads updateType and versionNum to decide whether the
 * update dialog shows.
 */
package com.belterel.ihouseerpa.home.model

data class VersionInfo(
    var appType_Title: String? = null,
    var apkUrl: String? = null,
    var appType: String? = null,
    var versionNum: String? = null,
    var description: String? = null,
    var updateType_Title: String? = null,
    var updateType: String? = null
)

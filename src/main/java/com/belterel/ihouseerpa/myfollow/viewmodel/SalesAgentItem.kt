/*
 * Holds one sales agent record whose fields are all nullable strings. Only id and name have no
 * default, so every caller must pass both, even if only as null.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel

data class SalesAgentItem(
    val id: String?,
    val createBy: String? = null,
    val createTime: String? = null,
    val updateBy: String? = null,
    val updateTime: String? = null,
    val sysOrgCode: String? = null,
    val deleted: String? = null,
    val name: String?,
    val linkProject: String? = null,
    val proxyFile: String? = null,
    val status: String? = null,
    val remarks: String? = null,
    val level: String? = null,
    val history: String? = null
)

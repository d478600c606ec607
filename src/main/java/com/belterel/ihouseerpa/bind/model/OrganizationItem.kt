/*
 * Tree node of an organization hierarchy, and every field, children included, may be null.
 */
package com.belterel.ihouseerpa.bind.model

data class OrganizationItem(
    val orgCode: String?,
    val departName: String?,
    val parentId: String?,
    val children: List<OrganizationItem>?,
)

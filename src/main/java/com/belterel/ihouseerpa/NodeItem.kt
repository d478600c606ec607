package com.belterel.ihouseerpa

/**
 * One node of a report's workflow: the id the server keys node data by, and its display name.
 */
data class NodeItem(val id: String? = null, val name: String? = null)

/*
 * Carries a single privacy flag, which is false unless set.
 */
package com.belterel.ihouseerpa.myfollow.viewmodel

data class UploadFollowData(
    val isPrivacy: Boolean = false
)

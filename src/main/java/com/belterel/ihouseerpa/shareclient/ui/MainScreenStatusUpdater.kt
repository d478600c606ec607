/*
 * Maps a selected status index onto shareFlag in a copy of the captured condition, then reloads
 * through initOrResetLoading.
 */
package com.belterel.ihouseerpa.shareclient.ui

import com.belterel.ihouseerpa.shareclient.viewmodel.ShareClientQueryCondition

class MainScreenStatusUpdater(
    private val initOrResetLoading: (ShareClientQueryCondition?) -> Unit,
    private val queryCondition: ShareClientQueryCondition
): (Int)->Unit {
    override fun invoke(it: Int) {
        initOrResetLoading(
            queryCondition.copy(
                shareFlag = when (it) {
                    // Index 0 sends an empty string; index 1 sends "0"; any other index, negative
                    // ones included, sends "1".
                    0 -> ""
                    1 -> "0"
                    else -> "1"
                }
            )
        )
    }
}

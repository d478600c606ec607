/*
 * Removes the isToRefresh key from a back stack entry's writable arguments; a null entry does
 * nothing.
 */
package com.belterel.ihouseerpa.clientdetail.ui

import androidx.navigation.NavBackStackEntry
import com.belterel.ihouseerpa.common.ext.writableArguments

internal class ClearRefreshArgument(
    private val entry: NavBackStackEntry?,
) {
    suspend operator fun invoke() {
        entry?.writableArguments?.remove("isToRefresh")
    }
}

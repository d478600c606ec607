/*
 * Removes the isToRefresh key from a back-stack entry's writable arguments.
 */
package com.belterel.ihouseerpa.reportdetail.ui

import androidx.navigation.NavBackStackEntry
import com.belterel.ihouseerpa.common.ext.writableArguments

/**
 * 清理返回刷新的参数
 * */
private inline fun clearToRefreshArgument(entry: NavBackStackEntry) {
    // When writableArguments is null, the safe call skips the removal.
    entry.writableArguments?.remove("isToRefresh")
}

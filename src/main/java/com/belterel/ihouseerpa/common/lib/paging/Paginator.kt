/*
 * Contract for loading successive pages, restarting, and retrying a failed load.
 */
package com.belterel.ihouseerpa.common.lib.paging

interface Paginator<Key, Item> {
    suspend fun loadNextItems()
    fun reset()
    suspend fun tryAgain()
}

/*
 * Contract for handing an event callback to processEvent; its companion object is empty.
 */
package com.belterel.ihouseerpa.common.ext

interface MultipleEventsCutter {
    fun processEvent(event: () -> Unit)

    companion object
}

package com.belterel.ihouseerpa.common.ext

private class MultipleEventsCutterImpl: MultipleEventsCutter {
    private fun getNow(): Long {
        return System.currentTimeMillis()
    }

    private var lastEventTimeMs: Long = 0

    // Drops events that arrive within 300 ms of the previous one
    override fun processEvent(event: () -> Unit) {
        if (getNow() - lastEventTimeMs >= 300L) {
            event.invoke()
        }
        // The timestamp is updated even for dropped events, so steady tapping keeps every tap
        // suppressed.
        lastEventTimeMs = getNow()
    }
}

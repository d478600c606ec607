/*
 * Provides one shared callback that does nothing, for places that need a () -> Unit.
 */
package com.belterel.ihouseerpa.uploadattachment.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {

    }
}

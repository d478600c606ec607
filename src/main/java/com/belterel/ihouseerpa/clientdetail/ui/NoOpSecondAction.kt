/*
 * A second shared no-argument callback, separate from NoOpAction, that also does nothing.
 */
package com.belterel.ihouseerpa.clientdetail.ui

internal object NoOpSecondAction : () -> Unit {
    override fun invoke() {}
}

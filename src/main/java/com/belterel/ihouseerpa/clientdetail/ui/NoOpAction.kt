/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.belterel.ihouseerpa.clientdetail.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}

/*
 * Binds one fixed index to a selection callback, giving a no-argument click handler.
 */
package com.belterel.ihouseerpa.report.ui

internal class HeaderTypeSelectAction(
    private val onTypeSelected: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onTypeSelected(index)
    }
}

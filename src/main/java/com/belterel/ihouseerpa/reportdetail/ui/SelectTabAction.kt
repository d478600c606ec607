/*
 * Binds a fixed tab index to a selection callback as a no-argument function.
 */
package com.belterel.ihouseerpa.reportdetail.ui

internal class SelectTabAction(private val onSelect: (Int) -> Unit, private val index: Int) :
    () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}

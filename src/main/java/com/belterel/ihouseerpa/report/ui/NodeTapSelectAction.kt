/*
 * Captures one index so that invoking it calls onSelect with that index.
 */
package com.belterel.ihouseerpa.report.ui

private class NodeTapSelectAction(
    private val onSelect: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onSelect(index)
    }
}

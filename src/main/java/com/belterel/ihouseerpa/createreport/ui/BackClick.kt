/*
 * Forwards each invocation unchanged to the wrapped back action.
 */
package com.belterel.ihouseerpa.createreport.ui

@JvmInline
value internal class BackClick(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}

/*
 * Function object that forwards each invocation to the stored callback unchanged.
 */
package com.belterel.ihouseerpa.createreport.loan.ui

internal class BackCheckAction(
    private val backCheckAction: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        backCheckAction()
    }
}

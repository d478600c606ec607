/*
 * Wraps a back callback and calls it unchanged on invoke.
 */
package com.belterel.ihouseerpa.createreport.ui

class CreateLoanReportInputOnBack(private val onBack: () -> Unit) : () -> Unit {
    override fun invoke() {
        onBack()
    }
}

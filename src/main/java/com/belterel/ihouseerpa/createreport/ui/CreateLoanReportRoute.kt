/*
 * Groups four constant route strings on the companion object, so callers use them without an
 * instance.
 */
package com.belterel.ihouseerpa.createreport.ui

class CreateLoanReportRoute {
  companion object {
    val create: String = "Create"

    val chooseOrganization: String = "ChooseOrganization"

    val chooseBroker: String = "ChooseBroker"

    val chooseBank: String = "ChooseBank"
  }
}

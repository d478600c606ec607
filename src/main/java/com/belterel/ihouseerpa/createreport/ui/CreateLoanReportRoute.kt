package com.belterel.ihouseerpa.createreport.ui

class CreateLoanReportRoute {
  companion object {
    /**
     * These strings act as navigation route keys, so each must stay unique and match wherever the
     * routes are registered.
     */
    val Create: String = "Create"

    val ChooseOrganization: String = "ChooseOrganization"

    val ChooseBroker: String = "ChooseBroker"

    val ChooseBank: String = "ChooseBank"
  }
}

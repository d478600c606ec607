package com.belterel.ihouseerpa.createreport.ui

/**
 * Route names for the report screens; each string must match its registered destination.
 */
class CreateRemodelReportRoute {
    companion object {
        val Create = "Create"

        val ChooseOrganization = "ChooseOrganization"

        /**
         * 选择经纪人
         */
        val ChooseBroker = "ChooseBroker"

        val ChooseBank = "ChooseBank"
    }
}

/*
 * Holds the route names for navigating between the create-report screen and its organization,
 * broker and bank chooser screens.
 */
package com.belterel.ihouseerpa.createreport.ui

class CreateRemodelReportRoute {
    companion object {
        val create = "Create"

        val chooseOrganization = "ChooseOrganization"

        /**
         * 选择经纪人
         */
        val chooseBroker = "ChooseBroker"

        val chooseBank = "ChooseBank"
    }
}

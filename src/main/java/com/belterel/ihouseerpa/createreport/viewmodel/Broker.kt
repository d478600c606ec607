/*
 * Holds a broker as it is passed from the user picker to BrokerChosenHandler; both fields may be
 * null.
 */
package com.belterel.ihouseerpa.createreport.viewmodel

data class Broker(
    val realname: String?,
    val id: String?,
)

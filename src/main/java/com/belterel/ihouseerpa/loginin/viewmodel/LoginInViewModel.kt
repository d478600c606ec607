package com.belterel.ihouseerpa.loginin.viewmodel

/**
 * Countdown length, presumably seconds, started after a code request, so 60 means one minute
 * before resending.
 */
const val defaultCountDownTime = 60

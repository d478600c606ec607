/*
 * A callback object that does nothing when invoked.
 */
package com.belterel.ihouseerpa.buildinglist.ui

internal object EmptyCallbackSecond : () -> Unit {
    override fun invoke() {

    }
}

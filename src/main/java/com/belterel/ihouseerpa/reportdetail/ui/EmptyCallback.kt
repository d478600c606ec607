/*
 * A do-nothing () -> Unit, passed as the phone call's success action.
 */
package com.belterel.ihouseerpa.reportdetail.ui

/**
 * 啥也不干回调
 * */
internal object EmptyCallback: () -> Unit {
    override fun invoke() {}
}

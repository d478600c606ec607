/*
 * A do-nothing () -> Unit, visible only inside this file.
 */
package com.belterel.ihouseerpa.reportdetail.ui

/**
 * 啥也不干回调
 * */
private object EmptyAction: () -> Unit {
    override fun invoke() {}
}

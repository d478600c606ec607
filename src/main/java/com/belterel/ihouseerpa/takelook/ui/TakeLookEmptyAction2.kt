/*
 * A stateless singleton callback whose invocation does nothing, usable wherever () -> Unit is
 * expected.
 */
package com.belterel.ihouseerpa.takelook.ui

/**
 * 空回调。
 */
internal object TakeLookEmptyAction2 : () -> Unit {
    override fun invoke() {
    }
}

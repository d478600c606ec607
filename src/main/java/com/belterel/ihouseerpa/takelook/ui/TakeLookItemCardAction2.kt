/*
 * A stateless singleton callback whose invocation does nothing, usable wherever () -> Unit is
 * expected.
 */
package com.belterel.ihouseerpa.takelook.ui

/**
 * 带看卡片的空回调。
 */
internal object TakeLookItemCardAction2 : () -> Unit {
    override fun invoke() {
    }
}

/*
 * Turns a one-argument callback into a no-argument action bound to a single item.
 */
package com.belterel.ihouseerpa.usercenter.ui

class MyAttentionClickAction(
    val toAttention: (MyAttention) -> Unit,
    val item: MyAttention
) : () -> Unit {
    override fun invoke() {
        toAttention(item)
    }
}

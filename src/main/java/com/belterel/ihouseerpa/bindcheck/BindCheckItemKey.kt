/*
 * Adapts a two-argument key function into an index-only one by looking up items[index] first.
 */
package com.belterel.ihouseerpa.bindcheck

class BindCheckItemKey(
    private val key: (index: Int, item: BindCheck) -> Any,
    private val items: List<BindCheck>
) : (Int) -> Any {
    override fun invoke(index: Int): Any {

        return key(index, items[index])
    }

}

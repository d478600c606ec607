/*
 * A click callback that flips one index in a shared set state, removing it if present and adding
 * it otherwise.
 */
package com.belterel.ihouseerpa.buildinglist.ui

import androidx.compose.runtime.MutableState

internal class RoomNumToggle(
    private val index: Int,
    private val roomNumsMutable: MutableState<Set<Int>>
) : () -> Unit {
    override fun invoke() {
        // A new set is assigned instead of the current one being changed in place, so observers of
        // the state see the update.
        roomNumsMutable.value = if (roomNumsMutable.value.contains(index)) {
            roomNumsMutable.value.minus(index)
        } else {
            roomNumsMutable.value.plus(index)
        }
    }
}

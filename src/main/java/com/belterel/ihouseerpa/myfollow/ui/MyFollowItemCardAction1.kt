package com.belterel.ihouseerpa.myfollow.ui

// No-op action used by MyFollowItemCard.
internal object MyFollowItemCardAction1 : () -> kotlin.Unit {
    /**
     * Does nothing when invoked, so the card's callback slot can be filled without handling the
     * event.
     */
    override operator fun invoke() {
    }
}

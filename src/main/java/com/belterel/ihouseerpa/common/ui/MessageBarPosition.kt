package com.belterel.ihouseerpa.common.ui

/**
 * Defines where the component will be placed on the Screen
 */
enum class MessageBarPosition {
    /**
     * Only two placements exist: top or bottom of the screen.
     */
    TOP, BOTTOM
}

package com.belterel.ihouseerpa.buildinglist.ui

/**
 * Identifies which filter panel is currently shown.
 */
enum class BuildingFilterType {
    District,
    Price,
    HouseType,
    More,
    Sort
}

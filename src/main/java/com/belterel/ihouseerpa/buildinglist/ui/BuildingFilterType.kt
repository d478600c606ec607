/*
 * Six filter categories as plain enum constants with no data, None included.
 */
package com.belterel.ihouseerpa.buildinglist.ui

enum class BuildingFilterType {
    None,
    District,
    Price,
    HouseType,
    More,
    Sort
}

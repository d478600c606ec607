/*
 * Pairs one floor-plan image path with its name; either may be null.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel

data class BuildingDetailHouseLayout(
    /**
     * 户型图片路径
     */
    val path: String?,
    /**
     * 户型名称
     */
    val name: String?,
)

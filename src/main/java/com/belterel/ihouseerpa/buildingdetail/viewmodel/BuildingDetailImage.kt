/*
 * Pairs one image path with its category name; either may be null.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel

data class BuildingDetailImage(
    /**
     * 图片路径
     */
    val path: String?,
    /**
     * 图片分类名称
     */
    val categoryName: String?,
)

/*
 * Holds one person's avatar path, phone and name, each possibly null.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel

data class BuildingDetailUser(
    /**
     * 头像路径
     */
    val image: String?,
    /**
     * 电话
     */
    val phone: String?,
    /**
     * 姓名
     */
    val name: String?,
)

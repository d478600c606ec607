/*
 * Describes one video: path and name may be null, but the preview image path is required.
 */
package com.belterel.ihouseerpa.buildingdetail.viewmodel

data class BuildingDetailVideo(
    /**
     * 视频路径
     */
    val videoPath: String?,
    /**
     * 视频名称
     */
    val name: String?,
    /**
     * 预览图路径
     */
    val imagePath: String,
)

package com.belterel.ihouseerpa.common.ui

//相册数据Item
data class GalleryItem(
    //图片
    val image: String,
    //视频，为空就不是视频
    val video: String? = null,
)

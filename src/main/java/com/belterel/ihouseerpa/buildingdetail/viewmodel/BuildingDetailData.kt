package com.belterel.ihouseerpa.buildingdetail.viewmodel

import com.belterel.ihouseerpa.createreport.model.CommissionRule

/**
 * @Description: 楼盘详情基础信息
 */
data class BuildingDetailData(
    val certificateTime: String?,
    /**
     * 图片集合
     */
    val dataItemImageList: List<BuildingDetailImage>?,
    /**
     * 视频集合
     */
    val dataItemVideoList: List<BuildingDetailVideo>?,
    /**
     * 户型图片
     */
    val houseTypeImageList: List<BuildingDetailHouseLayout>?,
    val houseUse: String?,
    val itemAddress: String?,
    val itemFeatures: String?,
    val itemName: String?,
    val itemSaleState: String?,
    val priceStr: String?,
    val promoteName: String?,
    val ruleVo: CommissionRule?,
    val salesOfficeAddress: String?,
    val zzmaxarea: String?,
    val zzminarea: String?,
    val itemFeaturesList: List<String>?,
    val itemSaleStateInner: String?,
    val takeHouseDate: String?,
    val corpName: String?,
    /**
     * 人员集合
     */
    val userList: List<BuildingDetailUser>?,
)

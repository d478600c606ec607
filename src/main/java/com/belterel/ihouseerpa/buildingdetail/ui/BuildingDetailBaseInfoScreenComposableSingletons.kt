package com.belterel.ihouseerpa.buildingdetail.ui

import androidx.compose.runtime.Composable

/**
 [BuildingDetailBaseInfoScreenComposableSingletons] 的单例
 */
internal object BuildingDetailBaseInfoScreenComposableSingletons {

    /**
     * ComposableLambda class for lambda_1.
     * 代表 [@Composable][Composable] fun 的实体
     * 在运行时创建的对象
     */

    internal var lambda_1: @Composable () -> Unit = {
        BuildingDetailBaseInfoScreen(
            title = "万科美好小区",
            tags = listOf("近地铁","集中供暖","近地铁","集中供暖","近铁","集中供暖","近地铁","集中供暖","近地铁","集中供暖"),
            average = "15320",
            square = "89-130",
            openDate = "2022-03-10",
            realName = "万科城",
            state = "住宅.期房预售",
            builtDate = "2022-03-18",
            propertyDeveloper = "示例房产集团",
            salesCenterAddress = "示例大街1号",
            buildingAddress = "淮海西路与苏堤南路交汇处"
        )
    }
}

package com.belterel.ihouseerpa.acquisition.model

/**
 * 获客选择框查询条件
 */
data class AcquisitionChooseQueryCondition(
    val token: String = "",
    val key: String = "",
)

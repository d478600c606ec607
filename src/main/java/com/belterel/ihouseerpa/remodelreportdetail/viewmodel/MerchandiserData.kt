/*
 * Same shape as DesignerData: five nullable text values, each null when omitted.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

data class MerchandiserData(
    val gd_address: String ?= null,
    val gd_user_name: String ?= null,
    val gd_user_remark: String ?= null,
    val gd_createBy: String ?= null,
    val gd_createTime: String ?= null
)

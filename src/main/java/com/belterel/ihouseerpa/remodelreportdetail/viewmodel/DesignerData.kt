/*
 * Immutable record of five nullable text values; any one left out stays null.
 */
package com.belterel.ihouseerpa.remodelreportdetail.viewmodel

data class DesignerData  (
    val sjsgd_address: String ?= null,
    val sjsgd_user_name: String ?= null,
    val sjsgd_user_remark: String ?= null,
    val sjsgd_createBy: String ?= null,
    val sjsgd_createTime: String ?= null
)

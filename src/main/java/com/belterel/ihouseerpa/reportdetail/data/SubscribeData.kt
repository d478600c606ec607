/*
 * Holds ten nullable, read-only String fields; as a data class it gets equals, hashCode, toString
 * and copy over all of them.
 */
package com.belterel.ihouseerpa.reportdetail.data

data class SubscribeData(
    val sub_building: String?,
    val sub_house_num: String?,
    val sub_time: String?,
    val sub_house_id: String?, //房屋ID
    val sub_file: String?, //文件
    val sub_remark: String?, //备注
    val sub_createBy: String?,
    val sub_createTime: String?,
    val sub_house_num_title: String?,
    val sub_building_title: String?,
)

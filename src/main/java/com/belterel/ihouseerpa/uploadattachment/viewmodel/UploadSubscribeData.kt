/*
 * Holds subscription upload fields, and two getters expose the chosen building and house values as
 * strings.
 */
package com.belterel.ihouseerpa.uploadattachment.viewmodel

import com.belterel.ihouseerpa.common.ext.default_

data class UploadSubscribeData(
    val buildingNum: ReportChooseBuildingNum? = null,
    val houseNum: ReportChooseBuildingNum? = null,
    val sub_time: String? = null,
    val sub_house_id: String? = null,
    val sub_file: String? = null
) {
    /**
     * Recomputed on each read, with an empty string passed to default_ as the fallback.
     */
    val sub_building: String
        get() = default_(buildingNum?.value, "")

    val sub_house_num: String
        get() = default_(houseNum?.value, "")
}

/*
 * Immutable record of one house item in which every field is nullable, so readers must handle
 * missing values; data-class equality compares all twenty fields.
 */
package com.belterel.ihouseerpa.home.data

data class NewHouseItem(
    val bgkxsts: Int?,
    val bgrwts: Int?,
    val fwl: Int?,
    val id: String?,
    val old: String?,
    val sfkxsts: Int?,
    val sfrwts: Int?,
    val standard: String?,
    val standardType: String?,
    val tgmc: String?,
    val wsts: Int?,
    val xmdz: String?,
    val xmfm: String?,
    val xmmc: String?,
    val xsjg: Int?,
    val xsqkStr: String?,
    val zxdh: String?,
    val zzkxsts: Int?,
    val zzrwts: Int?,
    val buildingArea: String?
)

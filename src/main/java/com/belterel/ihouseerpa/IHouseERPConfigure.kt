/*
 * Constant ids for the new-house distribution report process; each node label keys a NodeItem
 * holding its id and that same label.
 */
package com.belterel.ihouseerpa

import kotlin.collections.mapOf

/**
 * 新房分销报备
 */
val reportNewHouseNodeMap = mapOf(
    "到访" to NodeItem("1599611007398334466", "到访"),
    "认购" to NodeItem("1599612949960871938", "认购"),
    "签约" to NodeItem("1599613209135304706", "签约"),
    "全款" to NodeItem("1599613501511847938", "全款"),
    "结佣" to NodeItem("1599613881444487169", "结佣")
)
val reportNewHouseProcess = "新房分销报备流程" to "1599594916823474178"

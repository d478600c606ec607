// The backend replacement's home, app-version and building endpoints (see ErpServer.kt).
package erpstub

import com.google.gson.JsonObject

private fun JsonObject.list(name: String): List<JsonObject> = getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()
private fun JsonObject.strings(name: String): List<String> = getAsJsonArray(name)?.map { it.asString } ?: emptyList()
private fun JsonObject.int(name: String): Int = get(name).asInt

/** "1.10.0" is newer than "1.9.2". */
fun newerVersion(a: String, b: String): Boolean {
    val x = a.split('.').map { it.toIntOrNull() ?: 0 }
    val y = b.split('.').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = x.getOrElse(i) { 0 } - y.getOrElse(i) { 0 }
        if (d != 0) return d > 0
    }
    return false
}

/** The commission rule of a project, as the app's CommissionRule. */
fun rule(p: JsonObject): JsonObject = p.getAsJsonObject("rule")

/** A project as one row of a building list (the app's NewHouseItem). */
private fun ErpServer.houseItem(p: JsonObject) = mapOf(
    "id" to p.str("id"), "xmmc" to p.str("name"), "tgmc" to p.str("promoteName"), "xmdz" to p.str("address"),
    "xmfm" to fileUrl(p.strings("images").first()), "xsqkStr" to p.str("saleState"), "xsjg" to p.int("price"),
    "buildingArea" to "${p.int("areaMin")}-${p.int("areaMax")}", "fwl" to p.int("visits"),
    "standard" to rule(p).str("standard"), "standardType" to rule(p).str("standardType"), "old" to "0",
    "zxdh" to p.strings("contacts").size.toString(),
)

fun ErpServer.buildingRoutes() {
    route("item/home.do") {
        mapOf(
            "bannarList" to state.projects.take(3).map { fileUrl(it.strings("images").first()) },
            "broadcast" to state.broadcasts.map { mapOf("id" to it.str("id"), "content" to it.str("content")) },
            "itemList" to state.projects.sortedByDescending { it.int("visits") }.take(5).map { houseItem(it) },
        )
    }
    route("app/version/simple.do") {
        val appType = param("appType") ?: "android"
        val current = param("versionNum").orEmpty()
        state.appVersions.filter { it.str("appType") == appType }
            .maxWithOrNull { a, b -> if (newerVersion(a.str("versionNum")!!, b.str("versionNum")!!)) 1 else -1 }
            ?.takeIf { newerVersion(it.str("versionNum")!!, current) }
            ?.let {
                mapOf("appType" to appType, "appType_Title" to "安卓", "versionNum" to it.str("versionNum"),
                    "updateType" to it.str("updateType"), "updateType_Title" to if (it.str("updateType") == "1") "强制更新" else "可选更新",
                    "description" to it.str("description"), "apkUrl" to fileUrl(it.str("apkFile")!!))
            }
    }
    route("item/list.do") {
        val key = param("itemName").orEmpty().trim()
        state.projects.filter {
            key.isEmpty() || listOf("name", "promoteName", "address", "district").any { f -> it.str(f).orEmpty().contains(key) }
        }.page(this) { houseItem(it) }
    }
    route("customer/getItemInfo.do") {
        val p = state.project(need("itemId"))
        p.addProperty("visits", p.int("visits") + 1)
        mapOf(
            "itemName" to p.str("name"), "promoteName" to p.str("promoteName"), "itemAddress" to p.str("address"),
            "salesOfficeAddress" to p.str("salesOfficeAddress"), "priceStr" to p.int("price").toString(),
            "zzminarea" to p.int("areaMin").toString(), "zzmaxarea" to p.int("areaMax").toString(),
            "itemSaleState" to p.str("saleState"), "itemSaleStateInner" to "${p.str("houseUse")}.${p.str("saleState")}",
            "houseUse" to p.str("houseUse"), "itemFeatures" to p.strings("features").joinToString(","),
            "itemFeaturesList" to p.strings("features"), "certificateTime" to p.str("certificateTime"),
            "takeHouseDate" to p.str("takeHouseDate"), "corpName" to p.str("corpName"), "ruleVo" to rule(p),
            "dataItemImageList" to p.strings("images").map { mapOf("path" to fileUrl(it), "categoryName" to "效果图") },
            "dataItemVideoList" to p.list("videos").map {
                mapOf("name" to it.str("name"), "videoPath" to fileUrl(it.str("file")!!), "imagePath" to fileUrl(it.str("cover")!!))
            },
            "houseTypeImageList" to p.list("layouts").map { mapOf("name" to it.str("name"), "path" to fileUrl(it.str("file")!!)) },
            "userList" to p.strings("contacts").mapNotNull { state.userById(it) }.map {
                mapOf("name" to it.realname, "phone" to it.phone, "image" to null)
            },
        )
    }
}

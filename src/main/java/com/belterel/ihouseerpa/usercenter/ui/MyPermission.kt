/*
 * Defines a closed set of three singleton menu entries, each with a route, a title and a drawable
 * resource id, so a when over them can be exhaustive.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.annotation.DrawableRes
import com.belterel.ihouseerpa.R

sealed class MyPermission(val route: String, val title: String, @DrawableRes val icon: Int) {
    object ClientEditAudit :
        MyPermission("clientEditApplyScreenRoute", "客源变更审核", R.mipmap.icon_kybgsh)

    object NewHouseReportAudit :
        MyPermission("reportCheckScreenRoute", "新房报备审核", R.mipmap.icon_xfbbsp)

    object AllConsultant :
        MyPermission("allCounselorScreenRoute", "查看所有严选顾问", R.mipmap.icon_cksyyxgw)
}

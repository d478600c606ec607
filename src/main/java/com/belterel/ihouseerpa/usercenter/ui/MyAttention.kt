/*
 * Models a closed set of menu entries, each pairing a route string, a display title and a drawable
 * resource id. A when over MyAttention can be exhaustive because the class is sealed.
 */
package com.belterel.ihouseerpa.usercenter.ui

import androidx.annotation.DrawableRes
import com.belterel.ihouseerpa.R

sealed class MyAttention(val route: String, val title: String, @DrawableRes val icon: Int) {
    /**
     * Most entries are singleton objects, so each one exists once and compares by identity.
     */
    object NewHouseReport : MyAttention(
        "myNewHouseReportScreenRoute",
        "我的新房报备",
        R.mipmap.icon_wdxfbb
    )

    object LoanReport : MyAttention("", "我的贷款报备", R.mipmap.icon_wddkbb)
    object Certification :
        MyAttention("Certification", "我的实名认证", R.mipmap.icon_wdsmrz)

    object MyCommission : MyAttention(
        "placeholdScreenRoute",
        "我的佣金",
        R.mipmap.icon_wdyj
    )

    object ClientEdit :
        MyAttention("myClientEditApplyScreenRoute", "客源变更申请", R.mipmap.icon_kybgsq)

    object ClientAddedByMe :
        MyAttention("clientIsMeScreenRoute", "我添加的客源", R.mipmap.icon_wtjdky)

    object TakeALookAddedByMe :
        MyAttention("takeLookScreenRoute", "我添加的带看", R.mipmap.icon_wtjddk)

    object FollowAddedByMe :
        MyAttention("myFollowScreenRoute", "我添加的跟进", R.mipmap.icon_wtjdgj)

    object AcquisitionAllocatedToMe :
        MyAttention("myAcquisitionScreenRoute", "分给我的获客", R.mipmap.icon_fgwdhk)

    object ClientAllocatedToMe :
        MyAttention("clientToMeScreenRoute", "分给我的客源", R.mipmap.icon_fgwdky)

    /**
     * The only entry that carries data. As a data class, instances with equal id are equal, but
     * all share one route, title and icon, and id is not part of route.
     */
    data class MyBroker(val id: String) :
        MyAttention("myBrokerScreenRoute", "所属经纪人", R.mipmap.icon_wtjdky)

    object CertificationAudit :
        MyAttention("bindCheckScreenRoute", "认证审核", R.mipmap.icon_rzsh)

    object LoanReportList : MyAttention("", "贷款报备列表", R.mipmap.icon_dkbblb)
    object ToAllocateReport : MyAttention("", "分配报备信息", R.mipmap.icon_fpbbxx)
    object AccountManagerInfo : MyAttention("", "客户经理信息", R.mipmap.icon_wtjdky)
    object ReportAllocatedToMe : MyAttention("", "分给我的报备", R.mipmap.icon_dkbblb)

    object RemodelReportFollow : MyAttention(
        "userRemodelReportSearchScreenRoute",
        "装修报备跟进",
        R.mipmap.icon_wtjdgj
    )
}

/*
 * Defines the main tabs as a sealed class with exactly four singleton objects, so a when over
 * MainTab can be exhaustive. Each tab carries a route string, a display title, and drawable
 * resource ids for its selected and unselected icons.
 */
package com.belterel.ihouseerpa.main.ui

import androidx.annotation.DrawableRes
import com.belterel.ihouseerpa.R

sealed class MainTab(
    val route: String,
    val title: String,
    @DrawableRes
    val selectedIcon: Int,
    @DrawableRes
    val unselectedIcon: Int
) {

    /**
     * 首页
     */
    object Home : MainTab(
        "MainHome",
        "首页",
        R.drawable.icon_sy_xz,
        R.drawable.icon_sy_zh

    )

    /**
     * 报备
     */
    object Report : MainTab(
        "MainReport",
        "报备",
        R.drawable.icon_bb_xz,
        R.drawable.icon_bb_zh

    )

    /**
     * 客源
     */
    object Client : MainTab(
        "MainClient",
        "客源",
        R.drawable.icon_ky_xz,
        R.drawable.icon_ky_zh

    )
  /**
     * 我的
     */
    object My : MainTab(
        "MainMy",
        "我的",
        R.drawable.icon_wd_xz,
        R.drawable.icon_wd_zh

    )
}

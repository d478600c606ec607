package com.belterel.ihouseerpa.usercenter.ui

import androidx.annotation.DrawableRes
import com.belterel.ihouseerpa.R

// 定义密封类OtherService
sealed class OtherService(val route: String, val title: String, @DrawableRes val icon: Int) {

    // 定义子类AboutUs
    object AboutUs : OtherService("AboutUsScreenRoute", "关于我们", R.mipmap.icon_gywm)

    // 定义子类CustomerService
    object CustomerService :
        OtherService("CustomerService", "用户协议", R.mipmap.icon_zxkf)

    // 定义子类PrivacyPolicy
    object PrivacyPolicy :
        OtherService("PrivacyPolicy", "隐私协议", R.mipmap.icon_gywm)
}

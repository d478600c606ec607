/*
 * Defines a stateless composable that draws the icon_qx_2 mipmap at 17 scaled dp. Its content
 * description is null, so accessibility services treat it as decorative.
 */
package com.belterel.ihouseerpa.shareclient.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.belterel.ihouseerpa.R
import com.belterel.ihouseerpa.common.ext.aDp

/**
 * Because this is an object, the lambda is created once and every caller receives that same
 * instance.
 */
internal object ComposableSingletonsHadSharedClientConsultantScreenKt1 {
    // 17dp 图标
    val content: @Composable () -> Unit = {
        val iconModifier = Modifier.size(17.aDp)
        Image(
            painter = painterResource(R.mipmap.icon_qx_2),
            contentDescription = null,
            modifier = iconModifier
        )
    }
}

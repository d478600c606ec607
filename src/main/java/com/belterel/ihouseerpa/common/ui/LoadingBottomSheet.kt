package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

//仅占用底部导航键边距的空白文本
@Composable
internal fun LoadingBottomSheetDefaultSpacer() {
    // An empty Text is used only to carry the navigation bar inset, so the sheet's bottom clears
    // the system buttons.
    Text(
        text = "",
        modifier = Modifier.navigationBarsPadding()
    )
}

//空白的默认内容
@Composable
internal fun LoadingBottomSheetDefaultContent() {

}

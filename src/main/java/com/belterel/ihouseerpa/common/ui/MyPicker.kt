package com.belterel.ihouseerpa.common.ui

import androidx.compose.runtime.Composable

//空白的默认内容
@Composable
internal fun MyPickerDefaultItem() {

}

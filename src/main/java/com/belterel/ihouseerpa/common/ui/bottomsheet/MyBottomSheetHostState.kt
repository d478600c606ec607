/*
 * Keeps the current bottom sheet as Compose state: show builds visible data whose dismiss callback
 * can hide the sheet first, and dismiss keeps the content but clears visibility.
 */
package com.belterel.ihouseerpa.common.ui.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class MyBottomSheetHostState {

    var currentBottomSheetData: MyBottomSheetData? by mutableStateOf(null)
        private set

    var isShow = false
    /**
     * True whenever show has run, because show always passes a non-null callback, even when
     * isTouchHide is false.
     */
    val isCanTouchDismiss: Boolean
        get() = currentBottomSheetData?.onDismissRequest != null

    /**
     * 弹出底部弹窗
     * @param isTouchHide 点击遮罩是否关闭
     * @param onDismissRequest 请求关闭时的回调
     * @param content 弹窗内容
     */
    fun show(
        isTouchHide: Boolean = false,
        onDismissRequest: (() -> Unit)? = null,
        content: @Composable () -> Unit,
    ) {
        currentBottomSheetData = MyBottomSheetData(
            content = content,
            visible = true,
            onDismissRequest = {
                if (isTouchHide) {
                    dismiss()
                }
                onDismissRequest?.invoke()
            }
        )
        isShow = true
    }

    /**
     * 让底部弹窗消失
     */
    fun dismiss() {
        // Copying keeps content and callback and clears only visible; before any show this stays
        // null.
        currentBottomSheetData = currentBottomSheetData?.copy(visible = false)
        isShow = false
    }
}

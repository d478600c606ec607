/*
 * Composable screen frame that stacks caller content, a loading snackbar and a bottom sheet host
 * in one full-size box, and routes the system back press between the sheet and onBack.
 */
package com.belterel.ihouseerpa.common.ui.scaffold

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHost
import com.belterel.ihouseerpa.common.ui.bottomsheet.MyBottomSheetHostState
import com.belterel.ihouseerpa.common.ui.snackbar.MyLoadingSnackbar
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.isShow

@Composable
fun HTScaffold(
    modifier: Modifier = Modifier,
    loadingState: LoadingState = LoadingState.Init,
    bottomSheetHostState: MyBottomSheetHostState = remember { MyBottomSheetHostState() },
    onBack: () -> Unit,
    content: @Composable BoxScope.() -> Unit
) {
    // Back closes a dismissable bottom sheet first; it is ignored while loading
    BackHandler {
        when {
            // A sheet that is shown but not touch-dismissable falls through to the loading check,
            // so back may still reach onBack.
            bottomSheetHostState.isShow && bottomSheetHostState.isCanTouchDismiss -> {
                bottomSheetHostState.dismiss()
            }
            !loadingState.isShow() -> onBack()
        }
    }
    // The outer box always fills the screen; the caller's modifier shapes only the inner content
    // box.
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = modifier
        ) {
            content()
        }
        MyLoadingSnackbar(loadingState)

        // Declared last, so Box draws the sheet host above the snackbar and content.
        MyBottomSheetHost(bottomSheetHostState)
    }
}

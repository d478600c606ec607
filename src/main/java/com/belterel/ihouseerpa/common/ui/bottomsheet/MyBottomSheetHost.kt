/*
 * Shows a bottom sheet over the whole screen, driven by the data held in hostState: its visible
 * flag shows or hides the layer, and its content lambda fills the sheet. A dimmed backdrop fades
 * in, and tapping it calls onDismissRequest. The sheet slides up from the bottom edge inside a
 * Surface with rounded top corners.
 */
package com.belterel.ihouseerpa.common.ui.bottomsheet

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.noRippleClick

/**
 * 一个可以从底部弹出的对话框
 */
@Composable
fun MyBottomSheetHost(
    hostState: MyBottomSheetHostState,
    backgroundColor: Color = Color.White
) {
    val bottomSheetData = hostState.currentBottomSheetData
    // The outer transitions are None, so every visible animation comes from the animateEnterExit
    // modifiers on the children. A null bottomSheetData counts as not visible.
    AnimatedVisibility(
        modifier = Modifier.fillMaxSize(),
        visible = bottomSheetData?.visible ?: false,
        enter = EnterTransition.None,
        exit = ExitTransition.None
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .animateEnterExit(
                    enter = fadeIn(),
                    exit = fadeOut(),
                )
                .noRippleClick {
                    // The sheet only hides if the holder of hostState reacts to this call, and
                    // nothing happens when the data or its callback is null.
                    bottomSheetData?.onDismissRequest?.invoke()
                },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.2f)),
            )
        }
        // This Box is laid over the backdrop and fills the screen, while BottomCenter pins the
        // Surface to the bottom edge.
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Surface(
                modifier = Modifier
                    .animateEnterExit(
                        enter = slideInVertically {
                            // The slide offset equals the sheet's full height, so the sheet enters
                            // from just below the screen and leaves to the same place.
                            it
                        },
                        exit = slideOutVertically {
                            it
                        },
                    )
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.aDp, 8.aDp),
                color = backgroundColor,
                contentColor = MaterialTheme.colors.onSurface,
                elevation = 6.dp,
            ) {
                // animateContentSize animates height changes of the content. The navigation bar
                // padding keeps the content above the system bar while the Surface colour still
                // reaches the edge.
                Box(
                    modifier = Modifier
                        .animateContentSize()
                        .navigationBarsPadding(),
                    contentAlignment = Alignment.CenterStart,
                ) {
                    bottomSheetData?.content?.invoke()
                }
            }
        }
    }
}

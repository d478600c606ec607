/*
 * Shows a modal bottom sheet that follows a LoadingState: a spinner bar while loading, a check bar
 * on success, a warning bar with the error description on failure, or a warning bar with an action
 * button and a close icon; other states hide the sheet. LoadingBottomSheet keeps the sheet body as
 * a composable lambda in remembered state. A LaunchedEffect keyed on the state swaps that lambda
 * and then shows or hides the sheet. ModalBottomSheetLayout always renders whichever lambda is
 * current, so the content must be replaced before show() is called.
 */
package com.belterel.ihouseerpa.common.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.ext.clickAlpha
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.gray99
import com.belterel.ihouseerpa.ui.theme.redE8

//仅占用底部导航键边距的空白文本
@Composable
internal fun LoadingBottomSheetDefaultSpacer() {
    Text(
        text = "",
        modifier = Modifier.navigationBarsPadding()
    )
}

//空白的默认内容
@Composable
internal fun LoadingBottomSheetDefaultContent() {

}

/**
 * Hiding branches never reset customSheetContent, so the last bar stays composed while the sheet
 * slides down and until a showing state replaces it.
 */
@Composable
fun LoadingBottomSheet(
    loadingState: LoadingState,
    sheetShape: Shape = RoundedCornerShape(5.aDp)
) {
    // The sheet never changes state by user gestures; it only follows loadingState
    val sheetState =
        rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, confirmValueChange = {
            false
        }, skipHalfExpanded = true)

    // Starts as an empty lambda, so the sheet has no body before the first showing state arrives.
    var customSheetContent by remember {
        mutableStateOf<@Composable () -> Unit>({ })
    }

    // A new loadingState key cancels this coroutine, including a show() or hide() still animating,
    // and runs the branch for the new state.
    LaunchedEffect(loadingState) {
        // Wait is matched by equality rather than by type, unlike the other branches.
        when (loadingState) {
            is LoadingState.Init, LoadingState.Wait -> sheetState.hide()

            is LoadingState.Loading -> {
                // Set before show() so the sheet opens with this message rather than the previous
                // bar.
                customSheetContent = {
                    LoadingBar(loadingState.message)
                }
                sheetState.show()
            }

            is LoadingState.Success -> {
                customSheetContent = {
                    LoadingSuccessBar(loadingState.message)
                }
                sheetState.show()
            }

            is LoadingState.Fail -> {
                customSheetContent = {
                    LoadingFailBar(loadingState.error.des)
                }
                sheetState.show()
            }

            is LoadingState.LoadingNoShow -> {
                // The NoShow states only hide the sheet and leave the previous content in place.
                sheetState.hide()
            }

            is LoadingState.FailNoShow -> {
                sheetState.hide()
            }

            is LoadingState.SuccessNoShow -> {
                sheetState.hide()
            }

            is LoadingState.Action -> {
                // onAction is wrapped so the click reads it from this state object; dismiss is
                // passed through, and the sheet stays shown until loadingState moves to a hiding
                // state.
                customSheetContent = {
                    LoadingActionBar(loadingState.message, loadingState.actionText,
                        dismiss = loadingState.dismiss,
                        onAction = { loadingState.onAction() })
                }
                sheetState.show()
            }
        }
    }

    // The layout's own content is empty, so it adds only the sheet and its scrim where it is
    // placed.
    ModalBottomSheetLayout(
        sheetContent = { customSheetContent() }, sheetState = sheetState,
        sheetShape = sheetShape, sheetBackgroundColor = Color.White
    ) {

    }
}

/**
 * navigationBarsPadding comes first in the chain, so the white background and 20-unit padding
 * start above the system navigation area.
 */
@Composable
fun LoadingBar(text: String) {
    Row(
        modifier = Modifier
            .navigationBarsPadding()
            .background(Color.White)
            .padding(20.aDp)
            .sizeIn(minHeight = 40.aDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold
        )
        // The weighted spacer takes all leftover width, which pushes the spinner to the end of the
        // row.
        Spacer(Modifier.weight(1f))
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 3.dp
        )
    }
}

/**
 * Same layout as LoadingBar, with a blue check icon in place of the spinner.
 */
@Composable
fun LoadingSuccessBar(text: String) {
    Row(
        modifier = Modifier
            .navigationBarsPadding()
            .background(Color.White)
            .padding(20.aDp)
            .sizeIn(minHeight = 40.aDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Text(
            text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold
        )
        Spacer(Modifier.weight(1f))
        Icon(
            imageVector = Icons.Filled.Done,
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            tint = blue42
        )
    }
}

/**
 * There is no spacer here: the warning icon leads, and the text follows with at most three lines
 * before it is cut with an ellipsis.
 */
@Composable
fun LoadingFailBar(text: String) {
    Row(
        modifier = Modifier
            .navigationBarsPadding()
            .background(Color.White)
            .padding(20.aDp)
            .sizeIn(minHeight = 40.aDp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        Icon(
            imageVector = Icons.Filled.Warning,
            contentDescription = null,
            modifier = Modifier
                .padding(end = 12.aDp)
                .size(20.dp),
            tint = redE8
        )
        Text(
            text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * A Box stacks a close icon on the top-end corner of a row holding the warning icon, the message
 * and the action button.
 */
@Composable
fun LoadingActionBar(
    text: String,
    actionText: String,
    dismiss: (() -> Unit)? = null,
    onAction: () -> Unit
) {
    Box(modifier = Modifier) {

        Row(
            modifier = Modifier
                .navigationBarsPadding()
                .background(Color.White)
                .padding(20.aDp)
                .sizeIn(minHeight = 40.aDp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                imageVector = Icons.Filled.Warning,
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 12.aDp)
                    .size(20.dp),
                tint = redE8
            )

            // The weight gives the message only the width the icon and button leave, so a long
            // message wraps or ellipsizes instead of pushing the button off screen.
            Text(
                text,
                modifier = Modifier.weight(1f),
                fontSize = 14.aSp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3
            )

            TextButton(onClick = onAction) {
                Text(
                    text = actionText,
                    fontSize = 14.aSp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        // Remembered per dismiss value, so the click handler stays the same object across
        // recompositions; when dismiss is null, tapping the icon does nothing.
        val onDismiss = remember(dismiss) { { dismiss?.invoke(); Unit } }
        // clickAlpha comes before padding, so the tappable area includes the 8/12-unit padding
        // around the 18dp icon.
        Icon(
            imageVector = Icons.Rounded.Close,
            contentDescription = null,
            modifier = Modifier
                .clickAlpha(onClick = onDismiss)
                .align(Alignment.TopEnd)
                .padding(top = 8.aDp, end = 12.aDp)
                .size(18.dp),
            tint = gray99
        )
    }
}

/*
 * Turns a LoadingState into a snackbar. One remembered host state receives either a dismiss or a
 * showSnackbar call from an effect that reruns whenever the state changes, and MySnackbarHost
 * renders whatever that host holds. The four bar composables share one layout: a Row padded clear
 * of the navigation bar, vertically centred, with 14-sized bold text. They differ only in the
 * spinner or icon and, for the action bar, a trailing button.
 */
package com.belterel.ihouseerpa.common.ui.snackbar

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belterel.ihouseerpa.common.ext.aDp
import com.belterel.ihouseerpa.common.ext.aSp
import com.belterel.ihouseerpa.common.util.LoadingState
import com.belterel.ihouseerpa.common.util.LoadingState.Action
import com.belterel.ihouseerpa.common.util.LoadingState.Fail
import com.belterel.ihouseerpa.common.util.LoadingState.FailNoShow
import com.belterel.ihouseerpa.common.util.LoadingState.Init
import com.belterel.ihouseerpa.common.util.LoadingState.Loading
import com.belterel.ihouseerpa.common.util.LoadingState.LoadingNoShow
import com.belterel.ihouseerpa.common.util.LoadingState.Success
import com.belterel.ihouseerpa.common.util.LoadingState.SuccessNoShow
import com.belterel.ihouseerpa.common.util.LoadingState.Wait
import com.belterel.ihouseerpa.ui.theme.blue42
import com.belterel.ihouseerpa.ui.theme.orangeFB
import com.belterel.ihouseerpa.ui.theme.redE8

import unnamed.MySnackbarHost
import unnamed.MySnackbarHostState

@Composable
fun MyLoadingSnackbar(loadingState: LoadingState) {
    // remember keeps one host state across recompositions, so a later dismiss or show acts on the
    // snackbar already on screen rather than on a fresh, empty host.
    val hostState = remember {
        MySnackbarHostState()
    }

    // The effect restarts only when loadingState changes by equality, and restarting cancels the
    // previous run's coroutine. Passing the same state again does nothing.
    LaunchedEffect(loadingState) {
        when (loadingState) {
            is Init, Wait -> {
                hostState.dismiss()
            }
            is Loading -> {
                hostState.showSnackbar {
                    SnackLoadingBar(loadingState.message)
                }
            }
            is Success -> {
                hostState.showSnackbar {
                    SnackLoadingSuccessBar(loadingState.message)
                }
            }
            is Fail -> {
                hostState.showSnackbar {
                    // Failures show the description carried by the error, not a message field.
                    SnackLoadingFailBar(loadingState.error.des)
                }
            }
            is LoadingNoShow -> {
                hostState.dismiss()
            }
            is FailNoShow -> {
                hostState.dismiss()
            }
            is SuccessNoShow -> {
                hostState.dismiss()
            }
            is Action -> {
                hostState.showSnackbar {
                    // The button's click runs the onAction carried by this particular Action
                    // state.
                    SnackLoadingActionBar(loadingState.message, loadingState.actionText) {
                        loadingState.onAction()
                    }
                }
            }
        }
    }
    // The host is composed on every recomposition and draws whatever the effect last put into
    // hostState.
    MySnackbarHost(hostState)
}

@Composable
fun SnackLoadingBar(text: String) {
    Row(
        modifier = Modifier.navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, fontSize = 14.aSp, fontWeight = FontWeight.Bold)
        // The weighted Spacer takes all leftover width, pushing the spinner to the row's end.
        Spacer(Modifier.weight(1f))
        // With no progress value given, the indicator is indeterminate and keeps spinning until
        // the state changes.
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            strokeWidth = 3.dp
        )
    }
}

@Composable
fun SnackLoadingSuccessBar(text: String) {
    Row(
        modifier = Modifier.navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text, fontSize = 14.aSp, fontWeight = FontWeight.Bold)
        Spacer(Modifier.weight(1f))
        // A null content description marks the icon as decorative.
        Icon(
            Icons.Filled.Done,
            null,
            modifier = Modifier.size(20.dp),
            tint = blue42
        )
    }
}

@Composable
fun SnackLoadingFailBar(text: String) {
    Row(
        modifier = Modifier.navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The warning icon leads the row with a 12 gap before the text. There is no spacer, so the
        // text follows the icon directly.
        Icon(
            Icons.Rounded.Warning,
            null,
            modifier = Modifier
                .padding(end = 12.aDp)
                .size(20.dp),
            tint = orangeFB
        )
        // Long error text is cut to three lines and ends with an ellipsis.
        Text(
            text,
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

@Composable
fun SnackLoadingActionBar(
    text: String,
    actionText: String,
    onAction: () -> Unit
) {
    Row(
        modifier = Modifier.navigationBarsPadding(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            Icons.Filled.Warning,
            null,
            modifier = Modifier
                .padding(end = 12.aDp)
                .size(20.dp),
            tint = redE8
        )
        // weight(1f) gives the text only the width left over after the icon and button. However
        // long the message, the button stays visible at the end.
        Text(
            text,
            modifier = Modifier.weight(1f),
            fontSize = 14.aSp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
        // The click only calls onAction; nothing here dismisses the snackbar.
        TextButton(
            onClick = onAction
        ) {
            Text(
                actionText,
                fontSize = 14.aSp,
                fontWeight = FontWeight.Bold
            )
        }
    }
}

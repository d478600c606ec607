package com.belterel.ihouseerpa.videoplayer

import android.view.View
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView

@Composable
fun MainScreen(exoPlayer: ExoPlayer, toFull: (Boolean) -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Light status bar icons, set on each recomposition, to suit the dark video area.
    systemUiController.statusBarDarkContentEnabled = false
    val mContext = LocalContext.current
    // A single StyledPlayerView is kept across recompositions and bound to the player; it is
    // the one the factory returns and shows.
    val playerView = remember { StyledPlayerView(mContext) }
    playerView.player = exoPlayer

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // The factory block runs once per AndroidView, so the button and listener setup below is
        // applied only when the view is first created.
        AndroidView({
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            playerView.setShowFastForwardButton(false)
            playerView.setShowRewindButton(false)
            // Full-screen handling is left to the caller, who gets the new state.
            playerView.setFullscreenButtonClickListener { isFullscreen ->
                toFull(isFullscreen)
            }
            // The status bar is shown only while the player controls are visible
            playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
                systemUiController.isStatusBarVisible = visibility == View.VISIBLE
            })
            playerView
        }, modifier = Modifier.fillMaxSize())
        // Keyed on Unit, so prepare and autoplay run once when this enters composition, not on
        // every recomposition.
        DisposableEffect(Unit) {
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            onDispose {
            }
        }
    }
}

/*
 * Plays the video whose address arrives in the launching intent's "url" extra, using an ExoPlayer
 * kept in the view model, under a back-only top bar drawn over black. The activity creates the
 * player once, pauses it when the screen pauses, and releases it only when it is finished rather
 * than recreated. MainScreen binds the player to a player view, trims its controls, links the
 * fullscreen button back to the activity's orientation switch, and starts playback.
 */
package com.belterel.ihouseerpa.videoplayer

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import com.belterel.ihouseerpa.common.ui.MyTopBar
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.StyledPlayerView
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {
    val viewModel: VideoPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, so the top bar adds statusBarsPadding itself.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // A missing extra becomes an empty string, not null.
        val mediaUrl = intent.getStringExtra("url").orEmpty()

        // The view model outlives recreation (for example after toFull rotates the screen), so a
        // player already set up is reused instead of a second one being built.
        if (viewModel.exoPlayer == null) {
            viewModel.configureExoPlayer(
                mediaUrl,
                this
            )
        }

        setContent {
            Box(Modifier.background(Color.Black).fillMaxSize()) {
                viewModel.exoPlayer?.let { player ->
                    MainScreen(player) {
                        toFull(it)
                    }
                }
                MyTopBar(
                    modifier = Modifier.statusBarsPadding(),
                    title = "",
                    showBack = true,
                    contentColor = Color.White
                ) {
                    finish()
                }
            }
        }
    }

    /**
     * Passing true forces landscape and false forces portrait. The orientation change recreates
     * the activity, and the player survives in the view model.
     */
    fun toFull(isFull: Boolean) {
        if (isFull) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        viewModel.exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // During a rotation isChangingConfigurations is true, so the player is kept for the new
        // instance. Only a real exit releases it.
        if (!isChangingConfigurations) viewModel.exoPlayer?.release()
    }
}

@Composable
fun MainScreen(exoPlayer: ExoPlayer, toFull: (Boolean) -> Unit) {
    val systemUiController = rememberSystemUiController()
    // Light status bar icons keep them readable on the black background.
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
        // The factory runs once, so listeners and button settings are applied a single time to the
        // remembered view.
        AndroidView({
            playerView.setShowNextButton(false)
            playerView.setShowPreviousButton(false)
            playerView.setShowFastForwardButton(false)
            playerView.setShowRewindButton(false)
            playerView.setFullscreenButtonClickListener { isFullscreen ->
                toFull(isFullscreen)
            }
            // The status bar is shown only while the player controls are visible
            playerView.setControllerVisibilityListener(StyledPlayerView.ControllerVisibilityListener { visibility ->
                systemUiController.isStatusBarVisible = visibility == View.VISIBLE
            })
            playerView
        }, modifier = Modifier.fillMaxSize())
        // Keyed on Unit, this prepares and starts playback once each time the screen enters
        // composition.
        DisposableEffect(Unit) {
            exoPlayer.prepare()
            exoPlayer.playWhenReady = true
            onDispose {
            }
        }
    }
}

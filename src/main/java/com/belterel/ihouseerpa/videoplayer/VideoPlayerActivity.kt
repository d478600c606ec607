package com.belterel.ihouseerpa.videoplayer

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import com.belterel.ihouseerpa.common.ui.MyTopBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VideoPlayerActivity : Hilt_VideoPlayerActivity() {
    val viewModel: VideoPlayerViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Content draws behind the system bars, which is why the top bar below applies
        // statusBarsPadding.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // A missing "url" extra becomes an empty string rather than null.
        val mediaUrl = intent.getStringExtra("url").orEmpty()

        // The view model outlives activity recreation, such as the rotation toFull triggers, so
        // the player is configured only when none exists yet and is reused afterwards.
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
     * True locks landscape and false locks portrait, so after the first call the orientation no
     * longer follows the device sensor.
     */
    fun toFull(isFull: Boolean) {
        if (isFull) requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        else requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun onPause() {
        super.onPause()
        // Playback stops whenever the activity leaves the foreground.
        viewModel.exoPlayer?.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (!isChangingConfigurations) viewModel.exoPlayer?.release()
    }
}

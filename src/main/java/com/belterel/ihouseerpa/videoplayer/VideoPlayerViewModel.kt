/*
 * Keeps an ExoPlayer in Compose state so observing UI recomposes when configureExoPlayer builds a
 * player and loads one URL into it.
 */
package com.belterel.ihouseerpa.videoplayer

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import javax.inject.Inject

class VideoPlayerViewModel @Inject constructor() : ViewModel() {

    private val exoPlayerState = mutableStateOf<ExoPlayer?>(null)


    var exoPlayer: ExoPlayer?
        get() = exoPlayerState.value
        set(value) {
            exoPlayerState.value = value
        }


    fun configureExoPlayer(url: String, content: Context) {
        // Each call builds a fresh player and replaces whatever player the state held before.
        exoPlayer = ExoPlayer.Builder(content).build()

        val mediaItem = MediaItem.fromUri(Uri.parse(url))
        // Only the media item is set here, and this method does not call prepare or play.
        exoPlayer?.setMediaItem(mediaItem)
    }




}

/*
 * Plays PictureSelector's preview videos in a plain VideoView. onCreateVideoPlayer makes the view,
 * and onStarPlayer wires the player's prepared, completion and error events to every registered
 * listener before it starts playback. The remaining hooks map onto start, pause and stopPlayback.
 */
package com.evnovo.lib_basic.utils

import android.content.Context
import android.view.View
import android.widget.VideoView
import com.luck.picture.lib.engine.VideoPlayerEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPlayerListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * PictureSelector 预览页的视频播放引擎（VideoView）
 */
class IjkPlayerEngine : VideoPlayerEngine<VideoView> {
    /**
     * Copy-on-write, so a listener that is added or removed during a callback does not disturb the
     * loop that is running over the list.
     */
    private val listeners = CopyOnWriteArrayList<OnPlayerListener>()

    override fun onCreateVideoPlayer(context: Context): View = VideoView(context)

    override fun onStarPlayer(player: VideoView, media: LocalMedia) {
        // The listeners are attached before setVideoPath, so the prepared event cannot fire before
        // anyone is listening.
        player.setOnPreparedListener { listeners.forEach { it.onPlayerReady() } }
        player.setOnCompletionListener { listeners.forEach { it.onPlayerEnd() } }
        player.setOnErrorListener { _, _, _ ->
            listeners.forEach { it.onPlayerError() }
            // Returning true marks the error as handled, so VideoView shows no error dialog of its
            // own.
            true
        }
        player.setVideoPath(media.availablePath)
        player.start()
    }

    override fun onResume(player: VideoView) = player.start()

    override fun onPause(player: VideoView) = player.pause()

    override fun isPlaying(player: VideoView) = player.isPlaying

    override fun addPlayListener(playerListener: OnPlayerListener) {
        listeners.add(playerListener)
    }

    override fun removePlayListener(playerListener: OnPlayerListener) {
        listeners.remove(playerListener)
    }

    override fun onPlayerAttachedToWindow(player: VideoView) {}

    /**
     * Detaching and destroy both release the media player; it will not play again until a new path
     * is set.
     */
    override fun onPlayerDetachedFromWindow(player: VideoView) = player.stopPlayback()

    override fun destroy(player: VideoView) = player.stopPlayback()
}

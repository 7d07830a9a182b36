/*
 * Listens to a YouTube player. It mirrors the playback position into a Compose state. Once the
 * player is ready, it stores the player in a shared reference and queues the video: with a start
 * time it loads and plays from there, otherwise it only cues from zero.
 */
package app.youtube

import androidx.compose.runtime.MutableState
import app.mapper.VideoIdParser
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import kotlin.jvm.internal.Ref

class PlayerEventListener(
    private val currentSecondState: MutableState<Float>,
    private val playerRef: Ref.ObjectRef<YouTubePlayer?>,
    private val startSeconds: Float?,
    private val videoId: String
) : AbstractYouTubePlayerListener() {
    override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
        currentSecondState.value = second
    }

    override fun onReady(youTubePlayer: YouTubePlayer) {
        // Stored first, so holders of playerRef can control the player from this point on.
        playerRef.element = youTubePlayer

        // When VideoIdParser.parse returns null, the raw string is passed on as the id.
        if (startSeconds != null) {
            youTubePlayer.loadVideo(
                videoId = VideoIdParser.parse(videoId) ?: videoId,
                startSeconds = startSeconds
            )
        } else {
            youTubePlayer.cueVideo(
                videoId = VideoIdParser.parse(videoId) ?: videoId,
                startSeconds = 0f
            )
        }
    }
}

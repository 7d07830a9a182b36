/*
 * Builds a YouTubePlayerView from a Context as a (Context) -> YouTubePlayerView function. It hands
 * the same currentSecond state and player reference to a fullscreen listener and to a
 * PlayerEventListener. Through them the caller sees the playback position, and later the ready
 * player. Playback options come from the given IFramePlayerOptions.
 */
package app.youtube

import android.content.Context
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlin.jvm.internal.Ref

class YouTubePlayerViewFactory(
    private val iFrameOptions: IFramePlayerOptions,
    private val onFullscreenClick: (Float) -> Unit,
    private val currentSecond: MutableState<Float>,
    private val player: Ref.ObjectRef<YouTubePlayer?>,
    private val startSeconds: Float?,
    private val videoUrl: String
) : (Context) -> YouTubePlayerView {

    override fun invoke(context: Context): YouTubePlayerView =
        YouTubePlayerView(context).apply {
            // Automatic initialization must be off before initialize is called by hand with custom
            // player options.
            enableAutomaticInitialization = false
            // This listener receives the same currentSecond state that PlayerEventListener writes
            // on every position update.
            addFullscreenListener(
                FullscreenClickListener(
                    onFullscreenClick = onFullscreenClick,
                    currentSecond = currentSecond
                )
            )
            // handleNetworkEvents lets the view react to connectivity changes, such as resuming
            // once the network returns.
            initialize(
                youTubePlayerListener = PlayerEventListener(
                    currentSecondState = currentSecond,
                    playerRef = player,
                    startSeconds = startSeconds,
                    videoId = videoUrl
                ),
                handleNetworkEvents = true,
                playerOptions = iFrameOptions
            )
        }
}

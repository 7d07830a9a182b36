package app.youtube

import android.view.View
import androidx.compose.runtime.MutableState
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener

/**
 * The player view's fullscreen listener (as the player section of
 * ComposeHelpers.kt does it): entering fullscreen hands the current second to the caller, so the
 * full-screen player goes on from there.
 */
class FullscreenClickListener(
    private val onFullscreenClick: (Float) -> Unit,
    private val currentSecond: MutableState<Float>,
) : FullscreenListener {
    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
        onFullscreenClick(currentSecond.value)
    }

    override fun onExitFullscreen() = Unit
}

/*
 * Resolves the fullscreen video's view model from the composition's store owner, collects its
 * state and renders a close control plus, when the state holds a video, a YouTube player. The
 * player writes its playback second into saveable state, which a lifecycle pause sends up as a
 * CachePoiVideo event. A resume asks the view model to refresh. The video is cued only after the
 * player reports ready, using the id VideoIdParser finds in the url.
 */
package app.mapper

// The POI video's fullscreen route (PoiDetailsFullscreenVideo), the
// view-model lookup it uses and the player section. FullscreenVideoContent shows the
// cached video in the player from its position, and a close button; a pause hands the position back to the carousel.

import android.view.View
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.media.carousel.CachePoiVideo
import app.media.carousel.MediaCarouselEvent
import app.media.carousel.MediaCarouselFullscreenVideoState
import app.media.carousel.OnCloseClick
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel
import common.OnLifecycleEvent

@Composable
fun <T : ViewModel> createViewModel(
    modelClass: Class<T>,
    viewModelStoreOwner: ViewModelStoreOwner,
    factory: ViewModelProvider.Factory?,
    extras: CreationExtras
): T {
    val kClass = modelClass.kotlin
    // A caller's factory wins; otherwise the owner's default factory is used, and only then the
    // plain owner constructor.
    val viewModelProvider = if (factory != null) {
        ViewModelProvider(viewModelStoreOwner.viewModelStore, factory, extras)
    } else if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
        ViewModelProvider(
            viewModelStoreOwner.viewModelStore,
            viewModelStoreOwner.defaultViewModelProviderFactory,
            extras
        )
    } else {
        ViewModelProvider(viewModelStoreOwner)
    }
    // The lookup is keyed by class, so later calls with the same owner get the instance already in
    // its store.
    return viewModelProvider[kClass.java]
}

@Composable
fun FullscreenVideoRoute() {
    // Without a store owner in the composition this throws IllegalStateException rather than
    // building an unscoped model.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    // A Hilt factory is built only for a back stack entry; any other owner gets null and falls
    // back to its default factory.
    val factory = (owner as? NavBackStackEntry)?.let { HiltViewModelFactory(LocalContext.current, it) }
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = createViewModel(MediaCarouselFullscreenVideoViewModel::class.java, owner, factory, extras)
    val state by viewModel.state.collectAsStateWithLifecycle()
    // Runs on every resume, including returns from the background.
    OnLifecycleEvent(onResume = { viewModel.refresh() })
    FullscreenVideoContent(stateProvider = state, onEvent = viewModel.actionHandler)
}

@Composable
fun FullscreenVideoContent(stateProvider: MediaCarouselFullscreenVideoState, onEvent: (MediaCarouselEvent) -> Unit) {
    Column(Modifier.fillMaxSize()) {
        Text("Close", Modifier.testTag("fullscreen_video_close").clickable { onEvent(OnCloseClick) })
        // With no video, only the close text is shown, because this leaves the Column's content
        // lambda early.
        val video = stateProvider.poiVideo ?: return@Column
        VideoPlayerSection(
            Modifier.testTag("fullscreen_video_player"),
            videoUrl = video.videoUrl,
            aspectRatio = video.seconds,
            onFullscreenClick = {},
            onVideoPaused = { onEvent(CachePoiVideo(video.videoUrl, it)) },
        )
    }
}

@Composable
fun VideoPlayerSection(
    modifier: Modifier = Modifier,
    videoUrl: String,
    aspectRatio: Float? = null,
    playerOptions: IFramePlayerOptions? = null,
    onFullscreenClick: (Float) -> Unit,
    onVideoPaused: (Float) -> Unit = {}
) {
    // Assigned in onReady; before that, the pause handler's null-safe call does nothing.
    var youTubePlayer: YouTubePlayer? = null
    val options = playerOptions ?: IFramePlayerOptions.Builder().build()
    // Seeds the start position, which survives configuration changes; for example, aspectRatio
    // 12.5f cues the video at 12.5 seconds, and null starts at 0.
    val currentSecond = rememberSaveable { mutableStateOf(aspectRatio ?: 0f) }

    // The player is paused before the last recorded second is reported upward.
    OnLifecycleEvent(onPause = {
        youTubePlayer?.pause()
        onVideoPaused(currentSecond.value)
    })

    // onRelease frees the player view when it leaves the composition.
    AndroidView(
        factory = { context ->
            YouTubePlayerView(context).apply {
                // Turned off so the initialize call below, with its options, is the one that sets
                // up the player.
                enableAutomaticInitialization = false
                addFullscreenListener(object : FullscreenListener {
                    override fun onEnterFullscreen(fullscreenView: View, exitFullscreen: () -> Unit) {
                        // Reports the latest tracked second; exitFullscreen is not called here.
                        onFullscreenClick(currentSecond.value)
                    }

                    override fun onExitFullscreen() = Unit
                })
                initialize(object : AbstractYouTubePlayerListener() {
                    override fun onReady(player: YouTubePlayer) {
                        youTubePlayer = player
                        // A url with no recognizable id leaves the player empty. cueVideo loads at
                        // the saved second without starting playback.
                        VideoIdParser.parse(videoUrl)?.let { player.cueVideo(it, currentSecond.value) }
                    }

                    override fun onCurrentSecond(player: YouTubePlayer, second: Float) {
                        // Updated on each tick, so a pause or fullscreen click reports the newest
                        // position.
                        currentSecond.value = second
                    }
                }, options)
            }
        },
        modifier = modifier,
        onRelease = { it.release() },
    )
}

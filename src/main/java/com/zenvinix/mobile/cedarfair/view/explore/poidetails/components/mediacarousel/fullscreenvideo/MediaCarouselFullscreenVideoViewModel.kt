/*
 * Backs the fullscreen video screen. refresh copies the carousel repository's cached playback into
 * state, a close click navigates back, and CachePoiVideo events store a video URL and second
 * through the same use case the details screen calls.
 */
package com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo

import app.flow4.BaseViewModel
import app.media.carousel.CachePoiVideo
import app.media.carousel.MediaCarouselEvent as MediaCarouselFullscreenVideoEvent
import app.media.carousel.MediaCarouselFullscreenVideoState
import app.media.carousel.OnCloseClick
import media.MediaCarouselRepository
import navigation.NavigationDispatcher
import usecase.CachePoiVideoUseCase

class MediaCarouselFullscreenVideoViewModel(
    private val navigationDispatcher: NavigationDispatcher,
    val fullscreenRepository: MediaCarouselRepository,
    private val cachePoiVideo: CachePoiVideoUseCase
) : BaseViewModel<MediaCarouselFullscreenVideoState, MediaCarouselFullscreenVideoEvent>(
    MediaCarouselFullscreenVideoState(null)
) {

    /** Shows the video that the carousel cached, from its position (the screen calls it as it resumes). */
    fun refresh() {
        // The whole state is replaced on each call, so every resume picks up whatever playback the
        // repository holds at that moment.
        state.value = MediaCarouselFullscreenVideoState(fullscreenRepository.getVideoPlayback())
    }

    override suspend fun onEvent(event: MediaCarouselFullscreenVideoEvent) {
        when (event) {
            is OnCloseClick -> navigationDispatcher.navigateBack()
            is CachePoiVideo -> cachePoiVideo(
                event.videoUrl,
                event.seconds
            )
        }
    }

}

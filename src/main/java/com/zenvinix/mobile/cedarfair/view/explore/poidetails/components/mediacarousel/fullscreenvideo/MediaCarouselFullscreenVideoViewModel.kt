package com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo

import app.flow4.BaseViewModel
import navigation.NavigationDispatcher
import repository.PoiRepository
import usecase.CachePoiVideoUseCase

class MediaCarouselFullscreenVideoViewModel(
    private val navigationDispatcher: NavigationDispatcher,
    private val poiRepository: PoiRepository,
    private val cachePoiVideo: CachePoiVideoUseCase
) : BaseViewModel<MediaCarouselFullscreenVideoState, MediaCarouselFullscreenVideoEvent>(
    initialUiState = MediaCarouselFullscreenVideoState(null)
) {

    /**
     * Caching the video keeps its URL and playback position for the screen that shows it after
     * this one closes, rather than starting over from zero.
     */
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

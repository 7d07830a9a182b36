/*
 * Checks that the fullscreen video view model and the details' carousel share one playback through
 * the same MediaCarouselRepository: the use case caches a URL at 12 s before the view model
 * exists, the view model reads it, a CachePoiVideo action overwrites it with 40 s, and
 * OnCloseClick sends Back on the navigator.
 */
package com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo

import android.app.Application
import android.os.Looper
import app.events2.EventChannel
import app.media.carousel.CachePoiVideo
import app.media.carousel.OnCloseClick
import app.poi.PoiVideo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import media.MediaCarouselRepository
import navigation.Back
import navigation.Navigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import usecase.CachePoiVideoUseCase

/** The fullscreen video keeps the position it stopped at for the POI details' carousel, and its close goes back. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FullscreenVideoPositionTest {

    @Test
    fun thePositionReachedFullscreenIsWhatTheCarouselResumesFrom() {
        val carousel = MediaCarouselRepository()
        val cache = CachePoiVideoUseCase(carousel)
        cache("https://www.youtube.com/watch?v=abcdefghijk", 12f) // the details screen opens fullscreen at 12 s
        val navigator = Navigator(EventChannel())
        val viewModel = MediaCarouselFullscreenVideoViewModel(navigator, carousel, cache)
        // The view model is given no video directly, so this playback can only come from the
        // shared repository.
        assertEquals(PoiVideo("https://www.youtube.com/watch?v=abcdefghijk", 12f), viewModel.fullscreenRepository.getVideoPlayback())

        // Started undispatched, the coroutine reaches first() on the navigation events before
        // OnCloseClick is handled.
        val navigation = CoroutineScope(Dispatchers.Main.immediate).async(start = CoroutineStart.UNDISPATCHED) {
            navigator.navigationEvents.first()
        }
        viewModel.actionHandler(CachePoiVideo("https://www.youtube.com/watch?v=abcdefghijk", 40f))
        viewModel.actionHandler(OnCloseClick)
        // Idling the main looper lets the collector on Dispatchers.Main.immediate resume with the
        // event; otherwise getCompleted would throw because the deferred is still running.
        shadowOf(Looper.getMainLooper()).idle()

        // The 40 s position replaced the 12 s one in the repository the test owns, which is the
        // carousel's copy.
        assertEquals(PoiVideo("https://www.youtube.com/watch?v=abcdefghijk", 40f), carousel.getVideoPlayback())
        assertSame(Back.INSTANCE, navigation.getCompleted())
    }
}

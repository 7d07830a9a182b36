/*
 * Backs the event details screen. On creation it loads the event from the event cache, by the
 * fimsId in saved state or by uuid when there is no fimsId, and feeds each emission to an
 * EventDetailsCollector. In parallel it reads the sign-in result and, for a signed-in user, keeps
 * isInFavourites in step with the favourites repository. User actions open links, hand a video
 * request to the shared settings object before opening the fullscreen video screen, go back, or
 * toggle the favourite for the saved fimsId.
 */
package com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details

import android.content.res.Resources
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsTracker
import app.analytics.events.PlatformEventListener
import settings.ApiSettings
import app.cache.CacheExpiryProvider
import app.event.EventDetailsAction
import app.event.EventDetailsCollector
import app.event.EventDetailsNoArgAction
import app.event.EventDetailsState
import app.event.OnFullscreenVideoClick
import app.event.OnViewDetailsClick
import app.eventcache.EventCache
import app.flow4.BaseViewModel
import links.LinkHandler
import logging.Logger as ErrorLogger
import app.navigation.PoiDetailsFullscreenVideo
import kotlin.Lazy as PaymentHolder
import app.remoteconfig.RemoteConfigRepository
import events.AppLoadingEvent
import app.snackbar.SnackbarController
import app.network2.SharedPrefsStore as SharedPrefs
import venue.FavouritesRepository as FavoriteRepository
import app.poi.PoiVideo as VideoRequest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import navigation.Navigator

/**
 * The state starts at the loading event with empty text and no media.
 */
public class EventDetailsViewModel(

    private val paymentHolder: PaymentHolder<*>,
    private val eventCache: EventCache,
    private val savedStateHandle: SavedStateHandle,
    private val navigationDispatcher: Navigator,
    private val linkHandler: LinkHandler,
    @JvmField val resources: Resources,
    remoteConfig: RemoteConfigRepository,
    private val favoriteRepository: FavoriteRepository,
    private val sharedPrefs: SharedPrefs,
    private val detailsInteractor: AnalyticsTracker,
    @JvmField val snackbarDelegate: SnackbarController,
    @JvmField val analytics: PlatformEventListener,
) : BaseViewModel<EventDetailsState, EventDetailsAction>(
    // The Java state's order: result, isUserLoggedIn, isInFavourites, eventImageUrl, singleEventDate, formattedDate,
    // name, subtitle, content, media, moreInfoButton.
    initialState = EventDetailsState(AppLoadingEvent, false, false, "", null, "", "", null, "", null, null),
) {
    private var currentFimsId: String = ""
    private val userPreferences: CacheExpiryProvider = remoteConfig

    /** The park's time zone, in which the details collector writes the event's dates. */
    @JvmField val zoneId: String = remoteConfig.getTimeZone()

    init {
        // A null or empty fimsId counts as absent, so the uuid lookup is used instead. If both are
        // absent, no event is loaded and the result stays at the loading event.
        val fimsId = savedStateHandle.get<String?>("fimsId").takeIf { !it.isNullOrEmpty() }
        if (fimsId != null) {
            viewModelScope.launch {
                // Collection runs in viewModelScope, so it stops when the view model is cleared.
                eventCache.loadEvent(fimsId = fimsId, uuid = null).collect(EventDetailsCollector(this@EventDetailsViewModel, 1))
            }
        } else {
            val uuid = savedStateHandle.get<String?>("uuid").takeIf { !it.isNullOrEmpty() }
            if (uuid != null) {
                viewModelScope.launch {
                    eventCache.loadEvent(fimsId = null, uuid = uuid).collect(EventDetailsCollector(this@EventDetailsViewModel, 1))
                }
            }
        }
        // Runs in its own coroutine, apart from the event load, so the favourite collection
        // started from here cannot hold that load up.
        viewModelScope.launch {
            loadDetails()
        }
    }

    /**
     * checkFavorite is reached only for a signed-in user, so a signed-out user keeps the initial
     * isInFavourites of false.
     */
    private suspend fun loadDetails() {
        val result = detailsInteractor.getSignInResult()
        _state.update {
            it.copy(
                isUserLoggedIn = result.isSignedIn,
            )
        }
        if (result.isSignedIn) {
            checkFavorite()
        }
    }


    override suspend fun onEvent(event: EventDetailsAction) {
        when (event) {
            is OnViewDetailsClick -> {
                linkHandler.openLink(event.url)
            }

            is OnFullscreenVideoClick -> {
                // The request, carrying the URL and start position, is emitted without suspending
                // and before navigating, so it is already on the shared flow when the fullscreen
                // screen opens.
                val videoUrl = event.videoUrl

                (paymentHolder.value as ApiSettings)
                    .videoRequests
                    .events
                    .tryEmit(
                        VideoRequest(
                            videoUrl = videoUrl,
                            seconds = event.startSeconds,
                        ),
                    )
                navigationDispatcher.navigate(PoiDetailsFullscreenVideo.INSTANCE)
            }

            EventDetailsNoArgAction.dismiss -> {
                navigationDispatcher.navigateBack()
            }

            EventDetailsNoArgAction.favoriteClick -> {
                // Reads fimsId from saved state on each click; an event opened without a fimsId
                // argument gets null here, so the click only logs.
                val currentFimsIdValue = savedStateHandle.get<String?>("fimsId")
                if (currentFimsIdValue != null) {
                    viewModelScope.launch {
                        // The toggle runs in its own coroutine and writes no state here. The new
                        // status reaches isInFavourites only through the collection in
                        // checkFavorite.
                        favoriteRepository.toggleFavorite(currentFimsIdValue)
                    }
                } else {
                    ErrorLogger.log("Cannot add/remove favorite with fimsId = null")
                }
            }
        }
    }

    /**
     * Collects the favourite flag for the saved fimsId and writes each value into isInFavourites,
     * suspending the caller for as long as the flow runs.
     */
    public suspend fun checkFavorite() {
        val currentFimsIdValue = savedStateHandle.get<String?>("fimsId")
        if (currentFimsIdValue != null) {
            favoriteRepository.observeIsFavorite(currentFimsIdValue)
                .collect { isFavorite ->
                    _state.update { it.copy(isInFavourites = isFavorite) }
                }
        } else {
            ErrorLogger.log("Cannot check if added to favorite with fimsId = null")
        }
    }
}

/** The state with the given fields changed (the Kotlin form of EventDetailsState's copy, which the view model calls). */
internal fun EventDetailsState.copy(isUserLoggedIn: Boolean = this.isUserLoggedIn, isInFavourites: Boolean = this.isInFavourites) =
    EventDetailsState(result, isUserLoggedIn, isInFavourites, eventImageUrl, singleEventDate, formattedDate, name, subtitle, content, media, moreInfoButton)

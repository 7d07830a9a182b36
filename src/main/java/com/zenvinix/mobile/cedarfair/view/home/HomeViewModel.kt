package com.zenvinix.mobile.cedarfair.view.home

import app.navigation.AboutRoute
import app.navigation.AccountTarget
import routes.BarcodeRoute
import app.navigation.CfTopBarRoute
import app.navigation.EventDetailsRoute
import app.navigation.ExploreListRoute
import app.navigation.TalviLio
import app.navigation.MyFavourites
import app.navigation.ParkSelectorDialogRoute
import app.navigation.PoiDetails
import app.navigation.ProductDetailsRoute
import app.navigation.SeeAllShowsRoute
import app.navigation.SingleUseFastLane
import app.navigation.WalletDetailsRoute
import app.navigation.WalletRoute
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import bb.CoroutineLauncher
import cj.EmptyList
import app.coroutine.DistanceUnit
import app.talvilio.SnackbarDelegate
import gj.FavoritesStore
import app.tickets.CacheExpiryProvider
import app.tickets.TicketMapper
import links.LinkHandler
import account.AccountCoroutineScope
import i.TimeProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.update
import park.venue.ParkInfoProvider
import app.home.BuyTicketsAndPasses
import app.home.HomeEvent
import app.home.HomeState
import app.home.OnAddPassOrTicketClick
import app.home.OnCreateAccountClicked
import app.home.OnEventClick
import app.home.OnFavoriteRemove
import app.home.OnLinkClick
import app.home.OnLocationChanged
import app.home.OnOwnerChange
import app.home.OnParkSwitchClick
import app.home.OnPassesAndTicketsClick
import app.home.OnPoiClick
import app.home.OnProductClick
import app.home.OnRideAgainClick
import app.home.OnSeeAllFavorites
import app.home.OnSeeAllPasses
import app.home.OnSeeAllPerksClick
import app.home.OnSeeAllRidesClick
import app.home.OnSeeAllShowsClick
import app.home.OnSignInClicked
import app.home.OnTicketSelect
import app.home.OnViewHoursClicked
import app.home.PerkSelected
import app.poi2.PoiCategory
import app.venue2.OperatingHoursCache
import ns.CartSummaryUseCase
import ps.HomeUseCase
import app.ui3.LocaleProvider
import app.ui3.SettingsStore
import app.remoteconfig.PaymentRepository
import app.remoteconfig.RemoteConfigRepository
import selsaza.ReservationRepository
import datastore.AccountDataStore
import ts.TicketStore
import ts.TicketsRepository
import app.flow4.BaseViewModel
import vq.DistanceCalculator
import repository.WalletRepository
import analytics.AnalyticsTracker
import location.LocationListener
import xr.NotificationHelper
import navigation.IntArg
import navigation.NavigationDispatcher
import navigation.StringArg

/**
 * Maps home screen events to navigation, link handling or state updates; only owner changes and
 * location changes touch state directly.
 */
class HomeViewModel(
    val navigationDispatcher: NavigationDispatcher,
    val useCase: HomeUseCase,
    val dataSource: CartSummaryUseCase,
    val catalogRepository: CacheExpiryProvider,
    val parkRepository: TicketMapper,
    val analyticsTracker: AnalyticsTracker,
    val settingsStore: SettingsStore,
    val locationListener: LocationListener,
    val linkHandler: LinkHandler,
    accountDataStore: AccountDataStore,
    val walletRepository: WalletRepository,
    val ticketsRepository: TicketsRepository,
    val sessionStore: AccountCoroutineScope,
    val reservationRepository: ReservationRepository,
    val snackbarDelegate: SnackbarDelegate,
    val favoritesStore: FavoritesStore,
    val ticketStore: TicketStore,
    val timeProvider: TimeProvider,
    val operatingHoursCache: OperatingHoursCache,
    val distanceCalculator: DistanceCalculator,
    val localeProvider: LocaleProvider,
    notificationHelper: RemoteConfigRepository,
    val profileRepository: ParkInfoProvider,
    val appConfig: PaymentRepository,
) :  BaseViewModel<HomeState, Any>(
    HomeState(
        null, false, true, null, DistanceUnit.Imperial, null, null, null, null, null, false,
        emptyList(), emptyList(), EmptyList, emptyList(), "", emptyList(), false, "", "", "",
        emptyList(), emptyList()
    )
){

    /**
     * The constructor parameter is typed RemoteConfigRepository, but it is stored in a property
     * typed NotificationHelper.
     */
    val notificationHelper: NotificationHelper = notificationHelper

    var pendingJob: Job? = null
    override suspend fun onEvent(event: HomeEvent) {
        when (event) {
            OnSeeAllRidesClick -> navigationDispatcher.navigateToActionWithArguments(
                ExploreListRoute, IntArg("filter_by_category", value = PoiCategory.RIDE.value)
            )

            OnSeeAllShowsClick -> navigationDispatcher.navigateToAction(SeeAllShowsRoute)
            is OnPoiClick -> navigationDispatcher.navigateToActionWithArguments(
                PoiDetails, StringArg("fimsId", event.fimsId)
            )

            is OnEventClick -> navigationDispatcher.navigateToActionWithArguments(
                EventDetailsRoute, StringArg("fimsId", event.fimsId)
            )

            OnViewHoursClicked -> navigationDispatcher.navigateToAction(TalviLio)
            OnCreateAccountClicked -> navigationDispatcher.navigateToAction(AboutRoute)
            OnSignInClicked -> {
                // NEXT_ROUTE tells the account flow to come back to home once sign-in finishes.
                navigationDispatcher.navigateToActionWithArguments(
                    AccountTarget, StringArg("NEXT_ROUTE", "home")
                )
            }
            is OnProductClick -> {
                // Only the first button's URL can override the details screen; a product with no
                // buttons yields null and falls through to the details route.
                val url = event.product.buttons.getOrNull(0)?.url
                // All three checks must hold to leave the app: the override flag, a present URL,
                // and a URL that URLUtil accepts; anything else opens the in-app details page.
                if (event.product.overrideDetailScreenButton && url != null && URLUtil.isValidUrl(url)) {
                    linkHandler.openUrl(url)
                } else {
                    //Launch details page
                    navigationDispatcher.navigateToActionWithArguments(
                        ProductDetailsRoute,
                        StringArg("product_category", event.product.productType),
                        StringArg("product_uuid", event.product.uuid),
                    )
                }
            }

            OnSeeAllPasses -> navigationDispatcher.navigateToAction(CfTopBarRoute)
            is OnLinkClick -> {
                linkHandler.handleLink(
                    event.link,
                    navigationDispatcher
                )
            }

            is OnTicketSelect -> navigationDispatcher.navigateToActionWithArguments(
                route = WalletDetailsRoute,
                StringArg("ticketId", event.ticketId),
                StringArg("ticketType", event.type.value)
            )

            OnPassesAndTicketsClick -> {
                navigationDispatcher.navigateToAction(WalletRoute)
            }

            OnSeeAllPerksClick -> {
                // Tab index 1 opens the wallet on its second tab, unlike the plain wallet click,
                // which opens the default tab.
                navigationDispatcher.navigateToActionWithArguments(
                    WalletRoute,
                    IntArg("tab", 1)
                )
            }

            is OnAddPassOrTicketClick -> {
                navigationDispatcher.navigateToActionWithArguments(
                    BarcodeRoute, StringArg(
                        "ARG_BARCODE", event.barcode
                    )
                )
            }

            is OnOwnerChange -> state.update { it.copy(selectedPass = event.pass) }
            is PerkSelected -> {
                navigationDispatcher.navigateToActionWithArguments(
                    WalletDetailsRoute,
                    StringArg("ticketType", event.perk.ticketType),
                    StringArg("ticketId", event.perk.ticketId)
                )
            }

            is OnLocationChanged -> {

                // The favourites are read from uiState before the copy, so the distance refresh
                // works on the list as it stands when the location event arrives.
                state.update { current ->
                    val nearestRides = uiState.value.favoriteRides
                    val nearestRestaurants = uiState.value.favoriteRestaurants
                    // Restart the distance refresh with the latest favourites
                    pendingJob?.cancel()
                    // The launch happens inside the update lambda, and update may run its lambda
                    // more than once under contention; each rerun cancels the job started by the
                    // run before.
                    pendingJob = CoroutineLauncher.launch(viewModelScope) {
                        refreshDistances(nearestRides, nearestRestaurants)
                    }

                    // Only the location flag changes here; the refreshed distances come later from
                    // the launched job.
                    current.copy(
                        isLocationEnabled = event.enabled,
                    )
                }

            }

            BuyTicketsAndPasses -> {
                navigationDispatcher.navigateToAction(CfTopBarRoute)
            }

            is OnSeeAllFavorites -> {
                // indexOfFirst returns -1 when no tab has this id, and that -1 is passed on
                // unchanged as tab_index.
                val id = event.id
                navigationDispatcher.navigateToActionWithArguments(
                    MyFavourites,
                    IntArg(
                        "tab_index",
                        appConfig.getTabItems(website = true).indexOfFirst { it.tabId == id })
                )
            }

            is OnFavoriteRemove -> CoroutineLauncher.launch(viewModelScope) { removeFavorite(event.fimsId) }
            is OnRideAgainClick ->  navigationDispatcher.navigateToActionWithArguments(SingleUseFastLane, StringArg("fimsId", event.fimsId))
            OnParkSwitchClick -> navigationDispatcher.navigateToAction(ParkSelectorDialogRoute)
        }
    }

}

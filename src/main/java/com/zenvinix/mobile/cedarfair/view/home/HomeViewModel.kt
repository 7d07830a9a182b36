/*
 * Turns home screen events into navigation, link opening and a few changes to the HomeState that
 * BaseViewModel holds. Most events map straight to one navigation call with named string or int
 * arguments. A product click chooses between an external URL and the product details page. A
 * location change sets isLocationEnabled and restarts one background favourites refresh tracked in
 * pendingJob, while a favourite removal runs in its own coroutine. A CedarFairException from the
 * favourites store is logged and goes no further.
 */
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
import destinations.ProductDetailsDestination as ProductDetailsRoute
import routes.UpcomingEventsRoute as SeeAllShowsRoute
import app.navigation.SingleUseFastLane
import app.navigation.WalletDetailsRoute
import app.navigation.WalletRoute
import android.webkit.URLUtil
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import events.AppLoadingEvent as EmptyList
import app.coroutine.DistanceUnit
import app.snackbar.SnackbarController as SnackbarDelegate
import venue.FavouritesRepository as FavoritesStore
import app.tickets.CacheExpiryProvider
import app.contract.CacheExpiryProvider as TicketMapper
import links.LinkHandler
import links.MobileLink
import account.AccountCoroutineScope
import i.TimeProvider
import com.zenvinix.mobile.domain.model.exceptions.CedarFairException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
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
import app.operatinghours.OperatingHoursRepository as OperatingHoursCache
import ns.CartRepository as CartSummaryUseCase
import app.auth.FetchUserProfile as HomeUseCase
import app.ui3.LocaleProvider
import account.AccountCoroutineScope as SettingsStore
import app.remoteconfig.PaymentRepository
import app.remoteconfig.RemoteConfigRepository
import app.repository.flow.TicketRepository as ReservationRepository
import datastore.AccountDataStore
import app.repository.flow.TicketRepository as TicketStore
import app.tickets.WalletTicketsRepository as TicketsRepository
import app.flow4.BaseViewModel
import vq.DistanceCalculator
import repository.WalletRepository
import analytics.AnalyticsTracker
import location.LocationListener
import app.remoteconfig.RemoteConfigRepository as NotificationHelper
import navigation.IntArg
import navigation.NavigationDispatcher
import navigation.StringArg
import timber.log.Timber

/**
 * The HomeState arguments below follow the constructor order used by copy at the end of this file.
 * So the first state has no time of day or profile, an unknown login status (null), an empty
 * shopping cart, imperial distances, location off, empty lists and strings, and walletItems set to
 * the loading event imported as EmptyList.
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
) :  BaseViewModel<HomeState, HomeEvent>(
    HomeState(
        null, false, true, null, DistanceUnit.Imperial, null, null, null, null, null, false,
        emptyList<Any>(), emptyList<Any>(), EmptyList, emptyList<Any>(), "", emptyList<Any>(), false, "", "", "",
        emptyList<Any>(), emptyList<Any>()
    )
){

    /**
     * The constructor parameter and this property share one repository type, so the value is
     * stored as it is given.
     */
    val remoteConfigRepository: NotificationHelper = notificationHelper

    /**
     * Holds the latest favourites refresh started by OnLocationChanged; each such event cancels
     * the previous job before launching a new one, so a newer location change supersedes a refresh
     * that is still running.
     */
    var pendingJob: Job? = null

    /** The state and the job of the visit's favourite lists under the names that the home's collector (HomeFlowCollector) uses. */
    @JvmField val mutableUiState: MutableStateFlow<HomeState> = state
    @JvmField var poiListsJob: Job? = null

    /** A removed favourite is removed at the back end, whose answer the stored favourites take. */
    private suspend fun removeFavorite(fimsId: String) = try {
        // Only CedarFairException is caught here; any other exception escapes into the coroutine
        // launched for OnFavoriteRemove.
        favoritesStore.removeFavourite(fimsId)
    } catch (e: CedarFairException) {
        // The error is only logged, so no message reaches the screen and the function returns Unit
        // either way.
        Timber.e(e)
    }

    /** The favourites are fetched again, so the rides and restaurants shown are measured anew. */
    private suspend fun refreshDistances(rides: List<*>, restaurants: List<*>) = try {
        // A CedarFairException from the refresh is only logged and reaches neither the caller nor
        // the view state.
        favoritesStore.refreshFavourites()
    } catch (e: CedarFairException) {
        Timber.e(e)
    }

    /**
     * Only OnOwnerChange and OnLocationChanged write to state, and only OnLocationChanged and
     * OnFavoriteRemove start coroutines, so those two branches return before their work finishes;
     * every other branch navigates or hands off to the link handler.
     */
    override suspend fun onEvent(event: HomeEvent) {
        when (event) {
            is OnSeeAllRidesClick -> navigationDispatcher.navigateToActionWithArguments(
                ExploreListRoute.INSTANCE, IntArg("filter_by_category", PoiCategory.RIDE.value)
            )

            is OnSeeAllShowsClick -> navigationDispatcher.navigateToAction(SeeAllShowsRoute)
            is OnPoiClick -> navigationDispatcher.navigateToActionWithArguments(
                PoiDetails.INSTANCE, StringArg("fimsId", event.fimsId)
            )

            is OnEventClick -> navigationDispatcher.navigateToActionWithArguments(
                EventDetailsRoute, StringArg("fimsId", event.fimsId)
            )

            is OnViewHoursClicked -> navigationDispatcher.navigateToAction(TalviLio.INSTANCE)
            is OnCreateAccountClicked -> navigationDispatcher.navigateToAction(AboutRoute)
            is OnSignInClicked -> {
                // OnCreateAccountClicked opens AboutRoute with no arguments, whereas sign-in opens
                // AccountTarget and passes home as NEXT_ROUTE.
                navigationDispatcher.navigateToActionWithArguments(
                    AccountTarget, StringArg("NEXT_ROUTE", "home")
                )
            }
            is OnProductClick -> {
                // Only the first button is read. An empty button list gives null through
                // getOrNull, and the cast admits only a MobileLink or null, so url is null when
                // there is no button or the button has no url.
                val url = (event.product.buttons.getOrNull(0) as MobileLink?)?.url
                // The external URL is used only when all three checks pass. For example, with
                // overrideDetailScreenButton true but no buttons, url is null and the details page
                // opens with the product's type and uuid.
                if (event.product.overrideDetailScreenButton && url != null && URLUtil.isValidUrl(url)) {
                    // Opening the URL bypasses the navigation dispatcher.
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

            is OnSeeAllPasses -> navigationDispatcher.navigateToAction(CfTopBarRoute)
            is OnLinkClick -> {
                // The dispatcher is passed along so that the link handler can route links inside
                // the app itself.
                linkHandler.handleLink(
                    event.link,
                    navigationDispatcher
                )
            }

            is OnTicketSelect -> navigationDispatcher.navigateToActionWithArguments(
                WalletDetailsRoute.INSTANCE,
                StringArg("ticketId", event.ticketId),
                StringArg("ticketType", event.type.value)
            )

            is OnPassesAndTicketsClick -> {
                navigationDispatcher.navigateToAction(WalletRoute.INSTANCE)
            }

            is OnSeeAllPerksClick -> {
                // This is the same wallet destination as OnPassesAndTicketsClick, but with tab set
                // to 1.
                navigationDispatcher.navigateToActionWithArguments(
                    WalletRoute.INSTANCE,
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
                // A perk opens the same wallet details route as OnTicketSelect, with the perk's
                // type and id passed under ticketType and ticketId.
                navigationDispatcher.navigateToActionWithArguments(
                    WalletDetailsRoute.INSTANCE,
                    StringArg("ticketType", event.perk.type),
                    StringArg("ticketId", event.perk.id)
                )
            }

            is OnLocationChanged -> {

                // Everything except isLocationEnabled carries over from the current state.
                state.update { current ->
                    val nearestRides = uiState.value.favoriteRides
                    val nearestRestaurants = uiState.value.favoriteRestaurants
                    // Restart the distance refresh with the latest favourites
                    pendingJob?.cancel()
                    // The job runs in viewModelScope, so it is cancelled along with the view
                    // model; keeping the reference lets the next location change cancel it.
                    pendingJob = viewModelScope.launch {
                        refreshDistances(nearestRides, nearestRestaurants)
                    }

                    current.copy(
                        isLocationEnabled = event.enabled,
                    )
                }

            }

            is BuyTicketsAndPasses -> {
                navigationDispatcher.navigateToAction(CfTopBarRoute)
            }

            is OnSeeAllFavorites -> {
                val id = event.id
                // tab_index is the position of the tab whose tabId equals the event id in
                // appConfig.getTabItems(website = true). With tab ids x, y and z and an id of y it
                // is 1; with no match, indexOfFirst gives -1.
                navigationDispatcher.navigateToActionWithArguments(
                    MyFavourites.INSTANCE,
                    IntArg(
                        "tab_index",
                        appConfig.getTabItems(website = true).indexOfFirst { it.tabId == id })
                )
            }

            is OnFavoriteRemove -> viewModelScope.launch { removeFavorite(event.fimsId) }
            is OnRideAgainClick ->  navigationDispatcher.navigateToActionWithArguments(SingleUseFastLane.INSTANCE, StringArg("fimsId", event.fimsId))
            is OnParkSwitchClick -> navigationDispatcher.navigateToAction(ParkSelectorDialogRoute.INSTANCE)
        }
    }

}

/** The state with the given fields changed (the Kotlin form of HomeState's copy, which the view model calls). */
internal fun HomeState.copy(
    selectedPass: String = this.selectedPass, isLocationEnabled: Boolean = this.isLocationEnabled, isShoppingCartEmpty: Boolean = this.isShoppingCartEmpty,
    isUserLoggedIn: Boolean? = this.isUserLoggedIn, profile: app.auth.model.UserProfile? = this.profile, zoneId: String = this.zoneId,
) = HomeState(
    timeOfDay, isVisitStarted, isShoppingCartEmpty, isUserLoggedIn, distanceUnit, profile, topCta, bottomCta, popularRides,
    featuredShowsEvents, operatingHoursNotAvailable, operatingHours, mobileProducts, walletItems, owners, selectedPass, perks,
    isLocationEnabled, admissionTitle, authToken, zoneId, favoriteRides, favoriteRestaurants,
)

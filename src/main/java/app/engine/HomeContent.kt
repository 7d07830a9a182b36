/*
 * Builds the home tab as one scrolling column: header, optional top promotion, park switcher,
 * signed-out welcome block, ride, favourite, wallet and show sections, then an optional bottom
 * promotion. homeRoute collects the view model's state and the selected park and starts the
 * loaders as LaunchedEffects. A park change reruns the hours, map and banner loads, and a sign-in
 * change reruns the wallet and alerts loads. It then provides the park list and selected park as
 * composition locals. HomeContent reads only the state and those locals, and reports every click
 * through onAction, which homeRoute hands to the view model's actionHandler. The file-wide
 * unchecked-cast suppression covers the casts on untyped state lists.
 */
@file:Suppress("UNCHECKED_CAST")

package app.engine

// The home screen; it reads HomeState's fields under their own names and sends
// the view model's HomeEvents. homeRoute feeds it.

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import composables.PlainTextButton as SecondaryButton
import composables.PrimaryTextButton as PrimaryButton
import content.FeaturedPoi
import kotlinx.coroutines.launch
import app.common.ItemSpan
import app.display.HomeHeader
import app.home.Afternoon
import app.home.Evening
import app.home.HomeEvent
import app.home.HomeState
import app.home.Morning
import app.home.OnCreateAccountClicked
import app.home.OnLinkClick
import app.home.OnParkSwitchClick
import app.home.OnPoiClick
import app.home.OnSeeAllFavorites
import app.home.OnSeeAllRidesClick
import app.home.OnSeeAllShowsClick
import app.home.OnSignInClicked
import app.home.OnViewHoursClicked
import app.home.loadMembershipStatus
import app.home.loadTodayHours
import app.home.observeBannerFlow
import app.home.observeAlerts
import app.home.observeMapData
import app.home.refreshPassState
import app.home.model.HomeSection
import app.homefavorite.HomeFavoriteUiModel
import app.park.Park
import app.remoteconfig.RemoteConfigRepository
import app.poi2.PoiCategory
import app.poidetails.AppTheme
import app.sections.HomeCarouselSection
import app.sections.HomeSectionItem
import app.ui.HomeListSection
import app.ui.HomeWalletSections
import app.uimodel.PopularRideUiModel
import ui.LocalParks
import ui.LocalSelectedPark

/** The home tab: the home's view model's state on [HomeContent]; entered, it loads today's hours. */
@Composable
fun homeRoute(model: HomeViewModel = hiltViewModel()) {
    // Collected with the lifecycle, so state stops updating while the screen is below the started
    // state.
    val state by model.state.collectAsStateWithLifecycle()
    // The parks the park selector offers and the chosen one from the park store; the hours follow the chosen park.
    val park by remember { (model.remoteConfigRepository as RemoteConfigRepository).createFetchConfig() }.collectAsState(null)
    // Keying on park restarts the effect, cancelling the previous run, whenever the selected park
    // emits, so the hours reload for the new park; the first run happens with park still null,
    // because collectAsState starts from null.
    LaunchedEffect(model, park) { model.loadTodayHours() }
    // The park's featured rides, shows and events, and its calls to action (the promotions above and below).
    LaunchedEffect(model, park) { model.observeMapData() }
    // Like the hours and the map data, the banner observation is cancelled and started again on
    // each park change, so only the newest park's collection stays alive.
    LaunchedEffect(model, park) { model.observeBannerFlow() }
    // The user's membership: signed in, it starts the user's favourites; signed out, it follows the park's data.
    LaunchedEffect(model) { model.loadMembershipStatus() }
    // Signed in, the wallet's passes and the perks of its season passes.
    LaunchedEffect(model, state.isUserLoggedIn) {
        // Compared to true, so both null (sign-in not yet known) and false skip the wallet work;
        // because the effect is keyed on this value, it reruns once the sign-in state resolves.
        if (state.isUserLoggedIn == true) {
            // Launched as a child coroutine so that observeAlerts is not held behind the pass
            // refresh; both are cancelled together when the sign-in key changes.
            launch { model.refreshPassState(false) }
            model.observeAlerts()
        }
    }
    // The park list is every Park entry except UNKNOWN, so the switcher check below depends on how
    // many real parks the enum holds; the selected park stays null until the park flow first
    // emits.
    CompositionLocalProvider(LocalParks provides Park.entries - Park.UNKNOWN, LocalSelectedPark provides park) {
        // HomeContent never sees the view model; each event reaches actionHandler through this
        // lambda.
        HomeContent(state) { model.actionHandler(it) }
    }
}

@Composable
fun HomeContent(state: HomeState, onAction: (HomeEvent) -> Unit) {
    val scrollState = rememberScrollState()
    Column(
        Modifier.fillMaxSize().verticalScroll(scrollState),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The cases are matched by equality against the singleton objects, so any other value also
        // falls through to the empty title.
        val title = when (state.timeOfDay) {
            Morning.INSTANCE -> stringResource(R.string.home_title_morning)
            Afternoon.INSTANCE -> stringResource(R.string.home_title_afternoon)
            Evening.INSTANCE -> stringResource(R.string.home_title_evening)
            // A null time of day gives an empty title rather than a default greeting.
            else -> ""
        }
        // Hours are passed as an untyped list that HomeHeader casts item by item; the
        // not-available label is drawn in addition to any hours that are listed.
        HomeHeader(title = title, hours = state.operatingHours, notAvailable = state.operatingHoursNotAvailable) { onAction(OnViewHoursClicked.INSTANCE) }

        // Copied to a local so the null check smart-casts it; whatever the callback receives goes
        // back wrapped in OnLinkClick.
        val topPromotion = state.topCta
        if (topPromotion != null) {
            com.bumptech.glide.c_2.g(
                Modifier.fillMaxWidth(),
                ContentScale.Crop,
                topPromotion,
            ) { onAction(OnLinkClick(it)) }
        }

        // The park switcher is only offered when more than one park is available.
        if (LocalParks.current.size > 1) {
            // Null until the park flow emits, so the switcher stays hidden even with several parks
            // until a selection is known.
            val park = LocalSelectedPark.current
            if (park != null) {
                com.bumptech.glide.c_2.i(Modifier.fillMaxWidth(), park) { onAction(OnParkSwitchClick.INSTANCE) }
            }
        }

        // Color(ULong) reads its argument as a packed Compose colour, so the theme's value is
        // turned back into a Color here.
        Column(Modifier.background(Color(AppTheme.colors.background.toULong()))) {
            Spacer(Modifier.size(20.dp))
            // The welcome and sign-in block shows for null as well as false, so it is visible
            // while the sign-in state is still unknown.
            if (state.isUserLoggedIn != true) {
                Column(
                    Modifier.padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(20.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        stringResource(R.string.home_welcome_heading),
                        color = Color(AppTheme.colors.primary.toULong()),
                        style = AppTheme.typography.titleLarge.copy(fontSize = 26.sp, lineHeight = 32.sp),
                    )
                    PrimaryButton(
                        stringResource(R.string.home_create_account_button),
                        Modifier.fillMaxWidth(),
                        onClick = { onAction(OnCreateAccountClicked.INSTANCE) },
                    )
                    SecondaryButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = stringResource(R.string.sign_in),
                        onClick = { onAction(OnSignInClicked.INSTANCE) },
                    )
                    Spacer(Modifier.height(40.dp))
                }
            }

            val popularRides = state.popularRides
            if (popularRides != null) {
                // Each featured document keeps both its fimsId and its fimsPoiId, so the ride
                // items carry both ids.
                val items = (popularRides.documents as List<FeaturedPoi>).map {
                    PopularRideUiModel(it.fimsId, it.fimsPoiId, it.title, it.type, it.imageUrl)
                }
                // An empty documents list leaves the section with no items, so takeIf turns it
                // into null and neither the carousel nor its spacer is drawn; with, say, 3
                // documents, the section and the 40 dp spacer both appear.
                val section = HomeSection(
                    popularRides.heading,
                    "label_popular_rides",
                    R.string.home_screen_see_all_rides,
                    "link_see_all_rides",
                    items,
                ).takeIf { it.items.isNotEmpty() }
                if (section != null) {
                    HomeCarouselSection(
                        Modifier.fillMaxWidth().padding(start = 24.dp),
                        PaddingValues(horizontal = 24.dp),
                        ItemSpan(2),
                        section,
                        itemContent = { item -> HomeSectionItem(item, onAction) },
                        onSeeAll = { onAction(OnSeeAllRidesClick.INSTANCE) },
                    )
                    Spacer(Modifier.height(40.dp))
                }
            }

            // Favorites and events follow the same rule: the section and its spacer appear only
            // when there are items.
            val favorites = (state.favoriteRides as List<HomeFavoriteUiModel>).takeIf { it.isNotEmpty() }
            // A favourite's click sends its fimsId, while see-all sends the ride category's value,
            // so the full list opens filtered to rides.
            if (favorites != null) {
                HomeListSection(
                    Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                    favorites,
                    stringResource(R.string.home_favorites_title),
                    onItemClick = { onAction(OnPoiClick(it.fimsId)) },
                    onSeeAll = { onAction(OnSeeAllFavorites(PoiCategory.RIDE.value)) },
                )
                Spacer(Modifier.size(40.dp))
            }

            // Drawn whether or not the user is signed in; it receives the whole state and onAction
            // and decides its own content.
            HomeWalletSections(Modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 20.dp), state, onAction)

            if (state.featuredShowsEvents != null) {
                // The resources come from the current context because toFeaturedShowsSection needs
                // them to build the section.
                val resources = LocalContext.current.resources
                // toFeaturedShowsSection may itself return null, which hides the section like an empty one.
                val section = (state.toFeaturedShowsSection(resources) as HomeSection<Any>?)?.takeIf { it.items.isNotEmpty() }
                if (section != null) {
                    HomeCarouselSection(
                        Modifier.fillMaxWidth().padding(start = 24.dp),
                        PaddingValues(horizontal = 24.dp),
                        section = section,
                        itemContent = { item -> HomeSectionItem(item, onAction) },
                        onSeeAll = { onAction(OnSeeAllShowsClick.INSTANCE) },
                    )
                    Spacer(Modifier.height(40.dp))
                }
            }

            // Handled like the top promotion: read into a local for the smart cast, with the link
            // reported as OnLinkClick.
            val bottomPromotion = state.bottomCta
            if (bottomPromotion != null) {
                com.bumptech.glide.c_2.g(
                    Modifier.fillMaxWidth(),
                    ContentScale.Crop,
                    bottomPromotion,
                ) { onAction(OnLinkClick(it)) }
            }
        }
    }
}


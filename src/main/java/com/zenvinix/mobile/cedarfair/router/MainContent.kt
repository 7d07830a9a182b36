/*
 * Builds the app's root Compose UI and turns navigation requests into nav controller calls.
 * MainContent stacks the theme, a bottom-sheet layout, a scaffold with bottom bar and snackbar
 * host, and a NavHost whose destinations come from mainRoutes, with content taken from mainSheets
 * for sheet destinations or from mainScreens for full screens. Once composed, several effects
 * drive the nav controller: the dispatcher's live commands and the channel's pending commands both
 * go through carryOut, auth events can open the session-expired dialog, a finished splash with no
 * park opens the park selector, and a pending deep link is followed when the graph matches it.
 * carryOut maps each NavCommand to a navigate or pop call, and routeWith fills a route template
 * from Argument values that value() unwraps.
 */
package com.zenvinix.mobile.cedarfair.router

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import app.analytics.LocalAnalytics
import app.analytics.TrackScreenView
import app.analytics.events.Screen
import app.park.Park
import app.root.SessionStateCollector
import app.root.NavigationAction
import app.di.AppComponent
import androidx.navigation.compose.dialog
import com.cedarfair.dorneypark.R
import dagger.hilt.internal.GeneratedComponentManager
import widgets.InfoDialogs
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.snackbar.snackbarRenderer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.events2.EventChannel
import app.navigation.AboutRoute
import app.navigation.AboutThisAppRoute
import app.navigation.AccountConfirmationRoute
import app.navigation.AccountRoute
import app.navigation.AccountTarget
import app.navigation.BoardingPassRoute
import app.sheet.BottomSheetContent
import app.sheet.BottomSheetNavigator
import app.layout.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import app.navigation.CalsaRioScreen
import app.navigation.Confirmation
import app.navigation.CfBottomBarDiningRoute
import app.navigation.CfBottomBarHomeRoute
import app.navigation.CfBottomBarRoute
import app.navigation.CfBottomBarShopRoute
import app.navigation.CfTopBarRoute
import app.navigation.ChangeEmailRoute
import app.navigation.ChangePasswordRoute
import app.navigation.ContactUsRoute
import app.navigation.CreatePassword
import app.navigation.EditProfileRoute
import app.navigation.EventDetailsRoute
import app.navigation.ExpiredSeasonPassesRoute
import app.navigation.ExploreListRoute
import app.navigation.FaqRoute
import app.navigation.FastLaneScreen
import app.navigation.FiltersRoute
import app.navigation.ForgotPasswordRoute
import app.navigation.FunPix
import app.navigation.ManageTicketRoute
import app.navigation.CameraScanRoute
import com.zenvinix.mobile.cedarfair.wallet.camera.BarcodeCameraScreen
import app.navigation.MfoScreen
import app.navigation.MyFavourites
import app.navigation.MyRewardsRoute
import app.navigation.OffersRoute
import app.navigation.OrderConfirmationRoute
import app.navigation.OrderSummaryRoute
import app.navigation.ParkSelectorDialogRoute
import app.navigation.PoiDetails
import app.navigation.PoiDetailsFullscreenVideo
import app.navigation.PrivacyPolicy
import app.navigation.Profile
import app.navigation.ResetCompleteNavigation
import app.navigation.ResetPasswordVerificationRoute
import app.navigation.ResetSuccessNavigation
import app.navigation.ReviewOrderRoute
import app.navigation.Search
import app.navigation.SearchMap
import app.navigation.SelectTicket
import app.navigation.ShareBeldaVexRoute
import app.navigation.ShoppingCartRoute
import app.screens.ShoppingCartScreen
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.BrowseProductsScreen
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.ProductListScreen
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.ProductDetailsScreen
import composables.ReviewOrderScreen
import app.ui3.OrderConfirmationRoute as OrderConfirmationScreen
import app.ui.screens.OrderSummaryRoute as OrderSummaryScreen
import com.zenvinix.mobile.cedarfair.tordaren.view.confirmation.ConfirmationScreen
import com.zenvinix.mobile.cedarfair.tordaren.view.selectticket.SelectTicketScreen
import com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorScreen as TelneDorContent
import com.zenvinix.mobile.cedarfair.tordaren.view.calsario.CalsaRioScreen as CalsaRioContent
import app.navigation.SingleUseFastLane
import app.navigation.TalviLio
import app.navigation.TelneDorScreen
import app.navigation.TermsAndConditions
import app.navigation.WalletDetailsRoute
import app.navigation.WalletLookupRoute
import app.navigation.WalletRoute
import app.navigation.WalletVerification
import app.addpass.AddPassOrTicketScreen
import app.poidetails.AppTheme
import walletui.AddPassHowToExampleScreens
import androidx.hilt.navigation.compose.hiltViewModel
import destinations.BarcodeDestination
import app.engine.homeRoute
import app.poidetails.PrivacyPolicyRoute
import app.poidetails.aboutThisAppScreen
import app.mapper.FaqScreen
import app.mapper.FullscreenVideoRoute
import composables.OffersContent
import destinations.ProductDetailsDestination
import notfound.NotFoundScreen
import ticketdetail.TicketDetailScreen
import app.ticket.ui2.ManageTicketLambda
import boardingpass.BoardingPassScreen
import lookupform.LookupScreen
import app.poidetails.TermsAndConditionsContent
import app.poidetails.WalletScreen
import app.screens.ScreenComposables
import app.screens.shared.SignUpScreen
import app.ui.compose2.AppScreenComposables
import app.ui.compose2.attractionsListRoute
import app.ui.compose2.exploreRoute
import app.ui.compose2.mfoRoute
import app.ui.compose2.filtersRoute
import app.ui.compose2.myFavouritesRoute
import app.ui.compose2.poiDetailsRoute
import app.ui.compose2.searchRoute
import app.ui.compose2.searchMapRoute
import app.ui.screens.ProfileScreen
import composables.AppBottomNavigation
import composables.IWantToMenu
import androidx.compose.runtime.mutableStateOf
import com.zenvinix.mobile.cedarfair.view.parkselector.ParkSelectorScreen
import com.zenvinix.mobile.cedarfair.view.splash.SplashViewModel
import events.AppSuccessEvent
import fu.SplashScreen
import com.zenvinix.mobile.cedarfair.wallet.beldaVexShare.ShareBeldaVexScreen
import com.zenvinix.mobile.cedarfair.wallet.lookup.verification.VerificationPassScreen
import app.ui.screens.ChangePasswordScreen
import app.ui.screens.EditProfileScreen
import app.ui.screens.ForgotPasswordScreen
import app.ui.screens.PasswordUpdatedScreen
import app.ui.screens.ResetPasswordUpdateScreen
import app.ui.screens.ResetPasswordVerificationScreen
import app.ui.screens.AccountConfirmationScreen
import delegates.AccountScreen
import navigation.Argument
import navigation.Back
import navigation.BackWithArguments
import navigation.BooleanArg
import navigation.IntArg
import navigation.NavCommand
import navigation.NavEntry
import navigation.NavigateToUrlExternally
import navigation.NavigateWithAction
import navigation.NavigateWithArguments
import navigation.NavigateWithRoute
import navigation.PopToDestination
import navigation.StringArg
import navigation.StringArrayArg
import routes.AddPassHowToExampleRoute
import routes.BarcodeRoute
import routes.DeleteStoredCardRoute
import routes.AddStoredCardRoute
import cards.AddStoredCardContent
import routes.DismissRoute
import routes.EditStoredCardRoute
import routes.ExpiredRedeemedPerkRoute
import com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixScreen
import routes.ProductCategoryRoute
import routes.UpcomingEventsRoute
import screens.DeleteStoredCardContent
import screens.EditStoredCardContent

/**
 * The routes of program A that the code navigates by (app/navigation), each a destination of the nav host with its
 * arguments and deep links. Their screens are composed as they join the build; until then a destination shows nothing.
 */
internal val mainRoutes: List<NavEntry> = listOf(
    CfBottomBarHomeRoute, CfBottomBarRoute, CfBottomBarDiningRoute, CfBottomBarShopRoute, CfTopBarRoute, AccountTarget,
    AboutRoute, AboutThisAppRoute.INSTANCE, AccountConfirmationRoute.INSTANCE, AccountRoute.INSTANCE, BoardingPassRoute.INSTANCE,
    CalsaRioScreen.INSTANCE, ChangeEmailRoute.INSTANCE, ChangePasswordRoute.INSTANCE, ContactUsRoute.INSTANCE,
    CreatePassword.INSTANCE, EditProfileRoute.INSTANCE, EventDetailsRoute, ExpiredSeasonPassesRoute.INSTANCE,
    ExploreListRoute.INSTANCE, FaqRoute.INSTANCE, FiltersRoute.INSTANCE, ForgotPasswordRoute, FunPix.INSTANCE,
    ManageTicketRoute.INSTANCE, MfoScreen.INSTANCE, MyFavourites.INSTANCE, MyRewardsRoute.INSTANCE, OffersRoute.INSTANCE,
    OrderConfirmationRoute.INSTANCE, OrderSummaryRoute.INSTANCE, ParkSelectorDialogRoute.INSTANCE, PoiDetails.INSTANCE,
    PoiDetailsFullscreenVideo.INSTANCE, PrivacyPolicy.INSTANCE, Profile.INSTANCE, ResetCompleteNavigation,
    ResetSuccessNavigation, ResetPasswordVerificationRoute, ReviewOrderRoute.INSTANCE, Search.INSTANCE, SearchMap.INSTANCE, SelectTicket.INSTANCE,
    ShareBeldaVexRoute.INSTANCE, ShoppingCartRoute.INSTANCE, SingleUseFastLane.INSTANCE, TalviLio.INSTANCE,
    TelneDorScreen.INSTANCE, TermsAndConditions.INSTANCE, WalletDetailsRoute.INSTANCE, WalletLookupRoute.INSTANCE,
    WalletRoute.INSTANCE, WalletVerification.INSTANCE, Confirmation.DEFAULT,
    AddPassHowToExampleRoute, AddStoredCardRoute, BarcodeRoute, DeleteStoredCardRoute, DismissRoute, EditStoredCardRoute, FastLaneScreen,
    ProductCategoryRoute, ProductDetailsDestination, UpcomingEventsRoute, BarcodeDestination.INSTANCE,
    ExpiredRedeemedPerkRoute, CameraScanRoute.INSTANCE,
)

/**
 * Each route's screen that is in the build, by route key; the screens that the compiled nav entries (`app/root`'s
 * `Show...Lambda`) or the screen itself track go through [TrackScreenView].
 */
internal val mainScreens: Map<String, @Composable () -> Unit> = mapOf(
    AboutRoute.key to { SignUpScreen() },
    AboutThisAppRoute.INSTANCE.key to { aboutThisAppScreen() },
    BarcodeRoute.key to { AddPassOrTicketScreen() },
    BarcodeDestination.INSTANCE.key to { NotFoundScreen() },
    DeleteStoredCardRoute.key to { DeleteStoredCardContent() },
    AddStoredCardRoute.key to { AddStoredCardContent() },
    EditStoredCardRoute.key to { EditStoredCardContent() },
    ExpiredRedeemedPerkRoute.key to { ZalveRixScreen() },
    AddPassHowToExampleRoute.key to { AddPassHowToExampleScreens.AddPassHowToExampleScreen(viewModel = hiltViewModel()) },
    AccountTarget.key to { AppScreenComposables.SignInScreen() },
    ExploreListRoute.INSTANCE.key to { attractionsListRoute() },
    CfBottomBarRoute.key to { exploreRoute() },
    MfoScreen.INSTANCE.key to { TrackScreenView(Screen.MobileFoodOrdering) { mfoRoute() } },
    FiltersRoute.INSTANCE.key to { filtersRoute() },
    ChangePasswordRoute.INSTANCE.key to { ChangePasswordScreen() },
    EditProfileRoute.INSTANCE.key to { EditProfileScreen() },
    CreatePassword.INSTANCE.key to { ResetPasswordUpdateScreen() },
    ForgotPasswordRoute.key to { ForgotPasswordScreen() },
    CfBottomBarHomeRoute.key to { homeRoute() },
    FunPix.INSTANCE.key to { ScreenComposables.funPixScreen() },
    ParkSelectorDialogRoute.INSTANCE.key to { ParkSelectorScreen() },
    ContactUsRoute.INSTANCE.key to { app.ui3.ContactUsRoute() },
    FaqRoute.INSTANCE.key to { FaqScreen() },
    OffersRoute.INSTANCE.key to { OffersContent() },
    PoiDetails.INSTANCE.key to { poiDetailsRoute() },
    PoiDetailsFullscreenVideo.INSTANCE.key to { FullscreenVideoRoute() },
    MyFavourites.INSTANCE.key to { myFavouritesRoute() },
    MyRewardsRoute.INSTANCE.key to { com.zenvinix.mobile.cedarfair.view.more.myrewards.MyRewardsScreen() },
    PrivacyPolicy.INSTANCE.key to { PrivacyPolicyRoute() },
    Profile.INSTANCE.key to { ProfileScreen() },
    Search.INSTANCE.key to { searchRoute() },
    SearchMap.INSTANCE.key to { searchMapRoute() },
    OrderConfirmationRoute.INSTANCE.key to { OrderConfirmationScreen() },
    OrderSummaryRoute.INSTANCE.key to { OrderSummaryScreen() },
    Confirmation.DEFAULT.key to { ConfirmationScreen() },
    SelectTicket.INSTANCE.key to { SelectTicketScreen() },
    TelneDorScreen.INSTANCE.key to { TelneDorContent() },
    CalsaRioScreen.INSTANCE.key to { CalsaRioContent() },
    ReviewOrderRoute.INSTANCE.key to { ReviewOrderScreen() },
    ShoppingCartRoute.INSTANCE.key to { ShoppingCartScreen() },
    CfTopBarRoute.key to { TrackScreenView(Screen.BrowseProducts) { BrowseProductsScreen() } },
    ProductCategoryRoute.key to { TrackScreenView(Screen.ProductList) { ProductListScreen() } },
    FastLaneScreen.key to { TrackScreenView(Screen.SuflProductsList) { com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.sufl.SuflListScreen() } },
    SingleUseFastLane.INSTANCE.key to { TrackScreenView(Screen.SuflDetail) { com.zenvinix.mobile.cedarfair.view.sufl.SuflScreen() } },
    ProductDetailsDestination.key to { TrackScreenView(Screen.ProductDetail) { ProductDetailsScreen() } },
    TalviLio.INSTANCE.key to { app.engine.TalviLioScreen() },
    UpcomingEventsRoute.key to { app.upcomingevents.upcomingEventsRoute() },
    EventDetailsRoute.key to { app.ui.compose2.EventDetailsScreen() },
    ResetCompleteNavigation.key to { PasswordUpdatedScreen() },
    ResetPasswordVerificationRoute.key to { ResetPasswordVerificationScreen() },
    AccountConfirmationRoute.INSTANCE.key to { AccountConfirmationScreen() },
    AccountRoute.INSTANCE.key to { TrackScreenView(Screen.AccountMenu) { AccountScreen() } },
    TermsAndConditions.INSTANCE.key to { TermsAndConditionsContent() },
    WalletDetailsRoute.INSTANCE.key to { TicketDetailScreen() },
    ManageTicketRoute.INSTANCE.key to { ManageTicketLambda.INSTANCE.invoke(LocalViewModelStoreOwner.current as NavBackStackEntry, currentComposer, 0) },
    CameraScanRoute.INSTANCE.key to { BarcodeCameraScreen() },
    BoardingPassRoute.INSTANCE.key to { BoardingPassScreen() },
    WalletLookupRoute.INSTANCE.key to { LookupScreen() },
    ShareBeldaVexRoute.INSTANCE.key to { ShareBeldaVexScreen() },
    WalletVerification.INSTANCE.key to { VerificationPassScreen() },
    WalletRoute.INSTANCE.key to { WalletScreen(LocalViewModelStoreOwner.current as NavBackStackEntry) },
)

/** Each sheet route's content that is in the build, by route key: it shows in the bottom sheet over the screen. */
internal val mainSheets: Map<String, @Composable (BottomSheetNavigator) -> Unit> = mapOf(
    ChangeEmailRoute.INSTANCE.key to { AppScreenComposables.ChangeMailSheet(it) },
)

/**
 * Program A's content (MainActivity's): the nav host over [mainRoutes], starting at the home tab, above the bottom bar
 * (shown on the bottom bar's routes), in the app theme; the splash covers it until its view model ends it, and then, with
 * no park chosen yet, the park selector opens above it. It
 * carries out the navigation dispatcher's commands and opens the launch link that the deep-link handler holds.
 */
@Composable
fun MainContent(activity: MainActivity, navController: NavHostController = rememberNavController()) {
    // The splash view model's state decides two things below: whether the splash overlay is drawn,
    // and when the park-selector check runs.
    val splash: SplashViewModel = hiltViewModel()
    // A new splash state recomposes this function and restarts the effect keyed on splashState, so
    // the park check runs again for each distinct state.
    val splashState by splash.uiState.collectAsState()
    // The app's snackbar host: the controller that the view models share shows its messages here.
    val snackbarHostState = remember { SnackbarHostState() }
    // The same MutableState object goes to both the bottom bar and IWantToMenu, so a change one of
    // them makes is seen by the other on the next recomposition.
    val showIWantTo = remember { mutableStateOf(false) }
    // These fields are assigned again on every recomposition, but remember keeps the host state
    // the same object, so the controller keeps pointing at the one host that SnackbarHost shows
    // below.
    activity.snackbarController.snackbarHostState = snackbarHostState
    // rememberCoroutineScope is cancelled when MainContent leaves the composition, so the
    // controller cannot run new work through this scope after that.
    activity.snackbarController.scope = rememberCoroutineScope()
    // The bottom sheet's navigator joins the nav controller before the nav host sets its graph.
    val sheetNavigator = remember { BottomSheetNavigator(ModalBottomSheetState(ModalBottomSheetValue.Hidden)).also { navController.navigatorProvider.addNavigator(it) } }
    // The theme wraps the whole Box, so the sheet layout, the IWantTo menu and the splash overlay
    // all read the same theme values.
    AppTheme.Provide {
        // A Box draws later children on top of earlier ones: the sheet layout and scaffold at the
        // bottom, then IWantToMenu, then the splash overlay above everything.
        Box {
        // This layout gets the same sheetNavigator that every sheet destination below is built
        // with, so opening a sheet route shows its content in this layout.
        ModalBottomSheetLayout(sheetNavigator) {
        // The scaffold's content padding is applied to the NavHost, so screens are inset by the
        // space the bottom bar and snackbar host take up.
        Scaffold(
            bottomBar = { AppBottomNavigation(navController, showIWantTo) },
            snackbarHost = { SnackbarHost(snackbarHostState) { snackbarRenderer(activity.snackbarController).invoke(it, currentComposer, 0) } },
        ) { padding ->
        NavHost(navController = navController, startDestination = CfBottomBarHomeRoute.key, modifier = Modifier.padding(padding)) {
            // distinctBy keeps the first entry for each key, so a route listed twice is added
            // once, with that first entry's arguments and deep links.
            mainRoutes.distinctBy { it.key }.forEach { route ->
                val sheet = mainSheets[route.key]
                // Both casts of arguments and deepLinks are unchecked because of generic erasure.
                // A list holding other element types fails only later, when an element's name,
                // argument or link is read.
                @Suppress("UNCHECKED_CAST")
                if (sheet != null) addDestination(BottomSheetContent(sheetNavigator) { sheet(sheetNavigator) }.apply {
                    // A sheet destination is built by hand instead of through composable(), so its
                    // route, arguments and deep links have to be copied onto it here. That keeps
                    // it reachable by key and by link like any screen.
                    this.route = route.key
                    (route.arguments as List<NamedNavArgument>).forEach { addArgument(it.name, it.argument) }
                    (route.deepLinks as List<NavDeepLink>).forEach { addDeepLink(it) }
                }) else composable(
                    route = route.key,
                    arguments = route.arguments as List<NamedNavArgument>,
                    deepLinks = route.deepLinks as List<NavDeepLink>,
                ) {
                    // Each screen gets the activity's platformEventListener as LocalAnalytics,
                    // which TrackScreenView inside it can read. Sheet content gets no such
                    // provider here. A key with no entry in mainScreens makes ?.invoke() do
                    // nothing. For example, ExpiredSeasonPassesRoute is registered but has no
                    // screen, so its destination composes empty.
                    CompositionLocalProvider(LocalAnalytics provides activity.platformEventListener) { mainScreens[route.key]?.invoke() }
                }
            }
            // The session-expired dialog (the route that app.root.NavigationAction pops), as R8's dialog lambda draws it.
            dialog("sessionExpired") {
                // This dialog is registered under the literal route "sessionExpired", which the
                // auth-event effect below navigates to. Both strings must stay the same. Its two
                // buttons run NavigationAction on this nav controller with 0 and 1 as the second
                // argument.
                InfoDialogs.infoDialog(R.drawable.ic_info, R.string.session_expired_description, R.string.session_expired_title, R.string.sign_in,
                    { NavigationAction(navController, 0).invoke() }, { NavigationAction(navController, 1).invoke() })
            }
        }
        }
        }
        // Drawn after the sheet layout, so the menu covers the scaffold and its bottom bar.
        // Whether it appears depends on showIWantTo.
        IWantToMenu(showIWantTo)
        // The NavHost stays composed underneath, so the home start destination is already built
        // while the splash covers it. The splash leaves once parkConfigState is an
        // AppSuccessEvent.
        if (splashState.parkConfigState !is AppSuccessEvent) SplashScreen(splash)
        }
    }
    // The navigation manager is cast to EventChannel during composition; any other type throws a
    // ClassCastException here.
    val channel = activity.navigationDispatcher.navigationManager as EventChannel
    // Keyed on the nav controller, so collection keeps going across recompositions. It restarts
    // only if a different controller is passed in.
    LaunchedEffect(navController) {
        // Each event is cast to NavCommand before carryOut; an event of another type throws inside
        // this effect.
        activity.navigationDispatcher.navigationEvents.collect { navController.carryOut(it as NavCommand, activity) }
    }
    // This runs in its own coroutine next to the live collector above, so pending and live
    // commands are handled by separate effects.
    LaunchedEffect(navController) {
        // The channel's pendingEvents are walked in iteration order each time this effect starts,
        // and every entry goes through the same carryOut as the live commands.
        for (command in channel.pendingEvents) navController.carryOut(command as NavCommand, activity)
    }
    // The account's auth events (the token manager's): an expired session opens the session-expired dialog.
    val tokenManager = remember { AppComponent.createSyncCoordinator((activity.application as GeneratedComponentManager<*>).generatedComponent() as AppComponent) }
    // The token manager is built once through remember from the application's generated component.
    // Its auth-event stream is collected while the nav controller is unchanged.
    LaunchedEffect(navController) {
        // Only the exact text "SESSION_EXPIRED" matters; any other event is ignored. Each match
        // navigates again, so two such events push the dialog twice.
        tokenManager.observeAuthEvents().collect { if (it == "SESSION_EXPIRED") navController.navigate("sessionExpired") }
    }
    // Runs again whenever the splash state or nav controller changes, so the check happens once
    // the park config result arrives and not only at first composition.
    LaunchedEffect(navController, splashState) {
        // Both conditions are needed: the park config has loaded (AppSuccessEvent) and the
        // repository still reports Park.UNKNOWN. Only then does the park selector open above the
        // home tab.
        if (splashState.parkConfigState is AppSuccessEvent && activity.parkConfigRepository.getSelectedPark() == Park.UNKNOWN) navController.navigate(ParkSelectorDialogRoute.INSTANCE.key)
    }
    // Once a link's park switch lands (the pending park is the selected one), the activity's dialog is cleared.
    val selectedPark = activity.selectedPark.collectAsState()
    // Both State holders, not their values, go to SessionStateCollector, so it reads the current
    // values while the effect runs.
    val pendingPark = activity.pendingPark.collectAsState()
    // The suppression covers casting SessionStateCollector to the effect's block type. The effect
    // restarts whenever the selected or pending park value changes.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(selectedPark.value, pendingPark.value, block = SessionStateCollector(activity, selectedPark, pendingPark, null) as suspend CoroutineScope.() -> Unit)
    // pendingLink is collected as state, so a new link from the handler recomposes this function
    // and restarts the effect below.
    val link by activity.deepLinkHandler.pendingLink.collectAsState()
    // Keyed on the link alone, so an unmatched link is not tried again until the handler publishes
    // a different value.
    LaunchedEffect(link) {
        // A null link means nothing is waiting, so the effect ends at once.
        val uri = link ?: return@LaunchedEffect
        // Effects run after composition, by which time NavHost has set the graph, so reading
        // navController.graph here does not hit an unset graph. A link with no matching
        // destination is left pending and is not marked opened.
        if (navController.graph.hasDeepLink(uri)) {
            // The request is built from the URI alone, so the destination is resolved by deep-link
            // matching, not by route key.
            navController.navigate(NavDeepLinkRequest.Builder.fromUri(uri).build())
            // Marked opened only after navigate returns, so the handler counts a link as used only
            // once it has been followed.
            activity.deepLinkHandler.opened(uri)
        }
    }
}

/** One navigation command on the nav host; a link outside the app opens in the browser. */
internal fun NavHostController.carryOut(command: NavCommand, activity: MainActivity) {
    // Command types not listed here reach the else branch and do nothing. NavigateWithAction
    // builds its route with an empty argument list, so routeWith strips every query placeholder
    // from it.
    when (command) {
        is NavigateWithRoute -> navigate(command.route, command.navOptions)
        is NavigateWithAction -> navigate(routeWith(command.navAction.key, emptyList<Any>()), command.navAction.navOptions)
        is NavigateWithArguments -> navigate(routeWith(command.navAction.key, command.args), command.navAction.navOptions)
        is Back -> popBackStack()
        is BackWithArguments -> {
            // The screen below reads the arguments from its saved state.
            val handle = previousBackStackEntry?.savedStateHandle
            // The arguments are written into the previous entry's saved state before the pop, so
            // the screen below can already read them when it comes back. With no previous entry
            // the handle is null and the arguments are dropped, but the pop still runs.
            command.args.forEach { handle?.set((it as Argument).key, it.value()) }
            // Pops one entry, the same as Back, after the arguments have been stored.
            popBackStack()
        }
        is PopToDestination -> popBackStack(command.route, command.inclusive)
        is NavigateToUrlExternally -> activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(command.httpLink)))
        else -> Unit
    }
}

/** The route with each argument's value in its placeholder; placeholders without a value are left out. */
internal fun routeWith(key: String, args: List<*>): String {
    // Start from the route template with its placeholders. Each argument replaces the matching
    // {key} text in turn.
    var route = key
    // Every element must be an Argument, or the cast inside throws. value() returns the unwrapped
    // value for the four known argument types.
    args.forEach { arg ->
        arg as Argument
        // An array goes as its parameter repeated, once a value, which the nav host reads back as the array.
        val value = when (val v = arg.value()) {
            is Array<*> -> v.joinToString("&${arg.key}=") { Uri.encode(it.toString()) }
            else -> Uri.encode(v.toString())
        }
        // replace changes every occurrence of that placeholder. Encoded values turn braces into
        // percent escapes, so a value can never create a new placeholder. Example:
        // "d?id={id}&tags={tags}" with id "a b" and tags ["x","y"] becomes
        // "d?id=a%20b&tags=x&tags=y".
        route = route.replace("{${arg.key}}", value)
    }
    // The regex removes each query pair that still holds a placeholder. Path placeholders such as
    // "poi/{id}" have no [?&]name= before them and stay as they are. If the removed pair held the
    // "?", the first remaining "&" becomes "?". Example: "d?mode={mode}&id=5" → "d&id=5" →
    // "d?id=5".
    return route.replace(Regex("[?&][^=&?]+=\\{[^}]+\\}"), "").replaceFirst(Regex("^([^?]*)&"), "$1?")
}

/**
 * Unwraps the value of StringArg, IntArg, BooleanArg and StringArrayArg. Any other Argument
 * subtype gives null. routeWith and BackWithArguments both depend on it.
 */
private fun Argument.value(): Any? = when (this) {
    is StringArg -> value
    is IntArg -> value
    is BooleanArg -> value
    is StringArrayArg -> value
    else -> null
}

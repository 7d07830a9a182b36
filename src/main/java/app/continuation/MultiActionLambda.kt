/*
 * Implements one function object that stands in for many small callbacks. The constructor fixes a
 * case number and up to two captured values, and each call to invoke casts those captures and its
 * single argument to the types that case expects, then does that case's work. The cases cover
 * persistence calls driven by a continuation, clicks on text annotations, OTP input, keyboard and
 * web view setup, navigation graph registration, lazy list and grid population, pager scrolling,
 * and forwarding UI events to view models or action callbacks. An instance keeps no state beyond
 * its three constructor values, so it can be invoked any number of times. A case number paired
 * with the wrong captures shows up only at call time, as a ClassCastException.
 */
package app.continuation

import address.AddressRepository
import address.AddressUpdate
import addresses.AddressRepositoryDefaults
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.navArgument
import arguments.ArgumentLambda
import auth.AuthScreens
import app.flow4.BaseViewModel
import cards.ContentCardClicked
import category.CategoryItemContent
import category.CategorySingletons
import clicks.ClickEvent
import com.zenvinix.mobile.cedarfair.view.common.components.topbar.CfTopBarViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel
import com.google.accompanist.navigation.material.BottomSheetNavigator
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import content.ContentCard
import deeplinks.composableWithDeepLinks
import entrycache.EntriesDao
import events.EventItem
import filters.FilterScreens
import itemcache.ItemsDao
import itemcache.ItemsDaoDefaults
import items.ListItem
import keyboard.KeyboardVisibilityListener
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import lambdas.IndexedLambda
import lazylists.ContentTypeForIndex
import links.OpenLink
import listing.ListingLambdas
import listing.ListingSingletons
import listing.ListingState
import listitems.ListingItemContent
import loading.LoadState
import loading.Loaded
import composables.MainScreens
import membership.MembershipScreens
import navigation.bottomSheet
import navigation.modalScreen
import navigation.screen
import navigation.screenWithTransition
import navscreens.NavControllerContent
import navscreens.NavScreens
import otp.OtpCodeChanged
import passes.ClearSelection
import passes.PassesEvent
import app.passes.ui.PassesState
import passes.SelectTab
import app.poi2.Poi
import app.poi2.PoiWithWaitTime
import recordcache.RecordsDao
import routes.*
import s1.o3_2
import sheets.SheetHostContent
import shared.EntriesDaoDefaults
import shared.RecordsDaoDefaults
import shared.composableRoute
import tabs.TabItem
import text.TextLink
import topbar.TabRowState
import topbar.TabSelected
import transitions.TransitionLambda
import video.Video
import videoplayer.OpenFullscreenVideo
import waittimes.WaitTimesScreens
import wallet.WalletScreens
import wrappers.ScaffoldContent
import wrappers.ScreenContent

/**
 * Shared one-argument callback; [caseIndex] selects the behaviour and
 * [firstArg] / [secondArg] carry the values it captured.
 */
class MultiActionLambda(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : (Any?) -> Any? {
    /**
     * Dispatches on caseIndex, and every branch casts firstArg, secondArg and p1 without checks.
     * The creator must pair each case number with matching captures, and the caller must pass the
     * argument type that case reads. Most branches return Unit. Case 8 returns the onDispose
     * result, case 13 the new WebView, case 18 a new Modifier and case 24 false. Cases 2 to 4 and
     * 26 return whatever the delegated call returns.
     */
    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalFoundationApi::class)
    override fun invoke(p1: Any?): Any? {
        return when (caseIndex) {
            // Configures the builder passed in as p1 from the captured config and value:
            // baseSetting is assigned to field d, extraSetting is passed to method d, and the
            // captured value goes to field i. The builder is changed in place and nothing new is
            // returned.
            0 -> {
                val environmentConfig = firstArg as EnvironmentConfig
                val value = secondArg as tb.g_2
                val builder = p1 as i8.e_2
                builder.d = environmentConfig.baseSetting
                builder.d(environmentConfig.extraSetting)
                builder.i = value
                Unit
            }
            1 -> {
                val owner = firstArg as ai.c_2
                val target = secondArg as m2.r_2
                // Calls b on the captured target only while flag j on the owner is true; otherwise
                // the call does nothing.
                if (owner.j) {
                    target.b()
                }
                Unit
            }


            // Cases 2 to 4 share one shape: the captured DAO and list go to the matching saveAll
            // default, with p1 as the continuation. These branches work only when p1 is a
            // Continuation, and the delegate's return value is passed back unchanged.
            2 -> ItemsDaoDefaults.saveAll(firstArg as ItemsDao, secondArg as List<*>, p1 as Continuation<*>)
            3 -> EntriesDaoDefaults.saveAll(firstArg as EntriesDao, secondArg as List<*>, p1 as Continuation<*>)
            4 -> RecordsDaoDefaults.saveAll(firstArg as RecordsDao, secondArg as List<*>, p1 as Continuation<*>)


            5 -> {
                // The annotated text is read through a Ref holder, so the click sees whatever text
                // the holder contains at click time, not at construction.
                val formattedText = firstArg as Ref.ObjectRef<*>
                val extractedLinks = secondArg as List<*>
                val i = p1 as Int
                // p1 is the clicked character offset. Querying annotations from i to i keeps only
                // those whose range covers that single offset. The z0 result is cast to a nullable
                // range, so null means the click hit no annotation.
                val firstLink = j60.u_2.z0(
                    (formattedText.element as AnnotatedString).getStringAnnotations(i, i)
                ) as AnnotatedString.Range<*>?
                if (firstLink != null) {
                    // Resolves the range to a link by tag: the first TextLink whose tag equals the
                    // range tag wins. No match, or a match with a null onClick, leaves the click
                    // without effect.
                    val linkUrl = extractedLinks.find { (it as TextLink).tag == firstLink.tag } as TextLink?
                    linkUrl?.onClick?.invoke()
                }
                Unit
            }
            6 -> {
                // Uses the same offset lookup as case 5, but treats the annotation item itself as
                // a URL string instead of matching it against a link list.
                val formattedText = firstArg as Ref.ObjectRef<*>
                val context = secondArg as Context

                val i = p1 as Int
                val firstLink = j60.u_2.z0(
                    (formattedText.element as AnnotatedString).getStringAnnotations(i, i)
                ) as AnnotatedString.Range<*>?
                if (firstLink != null) {
                    // Any exception from parsing the item or starting the activity, such as when
                    // no app handles ACTION_VIEW for the URI, is caught here, so a failed open
                    // does not escape the click callback.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(firstLink.item as String))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        eb0.b_2.a.b("Failed to open web browser... | error: ${e.message}")
                    }
                }
                Unit
            }
            7 -> {
                val otpValue = firstArg as String
                val onCodeChange = secondArg as (Any?) -> Any?
                val newValue = p1 as String
                // Input longer than six characters is dropped, not truncated: onCodeChange is not
                // called, so the caller's state is not updated. For example, typing a seventh
                // digit after 123456 leaves 123456 in place.
                if (newValue.length <= 6) {
                    onCodeChange.invoke(newValue)
                }
                Unit
            }
            8 -> {
                val view = firstArg as View
                val keyboardState = secondArg as MutableState<*>
                val disposableEffectScope = p1 as DisposableEffectScope

                // Registers a global layout listener for the view and keyboard state, and pairs it
                // with an onDispose that removes the same listener instance. Removal needs that
                // exact object; without it the listener would stay attached to the view tree after
                // the effect leaves composition. The onDispose result is this branch's return
                // value, which the effect scope requires.
                val listener = KeyboardVisibilityListener(view, keyboardState)
                view.viewTreeObserver.addOnGlobalLayoutListener(listener)
                disposableEffectScope.onDispose {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                }
            }
            9 -> {
                val annotatedText = firstArg as AnnotatedString
                val onStringLinkClick = secondArg as (Any?) -> Any?
                val offset = p1 as Int
                // Unlike cases 5 and 6, the text is captured directly and the lookup uses q0. Any
                // annotation item found at the offset is passed straight to the callback, with no
                // tag match.
                val firstLink = j60.u_2.q0(annotatedText.getStringAnnotations(offset, offset)) as AnnotatedString.Range<*>?
                if (firstLink != null) {
                    onStringLinkClick.invoke(firstLink.item)
                }
                Unit
            }
            // Registers the destinations of the navigation graph on the builder passed as p1. The
            // captured controller and sheet navigator are used only by the few entries that need
            // them. Route-object screens go through the helper functions, while string routes with
            // explicit arguments use composableRoute, with content wrapped in
            // composableLambdaInstance.
            10 -> {
                val navController = firstArg as NavHostController
                val bottomSheetNavigator = secondArg as BottomSheetNavigator
                val navGraphBuilder = p1 as NavGraphBuilder
                // Launch and purchase are the only destinations registered through
                // screenWithTransition, each with its own TransitionLambda case. The others are
                // added without a transition argument.
                navGraphBuilder.screenWithTransition(LaunchRoute, TransitionLambda(3), MainScreens.launch)
                navGraphBuilder.screen(OnboardingRoute, MainScreens.onboarding)
                navGraphBuilder.screen(SignInRoute, AuthScreens.signIn)
                navGraphBuilder.screen(CreateAccountRoute, AuthScreens.createAccount)
                // One empty argument list is shared by every route that declares no arguments, and
                // fills both list parameters of the home route.
                val emptyArguments = emptyList<Nothing>()
                navGraphBuilder.composableRoute(
                    "forgotPassword",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(AuthScreens.forgotPassword, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "resetPasswordVerification",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(AuthScreens.resetPasswordVerification, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "resetPasswordUpdatePassword",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(AuthScreens.resetPasswordUpdatePassword, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "passwordUpdated",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(AuthScreens.passwordUpdated, 0)
                    )
                )
                navGraphBuilder.screen(VerifyEmailRoute, AuthScreens.verifyEmail)
                // home is the only route here registered through composableWithDeepLinks; both of
                // its list parameters get the shared empty list.
                navGraphBuilder.composableWithDeepLinks(
                    "home",
                    emptyArguments,
                    emptyArguments,
                    composableLambdaInstance(
                        -1119108060,
                        true,
                        ScaffoldContent(MainScreens.home, 2)
                    )
                )
                navGraphBuilder.screen(ParksRoute, MainScreens.parks)
                navGraphBuilder.screen(ParkDetailRoute, MainScreens.parkDetail)
                // The map and checkout entries build NavControllerContent around the captured
                // controller, with different case numbers, instead of using a ready-made screen
                // value.
                navGraphBuilder.screen(
                    MapRoute,
                    composableLambdaInstance(
                        -174202112,
                        true,
                        NavControllerContent(navController, 7)
                    )
                )
                navGraphBuilder.screen(AccountRoute, MainScreens.account)
                navGraphBuilder.screen(ProfileRoute, MainScreens.profile)
                navGraphBuilder.composableRoute(
                    "changePassword",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(MainScreens.changePassword, 0)
                    )
                )
                // Builds the change-mail content around the captured sheet navigator first, then
                // wraps it in ScreenContent for the route. The currentEmail placeholder in the
                // pattern must match the name given to navArgument, or the value will not reach
                // the screen.
                val changeMailContent = composableLambdaInstance(
                    -1231477222,
                    true,
                    SheetHostContent(bottomSheetNavigator, 2)
                )
                val changeMailArguments = listOf(navArgument("currentEmail", ArgumentLambda(9)))
                navGraphBuilder.composableRoute(
                    "changeMail/{currentEmail}",
                    changeMailArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(changeMailContent, 0)
                    )
                )
                navGraphBuilder.screen(SettingsRoute, MainScreens.settings)
                navGraphBuilder.screen(NotificationsRoute, MainScreens.notifications)
                navGraphBuilder.screen(PreferencesRoute, MainScreens.preferences)
                navGraphBuilder.screen(PrivacyRoute, MainScreens.privacy)
                navGraphBuilder.screen(AboutRoute, MainScreens.about)
                navGraphBuilder.screen(SupportRoute, MainScreens.support)
                navGraphBuilder.screen(FaqRoute, MainScreens.faq)
                navGraphBuilder.screen(AccessibilityRoute, MainScreens.accessibility)
                navGraphBuilder.screen(ShowsRoute, MainScreens.shows)
                navGraphBuilder.screen(ShowDetailRoute, MainScreens.showDetail)
                navGraphBuilder.screen(DiningRoute, MainScreens.dining)
                navGraphBuilder.screen(DiningDetailRoute, MainScreens.diningDetail)
                navGraphBuilder.screen(RidesRoute, MainScreens.rides)
                navGraphBuilder.screen(RideDetailRoute, MainScreens.rideDetail)
                navGraphBuilder.screen(EventsRoute, MainScreens.events)
                navGraphBuilder.screen(EventDetailRoute, MainScreens.eventDetail)
                navGraphBuilder.screen(OffersRoute, MainScreens.offers)
                navGraphBuilder.screen(HoursRoute, MainScreens.hours)
                navGraphBuilder.screen(CalendarRoute, MainScreens.calendar)
                navGraphBuilder.screen(DirectionsRoute, MainScreens.directions)
                navGraphBuilder.screen(GuestServicesRoute, MainScreens.guestServices)
                navGraphBuilder.bottomSheet(FilterSheetRoute, FilterScreens.filterSheet)
                navGraphBuilder.screen(FavoritesRoute, MainScreens.favorites)
                navGraphBuilder.screen(SearchRoute, MainScreens.search)
                navGraphBuilder.screen(DealsRoute, MainScreens.deals)
                navGraphBuilder.screen(GalleryRoute, MainScreens.gallery)
                navGraphBuilder.screen(VideoRoute, MainScreens.video)
                // The sheet state is read once here and captured by the add-pass content below, so
                // that content holds the value present at registration time rather than reading it
                // again later.
                val sheetState = bottomSheetNavigator.navigatorSheetState
                navGraphBuilder.modalScreen(WalletRoute, WalletScreens.wallet)
                navGraphBuilder.modalScreen(PassDetailRoute, WalletScreens.passDetail)
                navGraphBuilder.composableRoute(
                    "shareBeldaVex/{ticketId}",
                    listOf(navArgument("ticketId", RouteArgumentLambda(25))),
                    composableLambdaInstance(
                        -808347894,
                        true,
                        ScaffoldContent(WalletScreens.shareBeldaVex, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "expiredSeasonPasses/{ticketId}",
                    listOf(navArgument("ticketId", RouteArgumentLambda(24))),
                    composableLambdaInstance(
                        -808347894,
                        true,
                        ScaffoldContent(WalletScreens.expiredSeasonPasses, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "manage",
                    emptyArguments,
                    composableLambdaInstance(
                        -808347894,
                        true,
                        ScaffoldContent(WalletScreens.manage, 0)
                    )
                )
                val addPassContent = composableLambdaInstance(
                    317132093,
                    true,
                    SheetHostContent(sheetState, 9)
                )
                // The barcode is a query parameter named ARG_BARCODE, matching the navArgument
                // name. add/example, registered next, is a separate literal route without that
                // argument.
                val addPassArguments = listOf(navArgument("ARG_BARCODE", RouteArgumentLambda(16)))
                navGraphBuilder.composableRoute(
                    "add?barcode={ARG_BARCODE}",
                    addPassArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(addPassContent, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "add/example",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(WalletScreens.addExample, 0)
                    )
                )
                navGraphBuilder.screen(ScanPassRoute, WalletScreens.scanPass)
                navGraphBuilder.screen(LinkPassRoute, WalletScreens.linkPass)
                navGraphBuilder.screenWithTransition(PurchaseRoute, TransitionLambda(7), WalletScreens.purchase)
                navGraphBuilder.composableRoute(
                    "editStoredCard/{ARG_CARD_ID}",
                    listOf(navArgument("ARG_CARD_ID", RouteArgumentLambda(18))),
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(WalletScreens.editStoredCard, 0)
                    )
                )
                navGraphBuilder.composableRoute(
                    "addStoredCard",
                    emptyArguments,
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(WalletScreens.addStoredCard, 0)
                    )
                )
                navGraphBuilder.bottomSheet(PassOptionsSheetRoute, WalletScreens.passOptionsSheet)
                navGraphBuilder.bottomSheet(PerksSheetRoute, WalletScreens.perksSheet)
                navGraphBuilder.composableRoute(
                    "zalveRix/{passId}",
                    listOf(navArgument("passId", RouteArgumentLambda(23))),
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(WalletScreens.zalveRix, 0)
                    )
                )
                // errorNotFound takes its barcode as a query parameter, while most other argument
                // routes above carry their argument in a path segment.
                navGraphBuilder.composableRoute(
                    "errorNotFound?barcode={barcode}",
                    listOf(navArgument("barcode", RouteArgumentLambda(19))),
                    composableLambdaInstance(
                        -1038531188,
                        true,
                        ScreenContent(WalletScreens.errorNotFound, 0)
                    )
                )
                navGraphBuilder.screen(WaitTimesRoute, WaitTimesScreens.waitTimes)
                navGraphBuilder.screen(FoodOrderingRoute, NavScreens.foodOrdering)
                navGraphBuilder.screen(OrderDetailRoute, NavScreens.orderDetail)
                navGraphBuilder.screen(
                    CheckoutRoute,
                    composableLambdaInstance(
                        63017180,
                        true,
                        NavControllerContent(navController, 0)
                    )
                )
                navGraphBuilder.screen(OrderHistoryRoute, NavScreens.orderHistory)
                navGraphBuilder.screen(TicketsRoute, MembershipScreens.tickets)
                navGraphBuilder.screen(TicketDetailRoute, MembershipScreens.ticketDetail)
                navGraphBuilder.screen(MembershipRoute, MembershipScreens.membership)
                // Rewards passes the instance member of its route to screen, unlike the other
                // calls, which pass the route object itself.
                navGraphBuilder.screen(RewardsRoute.instance, MembershipScreens.rewards)
                Unit
            }
            11 -> {
                // The view model is typed as BaseViewModel, so only its onEvent callback is used
                // here.
                val viewModel: BaseViewModel = firstArg as CfTopBarViewModel
                val tabRowState = secondArg as TabRowState
                val index = p1 as Int

                // Looks up the tab at the index in p1 and sends a TabSelected event for it. An
                // index outside tabs throws before any event is sent.
                val event = TabSelected(tabRowState.tabs[index] as TabItem)
                viewModel.onEvent.invoke(event)
                Unit
            }
            12 -> {
                val listingState = firstArg as ListingState
                val submitAction = secondArg as (Any?) -> Any?
                val lazyListScope = p1 as LazyListScope

                // Size, content type and item content all capture the list read once here, so they
                // agree on the number and order of entries for this call.
                val listingItems = listingState.items
                val size = listingItems.size
                val contentType = ContentTypeForIndex(ListingLambdas.contentType, listingItems, 1)
                val itemContent = composableLambdaInstance(
                    -632812321,
                    true,
                    ListingItemContent(listingItems, listingState, submitAction, 1)
                )
                // No key function is passed, so items are tracked by position. The footer added
                // next always comes after the last listing entry.
                lazyListScope.items(
                    size,
                    null,
                    contentType as (Int) -> Any?,
                    itemContent as (@Composable LazyItemScope.(Int) -> Unit)
                )
                lazyListScope.item(content = ListingSingletons.footer as (@Composable LazyItemScope.() -> Unit))
                Unit
            }
            13 -> {
                val client = firstArg as WebViewClient
                val url = secondArg as String
                // Creates a new WebView from the context in p1 and attaches the captured client
                // before loading, so the client receives the first page load. It then sets a fixed
                // user agent, enables JavaScript and starts loading the URL. The view is returned
                // to the caller to host.
                WebView(p1 as Context).apply {
                    webViewClient = client
                    settings.userAgentString = "MyAppWebView"
                    settings.javaScriptEnabled = true
                    loadUrl(url)
                }
            }
            14 -> {
                // Forwards the captured URL and the float from p1 to the two-argument callback, in
                // that order.
                val onFullscreenVideoClick = firstArg as (Any?, Any?) -> Any?
                val url = secondArg as String
                val floatValue: Float = p1 as Float
                onFullscreenVideoClick.invoke(url, floatValue)
                Unit
            }
            15 -> {
                val action = firstArg as (Any?) -> Any?
                val video = secondArg as Video
                val floatValue = p1 as Float

                // Packs the video URL and the float from p1 into one OpenFullscreenVideo action,
                // unlike case 14, which passes them as two separate arguments.
                action.invoke(OpenFullscreenVideo(video.url, floatValue))
                Unit
            }
            16 -> {
                val categories = firstArg as LoadState
                val submitAction = secondArg as (Any?) -> Any?
                val lazyGridScope = p1 as LazyGridScope

                // Valid only once loading has finished: any LoadState other than Loaded fails this
                // cast, so callers must reach this branch only with loaded data.
                val categoryList = (categories as Loaded).data as List<*>
                val size = categoryList.size
                val contentType = IndexedLambda(8, categoryList)
                val itemContent = composableLambdaInstance(
                    1229287273,
                    true,
                    CategoryItemContent(0, categoryList, submitAction)
                )
                // Grid items get no key and no span function. The header singleton is appended
                // after all category cells, so it is placed at the end of the grid.
                lazyGridScope.items(
                    size,
                    null,
                    null,
                    contentType as (Int) -> Any?,
                    itemContent as (@Composable LazyGridItemScope.(Int) -> Unit)
                )
                lazyGridScope.item(content = CategorySingletons.header as (@Composable LazyGridItemScope.() -> Unit))
                Unit
            }
            17 -> {
                val action = firstArg as (Any?) -> Any?
                val card = secondArg as ContentCard
                val clickEvent = p1 as ClickEvent

                // Sends the captured card, wrapped in ContentCardClicked, to the action.
                action.invoke(ContentCardClicked(card))
                Unit
            }
            18 -> {
                val action = firstArg as (Any?) -> Any?
                val item = secondArg as ListItem
                val modifier = p1 as Modifier

                // Returns a new Modifier that adds click handling to the one passed in. The click
                // callback is a MultiActionCallback built with case 29 over the same action and
                // item.
                modifier.clickable(onClick = MultiActionCallback(29, action, item) as () -> Unit)
            }
            19 -> {
                val action = firstArg as (Any?) -> Any?
                val context = secondArg as Context

                // p1 is the link string to open; it is paired with the captured context in an
                // OpenLink action.
                action.invoke(OpenLink(context, p1 as String))
                Unit
            }
            20 -> {
                val onClick = firstArg as (Any?) -> Any?

                val event = secondArg as EventItem
                val clickedEvent = p1 as EventItem
                // Sends the event this callback was created with to onClick.
                onClick.invoke(event)
                Unit
            }
            21 -> {
                val onClick = firstArg as (Any?) -> Any?

                val poiWithWaitTime = secondArg as PoiWithWaitTime
                val clickedPoi = p1 as Poi
                // Unwraps the captured PoiWithWaitTime and sends only its poi to onClick.
                onClick.invoke(poiWithWaitTime.poi)
                Unit
            }
            22 -> {
                val coroutineScope = firstArg as CoroutineScope
                val pagerState = secondArg as PagerState
                val page = p1 as Int

                // The scroll runs as a coroutine in the captured scope, so this call returns Unit
                // at once. The animation finishes or is cancelled along with that scope.
                coroutineScope.launch {
                    pagerState.animateScrollToPage(page)
                }
                Unit
            }
            23 -> {
                val focusManager = firstArg as FocusManager
                val submitAction = secondArg as (Any?) -> Any?
                val code = p1 as String
                // Focus is cleared only at exactly six characters, but every change is sent on as
                // OtpCodeChanged. For example, 12345 is submitted with focus kept, while 123456 is
                // submitted after focus is cleared.
                if (code.length == 6) {
                    focusManager.clearFocus()
                }
                submitAction.invoke(OtpCodeChanged(code))
                Unit
            }
            24 -> {
                val onDismiss = firstArg as (Any?) -> Any?

                val currentItem = secondArg as State<*>
                // Only DismissedToStart triggers onDismiss, with the item read from the State at
                // that moment. The branch returns false for every value, including the matching
                // one.
                if ((p1 as o3_2) == o3_2.DismissedToStart) {
                    onDismiss.invoke(currentItem.value)
                }
                false
            }
            25 -> {
                val viewModel: BaseViewModel = firstArg as PassesAndTicketsViewModel
                val state = secondArg as State<*>

                val event = p1 as PassesEvent
                // Choosing the tab that is already selected does nothing; the check compares by
                // reference with !==. A different tab is forwarded first, and ClearSelection
                // follows if the state read after that event still reports a selection.
                if (event is SelectTab) {
                    val selectedTab = (state.value as PassesState).selectedTab
                    if (event.tab !== selectedTab) {
                        viewModel.onEvent.invoke(event)
                        if ((state.value as PassesState).hasSelection) {
                            viewModel.onEvent.invoke(ClearSelection)
                        }
                    }
                } else {
                    // Every other passes event goes to the view model unchanged.
                    viewModel.onEvent.invoke(event)
                }
                Unit
            }
            26 -> {
                val addressRepository = firstArg as AddressRepository
                val c20updateAddressState = secondArg as AddressUpdate

                // The captured repository and update go to the default update with the
                // continuation from p1, and its return value is passed back as this call's result.
                AddressRepositoryDefaults.update(addressRepository, c20updateAddressState, p1 as Continuation<*>)
            }
            27 -> {
                val handlerContext = firstArg as m90.d_2
                val runnable = secondArg as Runnable
                // Removes the captured runnable by calling removeCallbacks on field c of the
                // captured object.
                handlerContext.c.removeCallbacks(runnable)
                Unit
            }
            else -> {
                // Any caseIndex not listed above, including 28 and higher or negative values, ends
                // up here. A wrong case number therefore fails on these casts unless its captures
                // happen to have these types.
                val mutex = firstArg as u90.c_2
                val waiter = secondArg as u90.b_2

                mutex.g(waiter.b)
                Unit
            }
        }
    }
}

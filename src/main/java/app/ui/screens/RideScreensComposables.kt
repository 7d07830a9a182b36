/*
 * Composables for the ride and point-of-interest screens: a top bar, a row with a back button,
 * heading and action icons, a two-column card grid, event and POI cards, the POI details screen, a
 * ticket-selection list and a dispatcher for schedule rows. TopNavigationRes looks up its title
 * string and passes it to TopNavigationBar, which draws TopNavigationContent using the navigation
 * view model. PoiDetailsScreen gets PoiDetailsViewModel from Hilt, collects its uiState and sends
 * lifecycle, back, screen and content events to separate view-model methods. The ticket list and
 * the schedule rows only turn each model item into one card or row and pass clicks back as
 * callbacks.
 */
@file:JvmName("RideScreensKt")
@file:JvmMultifileClass

package app.ui.screens

// The composables that the decompiler put into RideScreensKt.kt (top navigation, cards, POI details, profile, password reset, ticket selection, schedule items); moved out of it.

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.core.ui.navigation.topnavigation.CfTopNavigationViewModel
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel
import com.zenvinix.mobile.cedarfair.view.profile.ProfileViewModel
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.toLocalDateTime

/**
 * Only the title is looked up from the resource ID; every flag is passed through unchanged, so the
 * share icon is shown by default and the others are not.
 */
@Composable
fun TopNavigationRes(modifier: Modifier = Modifier, titleRes: Int, showBack: Boolean = false, showMenu: Boolean = false, showShare: Boolean = true, showClose: Boolean = false): Unit
{
    // The string is resolved during composition, so it follows the current locale and
    // configuration.
    TopNavigationBar(modifier = modifier, title = stringResource(titleRes), showBack = showBack, showMenu = showMenu, showShare = showShare, showClose = showClose)
}

/**
 * By default hiltViewModel provides the view model, so bars on the same screen share the same
 * CfTopNavigationViewModel instance; pass model explicitly to override it.
 */
@Composable
fun TopNavigationBar(modifier: Modifier = Modifier, title: String? = null, showBack: Boolean = false, showMenu: Boolean = false, showShare: Boolean = true, showClose: Boolean = false, model: CfTopNavigationViewModel = hiltViewModel())
{
    // The bar fills the width and has a 24dp shadow; TopNavigationContent does the real layout and
    // receives the flags in positional order.
    Surface(modifier = modifier.fillMaxWidth(), shadowElevation = 24.dp, content = { TopNavigationContent(title, showBack, showMenu, showShare, showClose, model) })
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RowScope.CollapsibleSection(
    heading: String? = null,
    showShare: Boolean = false,
    showMenu: Boolean = false,
    showClose: Boolean = false,
    onShareClick: () -> Unit = {},
    onMenuClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onSearchClick: () -> Unit = {},
    showBack: Boolean = false,
    onBackButtonClick: () -> Unit = {}
): Unit
{
    // The back button appears only when showBack is true; it is placed with an 18dp start inset
    // and centred vertically on its start edge.
    if (showBack)
    {
        Box(modifier = Modifier.padding(start = 18.dp), contentAlignment = Alignment.CenterStart)
        {
            BackButton(contentDescriptionRes = R.drawable.carat_left, onBackButtonClick = onBackButtonClick)
        }
    }
    // A null heading draws nothing, so the weighted spacer then follows the back button directly.
    if (heading != null) HeadingText(modifier = Modifier.padding(start = 22.dp).testTag("label_heading"), text = heading)
    // With fill set to true, this spacer takes all the row's leftover width, which pushes the
    // action icons to the end of the row.
    Spacer(modifier = Modifier.weight(1f, true))
    // Action icons are laid out without the minimum touch target padding
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false)
    {
        // Every click callback and visibility flag goes to TopNavigationActions in the order that
        // function declares them.
        TopNavigationActions(onShareClick, showShare, onMenuClick, showMenu, showClose, onCloseClick, onSearchClick)
    }
    // A fixed 10dp gap keeps the last action icon away from the row's end edge.
    HorizontalSpacer(10.dp)
}

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardCarousel(modifier: Modifier = Modifier, cards: List<Any>): Unit
{
    // An empty list emits nothing, not even an empty FlowRow.
    if (!cards.isEmpty())
    {
        // At most two cards share a row. Both row gaps and column gaps are 20dp.
        FlowRow(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(20.dp), verticalArrangement = Arrangement.spacedBy(20.dp), maxItemsInEachRow = 2)
        {
            // Each card is passed to CardTile as Any, so CardTile decides what is drawn for each
            // card type.
            cards.forEach { card -> CardTile(card) }
        }
    }
}

@Composable
fun EventButton(index: Int, event: EventCardModel, onClick: () -> Unit): Unit
{
    // With IntrinsicSize.Min the card is as tall as its content's minimum intrinsic height; the
    // 10dp rounded background uses the same surface colour as the card container.
    val cardModifier = Modifier.fillMaxWidth().height(IntrinsicSize.Min).background(LocalAppColors.current.surface, RoundedCornerShape(10.dp))
    // The card gets a 4dp elevation, and EventCardContent handles clicks and index-based content.
    Card(modifier = cardModifier, colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp))
    {
        EventCardContent(index, event, onClick)
    }
}

/**
 * Shows POI details for the view model's current state and sends back presses, lifecycle resume,
 * one-off screen events and user events to that view model.
 */
@Composable
fun PoiDetailsScreen(): Unit
{
    // The view model is scoped by hiltViewModel, so the same instance lasts across recompositions.
    val viewModel: PoiDetailsViewModel = hiltViewModel()
    val state = viewModel.uiState.collectAsState()
    val coroutineScope = rememberCoroutineScope()
    // The back action runs in a scope tied to this composition, so it is cancelled if the screen
    // leaves composition.
    BackHandler { coroutineScope.launch { viewModel.navigateBack() } }
    // onResume runs on every lifecycle resume, not only the first time.
    ScreenLifecycleEffect(onResume = { viewModel.onResume() })
    // Screen events go to handleEvent, while content interactions go to onEvent.
    ScreenEventsEffect { event -> viewModel.handleEvent(event) }
    // The content gets a state snapshot read on each recomposition, so new uiState values redraw
    // it.
    PoiDetailsContent({ event -> viewModel.onEvent(event) }, state.value)
}

@Composable
fun PoiCard(index: Int, model: PoiCardModel, onClick: () -> Unit): Unit
{
    // The card size is fixed at 175 by 196dp; the test tag contains the list index, so index 2
    // gives "card_ride_poi_2".
    val cardModifier = Modifier.width(175.dp).height(196.dp).background(LocalAppColors.current.surface, RoundedCornerShape(10.dp)).clickable { onClick() }.testTag("card_ride_poi_$index")
    Card(modifier = cardModifier, colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface), elevation = CardDefaults.cardElevation(defaultElevation = 4.dp), content = { PoiCardContent(model) })
}

@Composable
fun BeldaVexTicketSelection(state: TicketSelectionState, onEvent: (BeldaVexTicketSelectionInternalEvent) -> Unit): Unit
{
    // The column scrolls vertically, so long ticket lists stay reachable on small screens.
    Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).verticalScroll(rememberScrollState()), horizontalAlignment = Alignment.CenterHorizontally)
    {
        Spacer(modifier = Modifier.size(32.dp))
        HeadingText(modifier = Modifier.testTag("label_screen_heading"), text = stringResource(R.string.season_pass_upgrade_select_ticket_title), fontSize = 26.sp, textAlign = TextAlign.Center)
        Spacer(modifier = Modifier.size(16.dp))
        Text(text = stringResource(R.string.season_pass_upgrade_select_ticket_description), modifier = Modifier.testTag("label_screen_subheading"), style = MaterialTheme.typography.bodyMedium.copy(color = LocalAppColors.current.textSecondary, textAlign = TextAlign.Center))
        Spacer(modifier = Modifier.size(32.dp))
        // Each item produces a single card followed by a 16dp spacer.
        state.items.forEachIndexed { index, item ->
            val price = item.price
            val product = item.product
            // The explicit cast repeats the type check just above, so it cannot fail here.
            if (item.ticket is DailyTicket)
            {
                // Daily tickets get no test tag or horizontal padding here, unlike the other
                // branch.
                DailyTicketCard(
                    ticket = item.ticket as DailyTicket,
                    description = stringResource(R.string.season_pass_upgrade_select_ticket_ticket_description, product.name),
                    price = price?.let { formatPrice(it) },
                    onClick = { onEvent(BeldaVexTicketSelectionInternalEvent.TicketSelected(item)) }
                )
            }
            else
            {
                // The tag index counts every item, so the list [daily, default] tags only its
                // second card, as "card_ticket_1"; the fifth argument is true only when the item
                // has no price.
                TicketOptionCard(
                    Modifier.testTag("card_ticket_$index").padding(horizontal = 12.dp),
                    stringResource(R.string.season_pass_upgrade_select_ticket_default_ticket_heading),
                    stringResource(R.string.season_pass_upgrade_select_ticket_default_ticket_subheading),
                    stringResource(R.string.season_pass_upgrade_select_ticket_ticket_description, product.name),
                    price == null,
                    { onEvent(BeldaVexTicketSelectionInternalEvent.DefaultTicketSelected(item)) },
                    price?.let { formatPrice(it) },
                    false
                )
            }
            // This spacer also follows the last card, which leaves 16dp at the bottom of the
            // scrolling content.
            Spacer(modifier = Modifier.size(16.dp))
        }
    }
}

@Composable
fun ScheduleItem(item: MenuAction, modifier: Modifier, showSchedule: Boolean = false): Unit
{
    // A MenuAction of any other type matches no branch and emits nothing.
    when (item)
    {
        is NextShowAction ->
        {
            // Converting to a kotlinx Instant before toLocalDateTime lets the calendar button
            // receive a LocalDateTime.
            val instant = item.date.toInstant()
            // The calendar time uses the device's current default time zone.
            val dateTime = instant.toKotlinInstant().toLocalDateTime(TimeZone.currentSystemDefault())
            // The label shows formatTime(item.date, false); showSchedule is passed to this button,
            // the link and the text, while the label and navigate rows always get false.
            AddToCalendarButton(modifier, dateTime, item.title, stringResource(R.string.poi_details_add_to_calendar_next_show, formatTime(item.date, false)), showSchedule)
        }
        is ScheduleLabelAction -> ScheduleLabel(modifier, item.title, item.subtitle, false)
        is ScheduleLinkAction -> ScheduleLink(modifier, item.label, item.url, showSchedule)
        is NavigateAction -> NavigateButton(modifier, item.walkTime, item.onClick, false)
        is ScheduleTextAction -> ScheduleText(modifier, item.text, showSchedule)
    }
}

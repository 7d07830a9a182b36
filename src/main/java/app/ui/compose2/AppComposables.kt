package app.ui.compose2

import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import aws.sdk.kotlin.runtime.ConfigurationException
import coil.compose.AsyncImage
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer
import com.pelvirel.maplayr.model.map.Map
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.auth.screens.signIn.SignInViewModel
import com.zenvinix.mobile.cedarfair.tordaren.view.telnedor.TelneDorViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.details.EventDetailsViewModel
import com.zenvinix.mobile.cedarfair.view.profile.changemail.ChangeMailViewModel
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList
import app.analytics.AnalyticsScreenView
import app.analytics.ScreenEvent
import app.attractions.ui.AmenityItemModel
import app.attractions.ui.AttractionsSheetContent
import app.attractions.ui.DiningItem
import app.attractions.ui.PoiDetailsBody
import app.attractions.ui.SeatingItem
import app.catalog.GridScreenEvent
import app.catalog.GridScreenState
import app.catalog.gridContent
import app.collections.KeyValueMap
import app.collections.views.MappedCollection
import app.collections.views.MappedList
import app.collections.views.MappedMap
import app.components.ActionScaffold
import app.components.DetailsToolbar
import app.components.GenericErrorContent
import app.components.GenericErrorMessage
import app.components.HorizontalSpacer
import app.components.SignInForm
import app.components.VerticalSpacer
import app.config.ConfigProfile
import app.config.LazyProfile
import app.config.PlatformEnvironment
import app.config.SdkSettings
import app.config.resolveSetting
import app.containers.ValueSet
import app.containers.ValueSetView
import app.coroutine.ResumeState
import timber.log.Timber
import events.AppErrorEvent
import events.AppLoadingEvent
import events.AppSuccessEvent
import app.images.CoverImagePainters
import app.map.PoiMapState
import app.navigation.BottomSheetNavigator
import app.poi2.PoiDetails
import app.poi2.PoiVenueType
import app.poi2.PoiWithWaitTime
import app.retry.AdaptiveRetryStrategy
import app.retry.RetryMode
import app.retry.RetryStrategy
import app.retry.StandardRetryStrategy
import app.screens.ChangeMailStateSheet
import app.screens.EventDetailsContent
import app.screens.rememberSignInResult
import app.shared.SignInTopBar
import app.shared.propertyDisplayName
import app.tracing.TraceApi29
import app.poidetails.AppTheme
import app.ui.details.ServiceProvider
import signin.SignInEvent
import signin.SignInUiState
import telnedor.ui.TelneDorContent
import kotlin.coroutines.Continuation
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

object AppComposables {

    @Composable
    fun ContentGridScreen(state: GridScreenState, onEvent: (GridScreenEvent) -> Unit) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                when (val loadState = state.loadState) {
                    is AppErrorEvent -> GenericErrorContent(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        iconRes = R.drawable.ic_generic_error,
                        title = stringResource(R.string.generic_error_title),
                        description = stringResource(R.string.generic_error_description),
                        onRetry = remember(onEvent) { { onEvent(GridScreenEvent.Retry) } },
                    )
                    AppLoadingEvent -> Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator()
                    }
                    is AppSuccessEvent -> LazyVerticalGrid(
                        columns = GridCells.Fixed(2),
                        contentPadding = PaddingValues(24.dp),
                        verticalArrangement = Arrangement.spacedBy(24.dp),
                        horizontalArrangement = Arrangement.spacedBy(24.dp),
                    ) {
                        gridContent(loadState, onEvent)
                    }
                }
            }
        }
    }

    @Composable
    fun ChangeMailSheet(bottomSheetNavigator: BottomSheetNavigator) {
        val viewModel: ChangeMailViewModel = hiltViewModel()
        val uiState by viewModel.state.collectAsStateWithLifecycle()
        ChangeMailStateSheet(
            onEvent = viewModel::onEvent,
            uiState = uiState,
            visible = bottomSheetNavigator.visible,
        )
    }

    @Composable
    fun DietaryOptionsSection(
        menu: String,
        modifier: Modifier = Modifier,
        style: TextStyle = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
    ) {
        Row(
            modifier = modifier.testTag("label_dietary_options"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.dietary_options),
                style = style,
            )
            HorizontalSpacer(2.dp)
            Text(
                text = menu,
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    fun DiningPlansSection(modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.testTag("label_dining_plans"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Image(
                painter = painterResource(R.drawable.ic_dining_plan),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            HorizontalSpacer(10.dp)
            val diningPlanDesc = stringResource(R.string.poi_details_accepts_dining_plan)
            TextComposable(
                text = diningPlanDesc,
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    fun PoiDetailsScreen(
        modifier: Modifier = Modifier,
        poiWithWaitTime: PoiWithWaitTime,
        mapState: PoiMapState?,
        attractionsCoordinateAnnotationLayer: CoordinateAnnotationLayer,
        isFavourite: Boolean,
        isFullscreen: Boolean,
        isLoading: Boolean,
        operatingHours: List<String>,
        subtitle: String?,
        timestamp: Duration = Duration.ZERO,
        onNavigateClick: (PoiWithWaitTime) -> Unit,
        onBackClick: () -> Unit,
        onFullscreenVideoClick: (String, Long) -> Unit,
        onFavouriteClick: () -> Unit,
        map: Map?,
        showMenu: Boolean,
        showActions: Boolean,
        onClose: () -> Unit = {},
        onPoiClick: (PoiWithWaitTime) -> Unit = {},
    ) {
        AttractionsSheetContent(
            modifier = modifier,
            poiWithWaitTime = poiWithWaitTime,
            mapState = mapState,
            map = map,
            attractionsLayer = attractionsCoordinateAnnotationLayer,
            onBackClick = onBackClick,
            videoUrl = poiWithWaitTime.poi.videoUrl,
            onFullscreenVideoClick = onFullscreenVideoClick,
        ) {
            PoiDetailsBody(
                poiWithWaitTime,
                subtitle,
                isLoading,
                isFavourite,
                isFullscreen,
                onFavouriteClick,
                operatingHours,
                showMenu,
                onClose,
                showActions,
                onPoiClick,
                timestamp,
                onNavigateClick,
            )
        }
    }

    @Composable
    fun AmenityGrid(
        details: PoiDetails?,
        operatingHours: List<String>?,
        modifier: Modifier = Modifier,
        isLoading: Boolean,
    ) {
        Column(modifier = modifier) {
            val items = ArrayList<AmenityItemModel>()
            // The dining-plan item is always first, followed by the seating types in their given
            // order.
            if (details != null && details.acceptsDiningPlan) items.add(DiningItem)
            details?.seatingTypes?.forEach { items.add(SeatingItem(it)) }

            // Two amenities per row; a missing second item is replaced by an empty weighted spacer.
            for (row in 0..items.size / 2) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    items.getOrNull(row * 2)?.let { AmenityItem(item = it) }
                    // AmenityItem returns Unit, so second is non-null whenever the second item
                    // exists. The spacer is added only when that slot has no item.
                    val second = items.getOrNull(row * 2 + 1)?.let { AmenityItem(item = it) }
                    if (second == null) {
                        // The weight keeps a lone first item at half the row width, matching the
                        // weighted items in full rows.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
            VerticalSpacer(20.dp)
            OperatingHoursSection(operatingHours, isLoading)

            val dietaryOptions = details?.dietaryOptions
            // Nothing is shown for null or an empty list. Labels are joined with ", ", so ["A",
            // "B"] renders as "A, B".
            if (dietaryOptions != null) {
                if (dietaryOptions.isNotEmpty()) {
                    VerticalSpacer(2.dp)
                    DietaryOptionsSection(
                        menu = dietaryOptions.joinToString(", ") { it.label },
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    @Composable
    fun RowScope.AmenityItem(item: AmenityItemModel) {
        when (item) {
            DiningItem -> DiningPlansSection(Modifier.weight(1f))
            is SeatingItem -> SeatingTypeRow(item.value, Modifier.weight(1f))
        }
    }

    @Composable
    fun OperatingHoursSection(value: List<String>?, isLoading: Boolean) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("label_operating_hours"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A null or empty hours list leaves the row present but without content.
            if (!value.isNullOrEmpty()) {
                TextComposable(
                    text = stringResource(R.string.poi_details_open),
                    style = AppTheme.typography.bodySmall.copy(fontWeight = FontWeight.Light),
                )
                HorizontalSpacer(5.dp)
                TextComposable(
                    text = value.joinToString(", "),
                    color = AppTheme.colors.text,
                    style = AppTheme.typography.bodySmall,
                )
            }
        }
    }

    @Composable
    fun PagerLayout(
        modifier: Modifier,
        state: e1.n0_2,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        orientation: Orientation,
        flingBehavior: x0.n3_2,
        userScrollEnabled: Boolean,
        beyondViewportPageCount: Int = 0,
        pageSpacing: Dp = 0.dp,
        pageSize: e1.o_2,
        pageNestedScrollConnection: NestedScrollConnection,
        key: ((Int) -> Any)?,
        horizontalAlignment: Alignment.Horizontal,
        verticalAlignment: Alignment.Vertical,
        snapPosition: y0.n_2,
        pageContent: @Composable PagerScope.(page: Int) -> Unit,
    ) {
        // Negative counts are rejected before any state is remembered.
        require(beyondViewportPageCount >= 0) {
            "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
        }

        val pageCountLambda = remember(state) { e1.g_2(state, 1) }
        // rememberUpdatedState lets the remembered item provider read the newest lambdas without
        // being rebuilt on every recomposition.
        val currentPageContent = rememberUpdatedState(pageContent)
        val currentKey = rememberUpdatedState(key)
        // The item provider is derived from the latest content and key lambdas.
        val itemProviderLambda = remember(state, currentPageContent, currentKey, pageCountLambda) {
            // Referential equality means derived values count as changed only when a new instance
            // is produced, not when an equal one is.
            val intervalContentState = derivedStateOf(
                referentialEqualityPolicy(),
                v0.r_2(currentPageContent, currentKey, pageCountLambda, 2),
            )
            val itemProviderState = derivedStateOf(
                referentialEqualityPolicy(),
                v0.w0_2(2, intervalContentState, state),
            )
            itemProviderState::value
        }
        val coroutineScope = rememberCoroutineScope()
        val pageCountProvider = remember(state) { e1.g_2(state, 0) }
        val measurePolicy = remember(
            state,
            contentPadding,
            reverseLayout,
            orientation,
            horizontalAlignment,
            verticalAlignment,
            pageSpacing,
            pageSize,
            snapPosition,
            pageCountProvider,
            beyondViewportPageCount,
            coroutineScope,
        ) {
            e1.d_2(
                state,
                orientation,
                contentPadding,
                reverseLayout,
                pageSpacing,
                pageSize,
                itemProviderLambda,
                pageCountProvider,
                verticalAlignment,
                horizontalAlignment,
                beyondViewportPageCount,
                snapPosition,
                coroutineScope,
            )
        }
        val isVertical = orientation == Orientation.Vertical
        val semanticState = remember(state, isVertical) { b1.d_2(state, isVertical, 1) }
        val pagerFlingBehavior = remember(flingBehavior, state) { e1.t0_2(flingBehavior, state) }
        val defaultBringIntoViewSpec = x0.h_2.a.current
        val bringIntoViewSpec = remember(defaultBringIntoViewSpec, state) {
            e1.q_2(state, defaultBringIntoViewSpec)
        }
        val semanticsModifier = androidx.compose.foundation.lazy.layout.a_2.k(
            modifier.then(state.x).then(state.v),
            itemProviderLambda,
            semanticState,
            orientation,
            userScrollEnabled,
            reverseLayout,
        )
        // Scroll semantics are attached only while user scrolling is enabled.
        val scrollSemanticsModifier = if (userScrollEnabled) {
            semanticsModifier.then(
                Modifier.semantics(mergeDescendants = false, properties = e1.v_2(isVertical, state, coroutineScope)),
            )
        } else {
            semanticsModifier.then(Modifier)
        }
        val beyondBoundsState = remember(state, beyondViewportPageCount) {
            e1.p_2(state, beyondViewportPageCount)
        }
        LazyLayout(
            itemProvider = itemProviderLambda,
            modifier = androidx.compose.foundation.a_2.p(
                androidx.compose.foundation.lazy.layout.a_2.j(
                    scrollSemanticsModifier,
                    beyondBoundsState,
                    state.u,
                    reverseLayout,
                    LocalLayoutDirection.current,
                    orientation,
                    userScrollEnabled,
                ),
                state,
                orientation,
                userScrollEnabled,
                reverseLayout,
                pagerFlingBehavior,
                state.q,
                bringIntoViewSpec,
            )
                .then(Modifier.pointerInput(state, e1.j_2(state, null)))
                .nestedScroll(pageNestedScrollConnection),
            prefetchState = state.t,
            measurePolicy = measurePolicy,
        )
    }

    @Composable
    fun PoiCoverImage(
        url: String? = null,
        alignment: Alignment = Alignment.BottomCenter,
        contentDescription: (@Composable () -> Unit)? = null,
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .testTag("poi_preview_cover_image"),
        ) {
            // Null or empty URLs skip the image entirely, leaving only the box and any overlay.
            if (!url.isNullOrEmpty()) {
                AsyncImage(
                    model = url,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    placeholder = CoverImagePainters.placeholder,
                    fallback = CoverImagePainters.fallback,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop,
                )
            }
            if (contentDescription != null) {
                // The overlay is drawn after the image, so it sits on top at the given alignment.
                Box(modifier = Modifier.align(alignment)) {
                    contentDescription()
                }
            }
        }
    }

    @Composable
    fun SeatingTypeRow(type: PoiVenueType, modifier: Modifier = Modifier) {
        Row(
            modifier = modifier.testTag("label_seating_type"),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            when (type) {
                PoiVenueType.OUTDOOR -> Image(
                    painter = painterResource(R.drawable.ic_seating_outdoor),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                PoiVenueType.INDOOR -> Image(
                    painter = painterResource(R.drawable.ic_seating_indoor),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
                PoiVenueType.VERANDA -> Image(
                    painter = painterResource(R.drawable.ic_seating_veranda),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                )
            }
            HorizontalSpacer(10.dp)
            TextComposable(
                text = when (type) {
                    PoiVenueType.OUTDOOR -> stringResource(R.string.poi_details_outdoor_seating)
                    PoiVenueType.INDOOR -> stringResource(R.string.poi_details_indoor_seating)
                    PoiVenueType.VERANDA -> stringResource(R.string.poi_details_veranda_seating)
                },
                color = AppTheme.colors.text,
                style = AppTheme.typography.bodySmall,
            )
        }
    }

    @Composable
    fun WelcomeContent(
        modifier: Modifier = Modifier,
        state: SignInUiState,
        onEvent: (SignInEvent) -> Unit,
    ) {
        val focusManager = LocalFocusManager.current
        Column(modifier = modifier) {
            // Each handler is remembered against onEvent, so SignInTopBar and SignInForm receive
            // stable lambdas across recompositions.
            SignInTopBar(onCloseClick = remember(onEvent) { { onEvent(SignInEvent.CloseClicked) } })
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppTheme.colors.background)
                    .padding(horizontal = 24.dp)
                    .pointerInput(Unit) {
                        detectTapGestures(onTap = { focusManager.clearFocus() })
                    },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                VerticalSpacer(32.dp)
                Text(
                    text = stringResource(R.string.welcome_back),
                    modifier = Modifier.testTag(stringResource(R.string.testTag_labelGreeting)),
                    style = MaterialTheme.typography.headlineLarge.copy(color = AppTheme.colors.heading),
                )
                Text(
                    text = stringResource(R.string.sign_in_copy),
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .testTag(stringResource(R.string.testTag_labelInstructions)),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyMedium.copy(color = AppTheme.colors.text),
                )
                VerticalSpacer(32.dp)
                SignInForm(
                    onSignInClick = remember(onEvent) { { onEvent(SignInEvent.SignInClicked) } },
                    onEmailChange = remember(onEvent) { { value: String -> onEvent(SignInEvent.EmailChanged(value)) } },
                    onPasswordChange = remember(onEvent) {
                        { value: String -> onEvent(SignInEvent.PasswordChanged(value)) }
                    },
                    onForgotPasswordClick = remember(onEvent) { { onEvent(SignInEvent.ForgotPasswordClicked) } },
                    onCreateAccountClick = remember(onEvent) { { onEvent(SignInEvent.CreateAccountClicked) } },
                    onTogglePasswordVisibility = remember(onEvent) { { onEvent(SignInEvent.PasswordVisibilityToggled) } },
                    onGuestClick = remember(onEvent) { { onEvent(SignInEvent.ContinueAsGuestClicked) } },
                    email = state.email,
                    password = state.password,
                    isPasswordVisible = state.isPasswordVisible,
                    isLoading = state.isLoading,
                    errorMessage = state.errorMessage,
                )
            }
        }
    }

    @Composable
    fun SignInScreen(modifier: Modifier = Modifier, model: SignInViewModel = hiltViewModel()) {
        val uiState by model.state.collectAsStateWithLifecycle()
        val signInResult = rememberSignInResult()
        // The result is forwarded to the model each time its value changes, and also once on
        // entry.
        LaunchedEffect(signInResult.value) {
            model.onSignInResult(signInResult.value)
        }
        WelcomeContent(modifier, uiState, model::onEvent)
    }

    @Composable
    fun TelneDorScreen(model: TelneDorViewModel = hiltViewModel()) {
        val uiState by model.state.collectAsStateWithLifecycle()
        ActionScaffold(
            modifier = Modifier.fillMaxSize(),
            isActive = uiState.result == AppLoadingEvent,
        ) {
            TelneDorContent(uiState, model)
        }
    }

    @Composable
    fun EventDetailsScreen() {
        AnalyticsScreenView(screen = ScreenEvent.EventDetail)
        val viewModel: EventDetailsViewModel = hiltViewModel()
        val uiState by viewModel.state.collectAsStateWithLifecycle()

        when (uiState.result) {
            is AppErrorEvent -> {
                DetailsToolbar(showBackButton = true)
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    GenericErrorMessage(
                        modifier = Modifier.padding(horizontal = 24.dp),
                        iconRes = R.drawable.ic_generic_error,
                        title = stringResource(R.string.generic_error_title),
                        description = stringResource(R.string.generic_error_description),
                    )
                }
            }
            AppLoadingEvent -> {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    CircularProgressIndicator()
                }
            }
            is AppSuccessEvent -> {
                EventDetailsContent(
                    uiState = uiState,
                    onEvent = viewModel::onEvent,
                )
            }
        }
    }

    @Composable
    private fun TextComposable(
        text: String,
        color: androidx.compose.ui.graphics.Color = androidx.compose.ui.graphics.Color.Unspecified,
        style: TextStyle,
    ) {
        Text(text = text, color = color, style = style)
    }

    val COMPLETING_RETRY: ServiceProvider = ServiceProvider("COMPLETING_RETRY", 15)

    var isTagEnabledMethod: Method? = null

    var traceTagApp: Long = 0L

    val CLOSED_EMPTY: ServiceProvider = ServiceProvider("CLOSED_EMPTY", 15)

    val TOO_LATE_TO_CANCEL: ServiceProvider = ServiceProvider("TOO_LATE_TO_CANCEL", 15)

    val COMPLETING_WAITING_CHILDREN: ServiceProvider = ServiceProvider("COMPLETING_WAITING_CHILDREN", 15)

    val RESUME_TOKEN: ServiceProvider = ServiceProvider("RESUME_TOKEN", 15)

    val REMOVED_TASK: ServiceProvider = ServiceProvider("REMOVED_TASK", 15)

    val SEALED: ServiceProvider = ServiceProvider("SEALED", 15)

    val COMPLETING_ALREADY: ServiceProvider = ServiceProvider("COMPLETING_ALREADY", 15)

    val BooleanFalse: ComposableLambdaWrapper = ComposableLambdaWrapper(false)

    val BooleanTrue: ComposableLambdaWrapper = ComposableLambdaWrapper(true)

    suspend fun <T> retryWithBackoff(
        maxRetries: Int,
        initialDelayMs: Long,
        maxDelayMs: Long,
        exponentialBase: Double,
        block: suspend () -> T,
    ): T {
        var currentDelay = initialDelayMs

        // Runs block up to maxRetries - 1 times while catching failures, then one final time with
        // no catch. That final call's exception reaches the caller. With maxRetries 1 or less,
        // repeat does nothing and block runs once, uncaught. Every Throwable is caught,
        // cancellation included, so a cancelled caller still logs the error and reaches delay,
        // which then throws.
        repeat(maxRetries - 1) {
            try {
                return block()
            } catch (t: Throwable) {
                val logger: Timber.Forest = Timber.Forest
                logger.tag("Retry")
                logger.e(t)
                delay(currentDelay)
                // The delay grows geometrically and is capped. For example, 100 ms at base 2.0
                // with a 1000 ms cap gives 100, 200, 400, 800, 1000, 1000. toLong truncates, so a
                // base near 1 with a small delay can stay flat; 100 × 1.001 = 100.1 becomes 100.
                currentDelay = (currentDelay * exponentialBase).toLong().coerceAtMost(maxDelayMs)
            }
        }

        return block()
    }

    /**
     * Two attempts in total, with one 100 ms pause after the first failure. The 1000 ms cap and
     * base 2.0 are never reached with maxRetries 2.
     */
    suspend fun <T> retryWithDefaults(block: suspend () -> T): T {
        return retryWithBackoff(
            maxRetries = 2,
            initialDelayMs = 100L,
            maxDelayMs = 1000L,
            exponentialBase = 2.0,
            block = block,
        )
    }

    fun continuationToString(continuation: Continuation<*>): String {
        // A ResumeState supplies its own toString. Any other continuation gets its identity hash
        // appended. If its toString throws, the class name is used in its place.
        return if (continuation is ResumeState) {
            continuation.toString()
        } else {
            try {
                "$continuation@${continuation.identityHexString()}"
            } catch (_: Throwable) {
                "${continuation::class.java.name}@${continuation.identityHexString()}"
            }
        }
    }

    fun unwrapValue(v: Any?): Any? {
        // A ComposableLambda2Wrapper is replaced by its state, unless that state is null, in which
        // case the wrapper itself is returned. Any other value, including null, passes through
        // unchanged.
        return (v as? ComposableLambda2Wrapper)?.state ?: v
    }

    fun ValueSet.asView(): ValueSetView {
        return ValueSetView(this, 0)
    }

    fun <T : Any?> T.identityHexString(): String {
        // Based on the identity hash, so overridden hashCode implementations don't affect the
        // output.
        return Integer.toHexString(System.identityHashCode(this))
    }

    fun throwInvalidApplier(): Nothing {
        error("Invalid applier")
    }

    fun isTraceEnabled(): Boolean {
        // From API 29 the platform call is used directly. Below that, Trace.isTagEnabled and
        // TRACE_TAG_APP are looked up reflectively.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return TraceApi29.isEnabled()
        } else {
            try {
                // The reflected field and method are cached in object fields after the first
                // successful lookup. If the lookup throws, the cache stays null and the lookup is
                // retried on the next call. There is no synchronization, so two threads may both
                // perform the lookup; they store the same values.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }

                // A static method, so the receiver passed to invoke is null. The result is the
                // boxed Boolean from isTagEnabled.
                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled itself is rethrown to the caller: a
                // RuntimeException as is, anything else wrapped. Only lookup or access failures
                // are logged, and they report tracing as disabled.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                } else {
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                    return false
                }
            }
        }
    }

    fun <Src, Dest> Collection<Src>.asMappedCollection(
        src2Dest: (Src) -> Dest,
        dest2Src: (Dest) -> Src,
    ): MappedCollection<Src, Dest> {
        return MappedCollection(this, src2Dest, dest2Src)
    }

    fun <Src, Dest> List<Src>.asMappedList(
        src2Dest: (Src) -> Dest,
        dest2Src: (Dest) -> Src,
    ): MappedList<Src, Dest> {
        return MappedList(this, src2Dest, dest2Src)
    }

    fun <KSrc, VSrc, KDest, VDest> KeyValueMap<KSrc, VSrc>.asMappedMap(
        keySrc2Dest: (KSrc) -> KDest,
        keyDest2Src: (KDest) -> KSrc,
        valueSrc2Dest: (VSrc) -> VDest,
        valueDest2Src: (VDest) -> VSrc,
    ): MappedMap<KSrc, VSrc, KDest, VDest> {
        return MappedMap(this, keySrc2Dest, keyDest2Src, valueSrc2Dest, valueDest2Src)
    }

    fun Modifier.copy(condition: Boolean, block: (Modifier) -> Modifier): Modifier {
        // block receives an empty Modifier, not this one. Its result is appended after the
        // receiver, so the existing chain stays first.
        return if (condition) this.then(block(Modifier)) else this
    }

    fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScopeImpl {
        val lifecycle = lifecycle

        // Loops until a scope is published, either one already stored or one this call stores. If
        // another thread wins the compare-and-set, the inner loop ends once the reference is
        // non-null and the outer loop returns that thread's scope. The losing newValue is then
        // dropped without being registered.
        while (true) {
            val existingValue = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existingValue != null) {
                return existingValue
            }

            // SupervisorJob keeps one failing child from cancelling the whole scope and its
            // siblings.
            val newValue = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate,
            )

            do {
                // Only the instance that wins the compare-and-set is registered, so register()
                // runs at most once per stored scope. It is launched on Main.immediate, so it runs
                // inline when the caller is already on the main thread.
                if (lifecycle.internalScopeRef.compareAndSet(null, newValue)) {
                    newValue.launch(Dispatchers.Main.immediate) { newValue.register() }
                    return newValue
                }
            } while (lifecycle.internalScopeRef.get() == null)
        }
    }

    fun Composer.currentKeyHash(): Int {
        return this.compoundKeyHash
    }

    // Reuses the context stored in the slot table or creates and stores a new one, then refreshes its locals.
    fun rememberParentContext(composer: Composer): v1.p_2 {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.Y(206, androidx.compose.runtime.RecomposeScopeImplKt.e)
        // The slot-table group is opened before the stored holder is read. The group is closed by
        // the s(false) call before returning.
        if (composerImpl.inserting) {
            v1.x2_2.u(composerImpl.H)
        }
        var holder = composerImpl.nextSlot() as? v1.o_2
        if (holder == null) {
            holder = v1.o_2(
                v1.p_2(
                    composerImpl,
                    composerImpl.P,
                    composerImpl.p,
                    composerImpl.B,
                    (composerImpl.g as? v1.x_2)?.r,
                ),
            )
            composerImpl.m0(holder)
        }
        val localScope = composerImpl.currentCompositionLocalMap
        val context = holder.a
        // The locals are refreshed on every call, including when the context was reused.
        context.f.value = localScope
        composerImpl.endReplaceableGroup()
        return context
    }

    suspend fun resolveRetryStrategy(platform: PlatformEnvironment, profile: LazyProfile): RetryStrategy {
        // A value from SdkSettings wins over the profile's max_attempts. A profile value that
        // isn't an integer throws ConfigurationException instead of being ignored. If neither
        // source is set, the value stays null and the factory default applies.
        val maxAttempts: Int? = resolveSetting(SdkSettings.maxAttempts, platform)
            ?: profile.get().getOrNull("max_attempts", null)?.let { value ->
                value.toIntOrNull()
                    ?: throw ConfigurationException(
                        "Failed to parse config property " + propertyDisplayName("max_attempts", null) + " as an integer",
                    )
            }

        val retryMode: RetryMode = resolveSetting(SdkSettings.retryMode, platform)
            ?: profile.get().getOrNull("retry_mode", null)?.let { value ->
                RetryMode.values().firstOrNull { it.name.equals(value, ignoreCase = true) }
                    ?: throw ConfigurationException(
                        "retry_mode " + value + " is not supported, should be one of: " +
                            RetryMode.values().joinToString(", ") { it.name.lowercase() },
                    )
            }
            ?: RetryMode.STANDARD

        val factory = when (retryMode) {
            // LEGACY is served by the same strategy as STANDARD.
            RetryMode.STANDARD, RetryMode.LEGACY -> StandardRetryStrategy.factory
            RetryMode.ADAPTIVE -> AdaptiveRetryStrategy.factory
        }
        // maxAttempts is assigned only when a value was resolved, so the factory's own default is
        // otherwise kept.
        return factory.create {
            if (maxAttempts != null) {
                this.maxAttempts = maxAttempts
            }
        }
    }
}

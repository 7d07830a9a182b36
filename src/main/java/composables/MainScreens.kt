package composables

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.intersect
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.currentBackStackEntryAsState
import checkout.ReviewOrderEvent
import app.checkout.reviewOrder.ReviewOrderState
import colors.IconTint
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import com.bumptech.glide.c_2
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.common.components.bottombar.CfBottomBarViewModel
import common.ErrorState
import components.EmailInputField
import components.ErrorView
import components.LoadingContainer
import components.NewCardPayment
import components.ShoppingCartSummary
import components.StoredPaymentMethodCard
import dates.formatDate
import descriptors.FieldDescriptor
import forms.InputFieldState
import gaps.VerticalGap
import java.util.Date
import kotlin.jvm.internal.k_2
import lazylayout.ItemInfo
import lazylayout.MeasuredItem
import navigation.bottomBarItems
import offers.Offer
import offers.OffersEvent
import park.signature.SignatureEvent
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import splash.SplashScreenAction
import app.util.SplashScreenViewState
import theme.LocalAppColors
import theme.LocalTypography
import theme.appColors
import theme.appTypography
import traits.SerialNameTrait
import ui.LocalAppValues
import writer.StreamWriter
import writing.writeText

/**
 * Bottom navigation bar, shown only while the current route is one of the bottom bar destinations.
 */
@Composable
fun AppBottomNavigation(navController: NavHostController) {
    val viewModel: CfBottomBarViewModel = hiltViewModel()
    val state by viewModel.state.collectAsState()

    // The bar fades in and out as the route enters or leaves the bottom bar destinations.
    AnimatedVisibility(
        visible = shouldShowBottomBar(navController),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        BottomNavigationWrapper(
            viewModel = viewModel,
            navController = navController,
            state = state,
        )
    }
}

/**
 * Filled button with a fixed height of 48dp.
 */
@Composable
fun CardButton(
    modifier: Modifier = Modifier,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    onClick: () -> Unit,
    enabled: Boolean = true,
    shape: Shape = ButtonDefaults.shape,
    content: @Composable RowScope.() -> Unit,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(48.dp),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
    ) {
        content()
    }
}

/**
 * [PrimaryTextButton] whose text comes from a string resource.
 */
@Composable
fun LabelButton(
    @StringRes labelResId: Int,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.primaryButton,
    contentColor: Color = LocalAppColors.current.primaryButtonText,
    onClick: () -> Unit,
    text: String = "",
    enabled: Boolean = true,
) {
    PrimaryTextButton(
        text = stringResource(labelResId),
        modifier = modifier,
        containerColor = containerColor,
        contentColor = contentColor,
        onClick = onClick,
        label = text,
        enabled = enabled,
    )
}

/**
 * [CardButton] showing [text] in [contentColor].
 */
@Composable
fun PrimaryTextButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.primaryButton,
    contentColor: Color = LocalAppColors.current.primaryButtonText,
    onClick: () -> Unit,
    label: String = "",
    enabled: Boolean = true,
) {
    CardButton(
        modifier = modifier,
        containerColor = containerColor,
        onClick = onClick,
        enabled = enabled,
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag(label),
            color = contentColor,
        )
    }
}

/**
 * Compact 28dp high button with horizontal content padding.
 */
@Composable
fun LabeledTextButton(
    text: String,
    modifier: Modifier = Modifier,
    containerColor: Color = LocalAppColors.current.primaryButton,
    contentColor: Color = LocalAppColors.current.primaryButtonText,
    onClick: () -> Unit,
    label: String = "",
    enabled: Boolean = true,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(28.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        Text(
            text = text,
            modifier = Modifier.testTag(label),
            color = contentColor,
        )
    }
}

/**
 * Checkout review order content: cart summary, e-mail input, payment method selection and the action row.
 *
 * @param state ReviewOrderState
 * @param onEvent Callback to handle events
 * @param focusManager FocusManager passed on to the input fields
 */
@Composable
fun CheckoutReviewOrderContent(
    state: ReviewOrderState,
    onEvent: (ReviewOrderEvent) -> Unit,
    focusManager: FocusManager,
) {
    var lastEmail by remember { mutableStateOf("") }

    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize(),
    ) {
        c_2.b(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            textRes = R.string.checkout_review_order_title,
            fontSize = 26.sp,
            textAlign = TextAlign.Center,
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(id = R.string.checkout_review_order_subtitle),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = appColors().textSecondary,
            textAlign = TextAlign.Center,
            style = appTypography().bodySmall.copy(fontSize = 16.sp),
        )
        VerticalSpacer(28.dp)
        state.shoppingCart?.let { shoppingCart ->
            ShoppingCartSummary(
                modifier = Modifier.padding(horizontal = 24.dp),
                shoppingCart = shoppingCart,
            )
        }
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(id = R.string.checkout_review_order_email_sublabel),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = appColors().textSecondary,
            style = appTypography().bodySmall,
        )
        VerticalSpacer(24.dp)
        EmailInputField(
            modifier = Modifier.padding(horizontal = 24.dp),
            state = state.email,
            enabled = !state.isProcessing,
            focusManager = focusManager,
            onValueChange = remember(onEvent) { { onEvent(ReviewOrderEvent.EmailChanged(it)) } },
            onEmailConfirmed = { email ->
                if (email != lastEmail) {
                    lastEmail = email
                    onEvent(ReviewOrderEvent.EmailConfirmed(email))
                }
            },
        )
        VerticalSpacer(40.dp)
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(appColors().divider, RectangleShape),
        )
        VerticalSpacer(40.dp)
        // The stored card list is shown only when stored methods exist and "add new card" has not
        // been chosen. Otherwise the new card form is shown.
        if (state.storedPaymentMethods.isNotEmpty() && !state.isAddNewCardSelected) {
            c_2.b(
                modifier = Modifier.padding(horizontal = 24.dp),
                textRes = R.string.checkout_review_order_select_payment_method_title,
            )
            Text(
                text = stringResource(id = R.string.checkout_review_order_select_payment_method_subtitle),
                modifier = Modifier.padding(horizontal = 24.dp),
                style = appTypography().bodyMedium.copy(color = appColors().textSecondary, fontSize = 14.sp),
            )
            VerticalSpacer(32.dp)
            for (item in state.storedPaymentMethods) {
                val selected = state.selectedPaymentMethod
                // Only the selected stored card keeps its CVC input; the others start empty.
                val cvc = if (item.storedPaymentMethod == selected?.storedPaymentMethod) {
                    // The non-null assertion holds because this branch is reached only when the
                    // item matched selected's stored payment method, which requires selected to be
                    // non-null.
                    selected!!.cvc
                } else {
                    InputFieldState("")
                }
                val isSelected = item.storedPaymentMethod == selected?.storedPaymentMethod
                StoredPaymentMethodCard(
                    paymentMethod = item.storedPaymentMethod,
                    isSelected = isSelected,
                    cvc = cvc,
                    focusManager = focusManager,
                    onCvcChange = remember(onEvent) { { onEvent(ReviewOrderEvent.CvcChanged(it)) } },
                    onSelect = { paymentMethod ->
                        if (paymentMethod != state.selectedPaymentMethod?.storedPaymentMethod) {
                            onEvent(ReviewOrderEvent.PaymentMethodSelected(paymentMethod))
                        }
                    },
                    onRemove = remember(onEvent) { { onEvent(ReviewOrderEvent.RemovePaymentMethod(it)) } },
                )
                VerticalSpacer(24.dp)
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 60.dp, end = 24.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconTextButton(
                    modifier = Modifier.fillMaxWidth(),
                    text = stringResource(id = R.string.add_new_card),
                    icon = { Icon(imageVector = Icons.Default.Add, contentDescription = null) },
                    onClick = remember(onEvent) { { onEvent(ReviewOrderEvent.AddNewCardClicked) } },
                )
            }
        } else {
            NewCardPayment(
                paymentMethod = state.paymentMethod,
                isProcessing = state.isProcessing,
                onCardDetailsChange = remember(onEvent) { { onEvent(ReviewOrderEvent.CardDetailsChanged(it)) } },
                onComponentStateChange = remember(onEvent) {
                    { first, second, third -> onEvent(ReviewOrderEvent.CardStateChanged(first, second, third)) }
                },
                configuration = state.paymentConfiguration,
            )
        }
        VerticalSpacer(31.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            SecondaryButton(
                text = stringResource(id = R.string.checkout_review_order_cancel),
                onClick = remember(onEvent) { { onEvent(ReviewOrderEvent.CancelClicked) } },
            )
            HorizontalSpacer(24.dp)
            // The pay button is wrapped so that it shows a loading state while the payment is in
            // progress.
            LoadingContainer(isLoading = state.isPaying) {
                PayButton(state = state, onEvent = onEvent)
            }
        }
        VerticalSpacer(40.dp)
    }
}

/**
 * Card with rounded corners showing a single offer.
 *
 * @param modifier Modifier
 * @param item Offer to show
 * @param onClick Callback to handle the click
 * @param onOfferClick Callback receiving the offer
 */
@Composable
fun OfferListItem(
    modifier: Modifier = Modifier,
    item: Offer,
    onClick: () -> Unit,
    onOfferClick: (Offer) -> Unit,
) {
    val imageShape = RoundedCornerShape(10.dp)
    val elevation = CardDefaults.cardElevation(defaultElevation = 10.dp)

    Card(
        modifier = modifier,
        shape = imageShape,
        colors = CardDefaults.cardColors(),
        elevation = elevation,
    ) {
        OfferCardContent(item = item, onClick = onClick, onOfferClick = onOfferClick)
    }
}

/**
 * More offers screen with a top bar and a centered title.
 *
 * @param onEvent Callback to handle events
 */
@Composable
fun MoreOffersScreen(
    onEvent: (OffersEvent) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenTopBar(
            titleRes = R.string.more_offers,
            onBackClick = remember(onEvent) { { onEvent(OffersEvent.Back) } },
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(id = R.string.more_offers),
            )
        }
    }
}

/**
 * Checkout review order screen with a loading state.
 *
 * @param state ReviewOrderState
 * @param onEvent Callback to handle events
 */
@Composable
fun CheckoutReviewOrderScreen(
    state: ReviewOrderState,
    onEvent: (ReviewOrderEvent) -> Unit,
) {
    val focusManager = LocalFocusManager.current

    LoadingContainer(
        modifier = Modifier.fillMaxSize(),
        isLoading = state.isLoading,
    ) {
        CheckoutReviewOrderContent(state = state, onEvent = onEvent, focusManager = focusManager)
    }
}

/**
 * Preview card of a point of interest, tagged by whether the user is in the park.
 */
@Composable
fun PoiPreviewCard(
    modifier: Modifier = Modifier,
    isInPark: Boolean,
    poiName: String,
    imageUrl: String?,
    subtitle: String?,
    distance: String?,
    onDetailsClick: () -> Unit,
    onNavigateClick: () -> Unit,
    date: Date?,
    isSelected: Boolean = false,
    signatureEvent: SignatureEvent? = null,
    hasShowTimes: Boolean = false,
) {
    k_2.a(
        modifier = modifier.testTag("poi_preview_show_" + if (isInPark) "in_park" else "out_of_park"),
        imageUrl = imageUrl,
        header = {
            PoiPreviewHeader(
                name = poiName,
                subtitle = subtitle,
                isInPark = isInPark,
                distance = distance,
                date = date,
                signatureEvent = signatureEvent,
            )
        },
        actions = {
            PoiPreviewActions(
                signatureEvent = signatureEvent,
                isInPark = isInPark,
                hasShowTimes = hasShowTimes,
                onDetailsClick = onDetailsClick,
                onNavigateClick = onNavigateClick,
            )
        },
        onClick = onDetailsClick,
        isSelected = isSelected,
    )
}

/**
 * Clickable show times icon with label.
 *
 * @param onClick Callback to handle the click
 */
@Composable
fun ShowTimesLabel(onClick: () -> Unit) {
    Column(
        modifier = Modifier
            .clickable(onClick = remember(onClick) { { onClick() } })
            .testTag("poi_preview_show_times"),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_shows),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            colorFilter = ColorFilter.tint(IconTint),
        )
        VerticalGap(8.dp)
        Text(
            text = stringResource(id = R.string.poi_preview_show_times),
            style = LocalTypography.current.labelMedium,
            color = LocalAppColors.current.textTertiary,
        )
    }
}

/**
 * Splash screen. Shows the error view on failure, else the splash animation of the signature event.
 *
 * @param submitAction Callback to handle actions
 * @param state SplashScreenViewState
 */
@Composable
fun SplashScreen(submitAction: (SplashScreenAction) -> Unit, state: SplashScreenViewState) {
    // All three compositions are loaded on every composition, whichever one ends up being shown.
    val normalSplash by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.splash))
    val halloweenSplash by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.haunt_splash))
    val winterSplash by rememberLottieComposition(LottieCompositionSpec.RawRes(R.raw.winterfest_splash))
    val appValue = LocalAppValues.current

    // A non-empty override picks the signature event by name instead of the state's one.
    val signature = if (appValue.isNullOrEmpty()) {
        state.signatureEvent
    } else {
        // The override is matched to an enum name ignoring case. An unknown name gives null, which
        // falls through to the normal splash.
        SignatureEvent.values().find {
            it.name.equals(appValue, ignoreCase = true)
        }
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
    ) {
        // An error status takes precedence over any splash animation. Retry is sent through
        // submitAction.
        if (state.status is ErrorState) {
            ErrorView(
                modifier = Modifier.padding(horizontal = 24.dp),
                iconRes = R.drawable.ic_generic_error,
                title = stringResource(id = R.string.generic_error_title),
                description = stringResource(id = R.string.generic_error_description),
                onButtonClick = remember(submitAction) { { submitAction(SplashScreenAction.Retry) } },
            )
        } else {
            when (signature) {
                SignatureEvent.Haunt -> LottieAnimation(
                    composition = halloweenSplash,
                    modifier = Modifier.fillMaxSize(),
                    clipToCompositionBounds = false,
                )
                SignatureEvent.Winterfest -> LottieAnimation(
                    composition = winterSplash,
                    modifier = Modifier.fillMaxSize(),
                    clipToCompositionBounds = false,
                )
                else -> LottieAnimation(
                    composition = normalSplash,
                    modifier = Modifier.fillMaxSize(),
                    clipToCompositionBounds = false,
                )
            }
        }
    }
}

/**
 * [PlainTextButton] whose text comes from a string resource.
 *
 * @param resId Int
 * @param modifier Modifier
 * @param textColor Color
 * @param enabled Boolean
 * @param onClick Callback to handle the click
 */
@Composable
fun ResourceTextButton(
    @StringRes resId: Int,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.secondary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    PlainTextButton(
        text = stringResource(id = resId),
        modifier = modifier,
        textColor = textColor,
        enabled = enabled,
        onClick = onClick,
    )
}

/**
 * Text button.
 *
 * @param text String
 * @param modifier Modifier
 * @param textColor Color
 * @param enabled Boolean
 * @param onClick Callback to handle the click
 */
@Composable
fun PlainTextButton(
    text: String,
    modifier: Modifier = Modifier,
    textColor: Color = MaterialTheme.colorScheme.secondary,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    TextButton(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
    ) {
        Text(
            text = text,
            color = if (enabled) textColor else textColor.copy(alpha = 0.38f),
        )
    }
}

/**
 * Header of the point of interest preview: name, optional date and subtitle, and the distance while in the park.
 * During the Haunt event all texts are white.
 */
@Composable
fun PoiPreviewHeader(
    name: String,
    subtitle: String?,
    isInPark: Boolean,
    distance: String?,
    date: Date?,
    signatureEvent: SignatureEvent?,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
        ) {
            Text(
                text = name,
                modifier = Modifier
                    .fillMaxWidth()
                    .testTag("poi_preview_name"),
                style = appTypography().headlineSmall,
                color = if (signatureEvent == SignatureEvent.Haunt) Color.White else appColors().textPrimary,
            )
            VerticalGap(5.dp)
            if (date != null) {
                Text(
                    text = formatDate(date, false),
                    style = appTypography().labelMedium,
                    color = if (signatureEvent == SignatureEvent.Haunt) Color.White else appColors().textTertiary,
                )
                VerticalGap(5.dp)
            }
            if (subtitle != null) {
                Text(
                    text = subtitle,
                    style = appTypography().labelMedium,
                    color = if (signatureEvent == SignatureEvent.Haunt) Color.White else appColors().textTertiary,
                )
            }
        }
        // The distance is shown only while the user is in the park and a distance is known.
        if (isInPark && distance != null) {
            Text(
                text = distance,
                modifier = Modifier
                    .padding(top = 5.dp)
                    .testTag("poi_preview_distance"),
                style = appTypography().labelLarge,
                color = if (signatureEvent == SignatureEvent.Haunt) Color.White else appColors().textTertiary,
                textAlign = TextAlign.End,
            )
        }
    }
}

fun StreamWriter.writeNumber(number: Number) {
    // Writes the number's toString form, for example 1.5 becomes "1.5".
    writeText(number.toString())
}

/**
 * Copy of the descriptor whose serial name trait is replaced by [name].
 */
fun FieldDescriptor.withSerialName(name: String): FieldDescriptor {
    // Every existing SerialNameTrait is dropped before the new one is added, so the copy carries
    // exactly one serial name. All the other traits are kept.
    val traits = traits.filterNot { it is SerialNameTrait }.toMutableSet()
    traits.add(SerialNameTrait(name))
    return FieldDescriptor(kind, traits)
}

fun FieldDescriptor.serialName(): String {
    // The match is on the exact class, so a subclass of SerialNameTrait is not found here. A
    // descriptor without the trait makes requireNotNull throw an IllegalArgumentException.
    val trait = traits.firstOrNull { it.javaClass == SerialNameTrait::class.java }
    requireNotNull(trait) {
        "Expected to find trait ${SerialNameTrait::class} in $this but was not present."
    }
    return (trait as SerialNameTrait).name
}

/**
 * Appends the modifier built by [modifier] only when [condition] holds.
 */
fun Modifier.conditional(condition: Boolean, modifier: Modifier.() -> Modifier): Modifier =
    if (condition) then(modifier(Modifier)) else this

/**
 * Size of the bitmap in bytes, estimated from its dimensions and config when the allocation size is unavailable.
 */
fun bitmapSizeInBytes(bitmap: Bitmap): Int {
    // The recycled check runs first because a recycled bitmap has no usable allocation, so asking
    // for its size fails with an IllegalStateException that names the dimensions and config.
    check(!bitmap.isRecycled) {
        "Cannot obtain size for recycled bitmap: $bitmap [${bitmap.width} x ${bitmap.height}] + ${bitmap.config}"
    }
    return try {
        bitmap.allocationByteCount
    } catch (e: Exception) {
        // Fallback estimate, used only when allocationByteCount throws: width times height times
        // bytes per pixel. For example, a 1080 x 1920 ARGB_8888 bitmap is 2,073,600 pixels times
        // 4, which gives 8,294,400 bytes.
        val pixels = bitmap.width * bitmap.height
        val config = bitmap.config
        // ALPHA_8 takes 1 byte per pixel, RGB_565 and ARGB_4444 take 2, RGBA_F16 takes 8, and
        // every other config, including a null one, is counted as 4.
        val bytesPerPixel = when {
            config == Bitmap.Config.ALPHA_8 -> 1
            config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444 -> 2
            config == Bitmap.Config.RGBA_F16 -> 8
            else -> 4
        }
        pixels * bytesPerPixel
    }
}

/**
 * Whether a link annotation overlaps the whole text range.
 */
fun hasLinkAnnotations(text: AnnotatedString): Boolean {
    val length = text.text.length
    // Null annotations mean there are no links, so the result is false.
    val annotations = text.annotations ?: return false
    for (i in 0 until annotations.size) {
        val range = annotations[i]
        // True as soon as any LinkAnnotation range intersects 0 until the text length. One link
        // covering part of the text is enough.
        if (range.item is LinkAnnotation && intersect(0, length, range.start, range.end)) {
            return true
        }
    }
    return false
}

/**
 * Whether the current route is one of the bottom bar destinations.
 *
 * @param navController NavHostController
 */
@Composable
fun shouldShowBottomBar(navController: NavHostController): Boolean {
    val backStackEntry by navController.currentBackStackEntryAsState()
    // With no back stack entry or route, the route becomes the empty string, which matches no
    // bottom bar item unless an item itself has an empty route.
    val route = backStackEntry?.destination?.route ?: ""
    return bottomBarItems.firstOrNull { it.route == route } != null
}

fun buildNamedNavArgument(name: String, builder: NavArgumentBuilder.() -> Unit): NamedNavArgument {
    val argumentBuilder = NavArgumentBuilder()
    // The builder block is applied before build, so everything it sets ends up in the resulting
    // argument.
    argumentBuilder.builder()
    return NamedNavArgument(name, argumentBuilder.build())
}

/**
 * Size of the item along the main axis of [orientation].
 */
fun mainAxisSize(item: ItemInfo, orientation: Orientation): Int =
    if (orientation == Orientation.Vertical) (item as MeasuredItem).size.height else (item as MeasuredItem).size.width

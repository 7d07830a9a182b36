/*
 * Gathers standalone helpers: text style resolution and interpolation, a binary search over
 * Compose anchors, accessors for a five-int-per-group slot table, a mapper from a network payment
 * to cart and payment UI models, suspend resolution of deferred parameters, several Compose
 * screens, float-pair packing and a full Glide registry setup. No state is shared between
 * functions, and no call order is needed. The slot-table accessors all read one layout of the same
 * int array. findLineIndexOrInsertion builds on findLineIndexForOffset, centerOffset unpacks the
 * layout packFloatPair produces, and InfoDialog draws inside BottomSheetContent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mapper

import accountstate.AccountScreenEvent
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.text.TextPaint
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Anchor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.runtimeCheck
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.lerp
import androidx.compose.ui.text.resolveParagraphStyleDefaults
import androidx.compose.ui.text.resolveSpanStyleDefaults
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.fastRoundToInt
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.createHiltViewModelFactory
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cart.Attribute
import cart.Cart
import commerce.cart.CartState
import cart.CustomLineItem
import cart.DiscountedPortion
import cart.DiscountedPrice
import cart.DiscountedPricePerQuantity
import commerce.cart.ImageDimensions
import cart.LineItem
import cart.Money
import cart.TaxedPrice
import cart.Variant
import cart.VariantImage
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.b
import com.bumptech.glide.gifdecoder.GifDecoder
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.data.InputStreamRewinder
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.ByteBufferEncoder
import com.bumptech.glide.load.model.ByteBufferFileLoader
import com.bumptech.glide.load.model.DataUrlLoader
import com.bumptech.glide.load.model.DirectResourceLoader
import com.bumptech.glide.load.model.FileLoader
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.MediaStoreFileLoader
import com.bumptech.glide.load.model.ResourceLoader
import com.bumptech.glide.load.model.ResourceUriLoader
import com.bumptech.glide.load.model.StreamEncoder
import com.bumptech.glide.load.model.StringLoader
import com.bumptech.glide.load.model.UnitModelLoader
import com.bumptech.glide.load.model.UriLoader
import com.bumptech.glide.load.model.UrlUriLoader
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader
import com.bumptech.glide.load.model.stream.UrlLoader
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder
import com.bumptech.glide.load.resource.file.FileDecoder
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder
import com.bumptech.glide.load.resource.gif.StreamGifDecoder
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder
import com.bumptech.glide.module.GlideModule
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.account.AccountViewModel
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.components.mediacarousel.fullscreenvideo.MediaCarouselFullscreenVideoViewModel
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.FullscreenListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import common.LoadingErrorContent
import common.OnLifecycleEvent
import common.WalletButtonContainer
import components.AddToWalletButton
import components.DiningImageItem
import components.OrderSummaryHeader
import components.OrderSummaryTicket
import components.PrimaryButton
import components.SecondaryButton
import components.SectionHeader
import components.UpgradeNotice
import elevation.SheetShadowElevation
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import kotlinx.coroutines.launch
import kotlinx.datetime.LocalDate
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonPrimitive
import ordersummary.OrderSummaryEvent
import app.checkout.screens.OrderSummaryState
import params.DeferredParameters
import params.EmptyDeferredParameters
import params.Parameters
import params.ParametersBuilder
import params.ParametersImpl
import checkout.payment.BillingAddress
import checkout.payment.Payment
import payment.PaymentInfo
import paymentapi.NetworkPayment
import spacing.HorizontalSpacer
import spacing.VerticalSpacer
import theme.LocalAppColors
import theme.LocalTypography
import theme.appColors
import theme.appTypography
import app.network.payment.PaymentTicket
import app.tickets2.PerksStatus
import app.tickets2.BeldaVexType
import upgrade.TicketUpgradeInfo

/**
 * Span and paragraph defaults are resolved separately, and only paragraph resolution uses the
 * layout direction. platformStyle is passed through unchanged, unlike lerpTextStyle at the end of
 * the file, which leaves it out.
 */
fun resolveTextStyleDefaults(style: TextStyle, direction: LayoutDirection): TextStyle =
    TextStyle(
        spanStyle = resolveSpanStyleDefaults(style.spanStyle),
        paragraphStyle = resolveParagraphStyleDefaults(style.paragraphStyle, direction),
        platformStyle = style.platformStyle
    )

/**
 * Binary search over the anchors; negative locations count from the end ([count]).
 * Returns the index of the match, or -(insertion point) - 1.
 */
fun findLineIndexForOffset(startIndex: ArrayList<Anchor>, offset: Int, count: Int): Int {
    // The search window [low, high] is inclusive. The effective locations, with negatives shifted
    // by count, must be ascending, or the halving can step past a match.
    var high = startIndex.size - 1
    var low = 0
    while (low <= high) {
        // The unsigned shift halves the sum correctly even when low + high overflows Int.MAX_VALUE
        // into the sign bit.
        val mid = (low + high) ushr 1
        val value = startIndex[mid].location
        // Example: with count 10, locations [0, 5, -3] compare as [0, 5, 7]. Offset 7 returns 2.
        // Offset 6 moves low to 2, then high to 1, and returns -3.
        val diff = (value.takeIf { it >= 0 } ?: (value + count)).compareTo(offset)
        if (diff < 0) {
            low = mid + 1
        } else {
            // diff is not negative in this branch, so diff <= 0 holds only for an exact match.
            if (diff <= 0) return mid
            high = mid - 1
        }
    }
    // low is where offset would be inserted to keep the order. The extra -1 keeps a miss at
    // position 0 (result -1) apart from a hit at index 0.
    return -low - 1
}

/**
 * Paint alpha is an int from 0 to 255. A NaN input leaves the current alpha untouched. Example:
 * 0.5 gives 127.5, which rounds to 128; 1.4 is clamped to 1 and gives 255; -0.2 gives 0.
 */
fun TextPaint.applyAlpha(alpha: Float) {
    if (!alpha.isNaN()) {
        this.alpha =
            (255 * alpha.coerceIn(0.0f, 1.0f)).fastRoundToInt()
    }
}

/**
 * Builds a Payment in two independent passes. The first makes one PaymentTicket per network
 * ticket, enriched from a matching cart line item. The second maps the network cart field by field
 * into a Cart model.
 */
fun NetworkPayment.toUiState(): Payment {
    val paymentTickets = this.tickets.map { ticket ->
        val lineItem = this.cart.lineItems.firstOrNull { it.name.defaultValue == ticket.ticketName }
        val variant = lineItem?.variant
        val imageUrl = variant?.images?.firstOrNull()?.url
        // The attribute value is read as a JSON primitive's string content and then converted by
        // BeldaVexType.fromString. Missing variants or attributes yield null.
        val beldaVexType = variant?.attributes
            ?.firstOrNull { it.name == "season-pass-type" }
            ?.value
            ?.jsonPrimitive
            ?.content
            ?.let { BeldaVexType.fromString(it) }
        val validityStatement = variant?.attributes
            ?.firstOrNull { it.name == "validity-statement" }
            ?.value
            ?.jsonPrimitive
            ?.content
        // Example: category "Ticket Upgrade" gives true whatever the attributes. Any other
        // category is true only when the matched variant has a season-pass-type attribute, even if
        // its value does not convert to a BeldaVexType.
        val isUpgradePerks = ticket.eCommCategory == "Ticket Upgrade" ||
            variant?.attributes?.firstOrNull { it.name == "season-pass-type" } != null
        // Arguments are positional, so their order must track PaymentTicket's constructor. The
        // label joins name and category, e.g. "Day | Admission". The barcode, the visual id and
        // the image URL are each passed into two slots.
        PaymentTicket(
            ticket.lineItemId,
            "${ticket.ticketName} | ${ticket.eCommCategory}",
            ticket.description,
            PerksStatus.Valid,
            ticket.barcode,
            ticket.barcode,
            ticket.visualId,
            "",
            ticket.visualId,
            null,
            null,
            emptyList(),
            beldaVexType,
            null,
            null,
            false,
            null,
            imageUrl,
            imageUrl,
            true,
            emptyList(),
            ticket.expirationDate,
            null,
            null,
            null,
            validityStatement,
            isUpgradePerks
        )
    }

    val cart = this.cart
    // A missing customer group stays null rather than becoming an empty reference.
    val customerGroup = cart.customerGroup?.let { mapReference(it) }
    val lineItems = cart.lineItems.map { lineItem ->
        val variant = lineItem.variant
        // Images, prices and attributes keep the order of the source variant.
        val variantModel = Variant(
            variant.id,
            variant.sku,
            variant.key,
            variant.images.map { image ->
                VariantImage(ImageDimensions(image.dimensions.width, image.dimensions.height), image.url)
            },
            variant.prices.map { mapPrice(it) },
            variant.attributes.map { attribute ->
                val value = try {
                    // A JsonPrimitive yields its unquoted content, and the other listed element
                    // type yields its toString text. Any other element type gives null.
                    when (val element = attribute.value) {
                        is JsonPrimitive -> element.content
                        is ha0.e_2 -> element.toString()
                        else -> null
                    }
                } catch (e: Exception) {
                    // Any exception while reading a value is swallowed. Together with the null
                    // branch, the elvis below turns it into "", so every attribute survives with
                    // its name.
                    null
                } ?: ""
                Attribute(attribute.name, value)
            },
            variant.isMatchingVariant
        )
        // Null entries in discountedPricePerQuantity stay null at the same position, so the list
        // keeps the source's size and order.
        val discountedPrices = lineItem.discountedPricePerQuantity.map { discounted ->
            discounted?.let {
                val discountedPrice = it.discountedPrice
                // Each included discount becomes a DiscountedPortion that pairs the mapped
                // discount reference with its mapped amount.
                DiscountedPrice(
                    mapMoney(discountedPrice.value),
                    discountedPrice.includedDiscounts.map { portion ->
                        DiscountedPortion(mapReference(portion.discount), mapMoney(portion.discountedAmount))
                    }
                ).let { price -> DiscountedPricePerQuantity(it.quantity, price) }
            }
        }
        // A missing taxed price stays null rather than becoming zero amounts.
        val taxedPrice = lineItem.taxedPrice?.let {
            TaxedPrice(mapMoney(it.totalNet), mapMoney(it.totalGross), mapMoney(it.totalTax))
        }
        val custom = lineItem.custom
        // A missing custom object, missing fields or a missing key each give "".
        val categoryName = custom?.fields?.getOrDefault("categoryName", "") ?: ""
        // Upgrade info is built whenever custom data exists, even with no upgrade keys. Missing
        // fields fall back to "", and the birth date to 2000-01-01. A present birth date that is
        // not ISO yyyy-MM-dd makes LocalDate.parse throw, and that ends the whole mapping.
        val upgradeInfo = if (custom != null) {
            val fields = custom.fields
            TicketUpgradeInfo(
                fields.getOrDefault("upgradedBarcode", ""),
                fields.getOrDefault("upgradeId", ""),
                fields.getOrDefault("customerFirstName", ""),
                fields.getOrDefault("customerLastName", ""),
                LocalDate.parse(fields.getOrDefault("customerBirthDate", "2000-01-01"))
            )
        } else {
            null
        }
        // The display name prefers the localized value, then the default value, then "".
        LineItem(
            lineItem.id,
            lineItem.productId,
            lineItem.productKey,
            lineItem.name.localizedValue ?: lineItem.name.defaultValue ?: "",
            mapReference(lineItem.productType),
            variantModel,
            mapPrice(lineItem.price),
            lineItem.quantity,
            mapMoney(lineItem.totalPrice),
            discountedPrices,
            taxedPrice,
            categoryName,
            upgradeInfo
        )
    }
    // Custom line items use the same name fallback as line items and keep the source order.
    val customLineItems = cart.customLineItems.map { item ->
        CustomLineItem(
            item.id,
            item.slug,
            mapMoney(item.money),
            item.name.localizedValue ?: item.name.defaultValue ?: "",
            item.taxCategory,
            item.quantity,
            mapMoney(item.totalPrice)
        )
    }
    // Example: the state name "Active" matches ACTIVE ignoring case. A name that matches no
    // CartState constant falls back to ACTIVE instead of throwing.
    val stateName = cart.cartState.name
    val cartState = CartState.values().firstOrNull { it.name.equals(stateName, ignoreCase = true) }
        ?: CartState.ACTIVE
    val totalPrice = mapMoney(cart.totalPrice)
    val billingAddress = cart.billingAddress?.let {
        BillingAddress(it.firstName, it.lastName, it.streetName, it.city, it.postalCode, it.country, it.email)
    }
    val paymentInfo = cart.paymentInfo?.let {
        PaymentInfo(it.paymentId, it.method, it.cardLastDigits, it.status)
    }
    val totals = cart.totals
    // Without totals, subtotal, taxes and fees each become a zero Money with empty currency and
    // type. If totals exist but taxes or fees are null, those get the same zero value.
    val subtotal = if (totals != null) {
        // These Money values are built directly from their fields, not through mapMoney.
        totals.subtotal.let { Money(it.currencyCode, it.centAmount, it.fractionDigits, it.type) }
    } else {
        Money("", 0, 0, "")
    }
    val taxes = totals?.taxes?.let { Money(it.currencyCode, it.centAmount, it.fractionDigits, it.type) }
        ?: Money("", 0, 0, "")
    val fees = totals?.fees?.let { Money(it.currencyCode, it.centAmount, it.fractionDigits, it.type) }
        ?: Money("", 0, 0, "")
    val cartModel = Cart(
        cart.id,
        cart.version,
        cart.customerId,
        cart.customerEmail,
        cart.anonymousId,
        cart.country,
        customerGroup,
        lineItems,
        customLineItems,
        cartState,
        totalPrice,
        billingAddress,
        paymentInfo,
        subtotal,
        taxes,
        fees
    )
    // The tickets and the cart are mapped independently. A ticket is linked to a line item only by
    // the name comparison above.
    return Payment(paymentTickets, cartModel)
}

/**
 * The empty instance returns Parameters.Empty without reading entries. Otherwise each deferred
 * value is awaited in turn, in key order and then value order. A key with several values gets all
 * of them appended. The first await that fails propagates its exception, and no Parameters is
 * returned.
 */
suspend fun DeferredParameters.mapKeysAndValuesSuspend(): Parameters {
    if (this is EmptyDeferredParameters) return Parameters.Empty
    val builder = ParametersBuilder(0)
    for ((key, values) in entries()) {
        for (deferred in values) {
            builder.append(key, deferred.await())
        }
    }
    return ParametersImpl(builder.values)
}

@Composable
fun AccountRoute() {
    // The route must be composed under a ViewModelStoreOwner. Without one, error throws
    // IllegalStateException with this message.
    val owner = LocalViewModelStoreOwner.current
        ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val factory = createHiltViewModelFactory(owner)
    // Owners that provide default creation extras pass them to the factory; any other owner gets
    // empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) {
        owner.defaultViewModelCreationExtras
    } else {
        CreationExtras.Empty
    }
    val viewModel = createViewModel(AccountViewModel::class.java, owner, factory, extras)
    // The screen recomposes on each new state value from the view model.
    val state by viewModel.state.collectAsState()
    val scope = rememberCoroutineScope()

    // On each resume, refresh is launched in a coroutine scope tied to this composition, so it is
    // cancelled when AccountRoute leaves the composition.
    OnLifecycleEvent(onResume = { scope.launch { viewModel.refresh() } })

    // With the Unit key, load runs once each time the route enters the composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }

    // LoadingErrorContent and AccountScreen both send their events to the same onEvent handler.
    LoadingErrorContent(onEvent = { event: AccountScreenEvent -> viewModel.onEvent(event) })
    AccountScreen(state, viewModel::onEvent)
}

@Composable
fun BottomSheetContent(
    modifier: Modifier = Modifier,
    showCloseButton: Boolean = true,
    onDismissRequest: () -> Unit = {},
    content: @Composable () -> Unit
) {
    // The close row sits above the sheet Surface and outside its rounded clip. With
    // showCloseButton false, the row stays empty.
    Column(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Transparent, RectangleShape)
        ) {
            if (showCloseButton) {
                IconButton(onClick = onDismissRequest) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            }
        }
        // Only the top corners are rounded, so the sheet meets the bottom edge with square
        // corners. Color and shadow come from the app theme.
        Surface(
            modifier = Modifier.clip(
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
            ),
            color = LocalAppColors.current.sheetBackground,
            shadowElevation = SheetShadowElevation
        ) {
            // Content is drawn inside the Surface, so it inherits the sheet background and the
            // top-corner clip.
            content()
        }
    }
}

@Composable
fun InfoDialog(
    modifier: Modifier = Modifier,
    title: String,
    icon: String?,
    description: String,
    cta: String?,
    onDismissRequest: () -> Unit,
    onActionClick: (@Composable () -> Unit)?
) {
    // showCloseButton keeps its default of true, so this dialog always shows a close button wired
    // to onDismissRequest.
    BottomSheetContent(modifier = modifier, onDismissRequest = onDismissRequest) {
        Column {
            // icon is a String and is shown as text, not as an image.
            icon?.let { Text(text = it) }
            Text(text = title)
            Text(text = description)
            // cta is shown as plain text with no click handler. The only interactive part is
            // whatever onActionClick composes.
            cta?.let { Text(text = it) }
            // onActionClick is invoked inline as composable content despite its name, and null
            // emits nothing.
            onActionClick?.invoke()
        }
    }
}

@Composable
fun DiningAndBenefitsContent(
    modifier: Modifier = Modifier,
    diningHeading: String,
    diningDescription: String,
    diningImages: List<String>,
    parkBenefitsHeading: String,
    parkBenefits: List<String>,
    onStringLinkClick: (String) -> Unit
) {
    // Each section, with its trailing spacer, appears only when its data is non-empty, so an empty
    // section leaves no gap.
    Column(modifier = modifier) {
        if (diningHeading.isNotEmpty()) {
            Text(
                text = diningHeading,
                style = LocalTypography.current.headlineSmall.copy(color = LocalAppColors.current.headingText)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }

        if (diningDescription.isNotEmpty()) {
            Text(
                text = diningDescription,
                style = LocalTypography.current.bodyMedium.copy(color = LocalAppColors.current.bodyText)
            )
            Spacer(modifier = Modifier.height(28.dp))
        }

        if (diningImages.isNotEmpty()) {
            // The grid has four fixed columns, 20dp gaps both ways and 10dp inner padding, and
            // shows images in list order.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(10.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalArrangement = Arrangement.spacedBy(20.dp)
            ) {
                items(diningImages) { image -> DiningImageItem(imageUrl = image) }
            }
            Spacer(modifier = Modifier.height(32.dp))
        }

        // The card depends only on parkBenefits. A heading without benefits shows nothing, and
        // benefits without a heading show with no title.
        if (parkBenefits.isNotEmpty()) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(10.dp))
                    .background(appColors().cardBackground, RectangleShape)
            ) {
                Spacer(modifier = Modifier.height(32.dp))
                if (parkBenefitsHeading.isNotEmpty()) {
                    Text(
                        text = parkBenefitsHeading,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        textAlign = TextAlign.Center,
                        style = appTypography().headlineSmall.copy(color = appColors().headingText)
                    )
                    Spacer(modifier = Modifier.height(20.dp))
                }

                // Each benefit is a bulleted item followed by 8dp, and 24dp of closing space
                // follows the last one.
                parkBenefits.forEach { benefit ->
                    BenefitItem(showBullet = true, text = benefit, onStringLinkClick = onStringLinkClick)
                    Spacer(modifier = Modifier.height(8.dp))
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
}

@Composable
fun OrderSummaryScreen(
    state: OrderSummaryState,
    onEvent: (OrderSummaryEvent) -> Unit
) {
    // This fixed name fills the subtitle string's format argument.
    val parkFullName = "Example Funland"

    // The whole summary scrolls as one column. Tickets come from a plain loop, not a lazy list, so
    // all of them are composed at once.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxSize()
    ) {
        VerticalSpacer(31.dp)
        b(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .testTag("label_heading"),
            textRes = R.string.checkout_order_summary_title,
            fontSize = 26.sp,
            textAlign = TextAlign.Center
        )
        VerticalSpacer(8.dp)
        Text(
            text = stringResource(
                R.string.checkout_order_summary_subtitle,
                parkFullName
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            color = appColors().subtitleText,
            textAlign = TextAlign.Center,
            style = appTypography().bodySmall.copy(fontSize = 16.sp)
        )
        VerticalSpacer(42.dp)

        // The header appears only once loading has finished.
        if (!state.isLoading) {
            OrderSummaryHeader(state = state, onEvent = onEvent)
        }

        Text(
            text = stringResource(R.string.checkout_order_summary),
            modifier = Modifier.padding(horizontal = 24.dp),
            color = appColors().titleText,
            style = appTypography().headlineSmall
        )

        // The upgrade notice shows only while loading, and only if at least one ticket has
        // isUpgradePerks false.
        if (state.isLoading) {
            if (state.paymentTickets.firstOrNull { !it.isUpgradePerks } != null) {
                VerticalSpacer(16.dp)
                UpgradeNotice()
            }
        }
        VerticalSpacer(24.dp)

        // sortedBy on a Boolean puts false first, and the sort is stable, so each group keeps its
        // order. Example: [upgrade A, regular B, regular C] becomes [B, C, A].
        for (ticket in state.paymentTickets.sortedBy { it.isUpgradePerks }) {
            OrderSummaryTicket(
                modifier = Modifier.padding(horizontal = 24.dp),
                ticket = ticket,
                onViewDetails = { onEvent(OrderSummaryEvent.ViewTicket(ticket)) },
                onShare = { onEvent(OrderSummaryEvent.ShareTicket(ticket)) }
            )
            VerticalSpacer(12.dp)
            // The wallet availability check and button apply only to tickets that are not upgrade
            // perks.
            if (!ticket.isUpgradePerks) {
                val context = LocalContext.current
                // The flag starts false, so the wallet button stays hidden until a result arrives.
                val isWalletAvailable = remember { mutableStateOf(false) }
                val availabilityTask = mu.f_2(context, 1).d()
                val availabilityListener = remember {
                    // Only a result exactly equal to 0 sets the flag to true; any other result
                    // leaves the button hidden.
                    val onResult: (Any?) -> Unit = { result -> isWalletAvailable.value = result == 0 }
                    fv.e_2 { result -> onResult(result) }
                }
                availabilityTask.m(availabilityListener)
                if (isWalletAvailable.value) {
                    WalletButtonContainer(theme = state.walletButtonTheme, height = 36.dp) {
                        // The click passes both the ticket and the current context in the
                        // AddToWallet event.
                        AddToWalletButton(onClick = { onEvent(OrderSummaryEvent.AddToWallet(ticket, context)) })
                    }
                    VerticalSpacer(24.dp)
                }
            }
        }

        VerticalSpacer(24.dp)
        // A 1dp full-width divider drawn in the theme's divider color.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .requiredHeight(1.dp)
                .background(LocalAppColors.current.divider, RectangleShape)
        )
        VerticalSpacer(24.dp)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            val backToShoppingText = stringResource(R.string.checkout_order_summary_back_to_shopping)
            // Keyed on onEvent, remember returns the same lambda across recompositions until
            // onEvent changes. The same applies to the second button below.
            val onBackToShopping = remember(onEvent) { { onEvent(OrderSummaryEvent.BackToShopping) } }
            SecondaryButton(text = backToShoppingText, onClick = onBackToShopping)
            HorizontalSpacer(24.dp)
            val goToWalletText = stringResource(R.string.checkout_order_summary_go_to_wallet)
            val onGoToWallet = remember(onEvent) { { onEvent(OrderSummaryEvent.GoToWallet) } }
            PrimaryButton(text = goToWalletText, onClick = onGoToWallet)
        }
        VerticalSpacer(40.dp)
    }
}

/**
 * Example: a = 1f (0x3F800000) and b = -1f (0xBF800000) pack to 0x3F800000BF800000, with a in the
 * high 32 bits and b in the low 32 bits.
 */
fun packFloatPair(a: Float, b: Float): Long {
    val aBits = a.toRawBits().toLong()
    val bBits = b.toRawBits().toLong()
    // The mask is needed because toLong sign-extends. Without it, a negative b (sign bit set)
    // would fill the high 32 bits with ones and wipe out a.
    return (aBits shl 32) or (bBits and 0xffffffffL)
}

// Slot table helpers: each group occupies five ints; the second int holds the flag bits and the node count.

fun Int.hasAux(tableGroups: IntArray): Boolean {
    // Tests bit 26 of the second int. The bits above it belong to the flags that updateNodeSize
    // preserves.
    return tableGroups[this * 5 + 1] and 0x4000000 != 0
}

/**
 * Reads the fifth int, the same field that dataSlotIndex starts from.
 */
fun Int.nodeKey(tableGroups: IntArray): Int {
    return tableGroups[this * 5 + 4]
}

/**
 * Reads the fourth int, the field that updateAux writes.
 */
fun Int.nodeAux(tableGroups: IntArray): Int = tableGroups[this * 5 + 3]

/**
 * Tests bit 28 of the second int, one of the three flags that dataSlotIndex counts.
 */
fun Int.objectKey(tableGroups: IntArray): Boolean {
    return tableGroups[this * 5 + 1] and 0x10000000 != 0
}

/**
 * Tests bit 29 of the second int, also counted by dataSlotIndex.
 */
fun Int.hasNodeKey(tableGroups: IntArray): Boolean {
    return tableGroups[this * 5 + 1] and 0x20000000 != 0
}

/**
 * Tests bit 30 of the second int, the third flag counted by dataSlotIndex.
 */
fun Int.isNode(tableGroups: IntArray): Boolean {
    return tableGroups[this * 5 + 1] and 0x40000000 != 0
}

/**
 * Like [findLineIndexForOffset], but returns the insertion point instead of a negative value.
 */
fun findLineIndexOrInsertion(startIndex: ArrayList<Anchor>, offset: Int, count: Int): Int {
    // Example: a raw result of -3 becomes insertion point 2, and a found index such as 4 is
    // returned unchanged.
    val index = findLineIndexForOffset(startIndex, offset, count)
    return if (index >= 0) index else -(index + 1)
}

fun Int.nodeSize(tableGroups: IntArray): Int {
    // The low 26 bits hold the count. Example: a second int of 0x44000005 gives nodeSize 5, with
    // isNode and hasAux true and the other flags false.
    return tableGroups[this * 5 + 1] and 0x3ffffff
}

/**
 * Returns the third int as stored, with no masking.
 */
fun Int.anchor(tableGroups: IntArray) = tableGroups[this * 5 + 2]

/**
 * The value of the fifth int plus one slot for each of the three top flag bits that is set.
 */
fun Int.dataSlotIndex(tableGroups: IntArray): Int {
    // Example: a fifth int of 12 and a second int of 0x50000003 give shr 28 = 5, kindOfGroup 2,
    // result 14.
    val address = this * 5
    return tableGroups[address + 4] + (tableGroups[address + 1] shr 28).kindOfGroup()
}

fun Int.updateAux(value: Int, tableGroups: IntArray) {
    // Negative values are rejected before the write; runtimeCheck throws when its condition is
    // false.
    runtimeCheck(value >= 0)
    tableGroups[this * 5 + 3] = value
}

/**
 * Writes the node count, keeping the flag bits.
 */
fun Int.updateNodeSize(value: Int, tableGroups: IntArray) {
    // Allowed values run from 0 to 67108862, all within the low 26 bits.
    runtimeCheck(value >= 0 && value < 67108863)

    val offset = this * 5 + 1
    // The 0xfc000000 mask keeps bits 26 to 31, the flags read above. Example: 0x44000005 updated
    // with 7 becomes 0x44000007. value itself is not masked, so the range check is what keeps it
    // off the flag bits.
    tableGroups[offset] = value or (tableGroups[offset] and 0xfc000000u.toInt())
}

/**
 * Number of set bits in the low three bits of this value.
 */
fun Int.kindOfGroup(): Int = when (this) {
    // Example: 6 (binary 110) gives 2. 7, and any value outside 0 to 7, falls to the else branch
    // and gives 3.
    0 -> 0
    1, 2, 4 -> 1
    3, 5, 6 -> 2
    else -> 3
}

/**
 * Appends all built-in Glide loaders, decoders, encoders and transcoders into a new Registry, then
 * lets manifest modules add their own. Glide tries components registered for the same types in the
 * order they were appended.
 */
fun createGlideRegistry(glide: Glide, manifestModules: List<GlideModule>): Registry {
    val bitmapPool = glide.bitmapPool
    val glideContext = glide.glideContext
    val context = glideContext.applicationContext
    val experiments = glideContext.experiments
    val registry = Registry()
    // Header parsers are registered first, so the parser list read below, and the decoders and
    // Downsampler built from it, include them.
    registry.register(DefaultImageHeaderParser())
    // The Exif-based header parser is added only on API 27 and above.
    if (Build.VERSION.SDK_INT >= 27) {
        registry.register(ExifInterfaceImageHeaderParser())
    }
    val resources = context.resources
    val imageHeaderParsers = registry.imageHeaderParsers
    val arrayPool = glide.arrayPool
    val byteBufferGifDecoder = ByteBufferGifDecoder(context, imageHeaderParsers, bitmapPool, arrayPool)
    val parcelFileDescriptorVideoDecoder = VideoDecoder.parcel(bitmapPool)
    // One Downsampler is shared by the byte-buffer, stream and file-descriptor bitmap decoders.
    val downsampler = Downsampler(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
    val byteBufferBitmapDecoder: ResourceDecoder<ByteBuffer, Bitmap>
    val streamBitmapDecoder: ResourceDecoder<InputStream, Bitmap>
    // The platform ImageDecoder path is used only when the API level is 28 or higher and the
    // experiment is enabled; otherwise the Downsampler-based decoders are used. Each branch
    // assigns both vals.
    if (Build.VERSION.SDK_INT >= 28 &&
        experiments.isEnabled(GlideBuilder.EnableImageDecoderForBitmaps::class.java)
    ) {
        streamBitmapDecoder = InputStreamBitmapImageDecoderResourceDecoder()
        byteBufferBitmapDecoder = ByteBufferBitmapImageDecoderResourceDecoder()
    } else {
        byteBufferBitmapDecoder = ByteBufferBitmapDecoder(downsampler)
        streamBitmapDecoder = StreamBitmapDecoder(downsampler, arrayPool)
    }
    // On API 28 and above, the animated decoders are appended to the animation bucket ahead of the
    // GIF decoders added later in that bucket.
    if (Build.VERSION.SDK_INT >= 28) {
        registry.append(
            Registry.BUCKET_ANIMATION,
            InputStream::class.java,
            Drawable::class.java,
            AnimatedImageDecoder.streamDecoder(imageHeaderParsers, arrayPool)
        )
        registry.append(
            Registry.BUCKET_ANIMATION,
            ByteBuffer::class.java,
            Drawable::class.java,
            AnimatedImageDecoder.byteBufferDecoder(imageHeaderParsers, arrayPool)
        )
    }
    val resourceDrawableDecoder = ResourceDrawableDecoder(context)
    val bitmapEncoder = BitmapEncoder(arrayPool)
    val bitmapBytesTranscoder = BitmapBytesTranscoder()
    val gifDrawableBytesTranscoder = GifDrawableBytesTranscoder()
    val contentResolver = context.contentResolver

    registry.append(ByteBuffer::class.java, ByteBufferEncoder())
    registry.append(InputStream::class.java, StreamEncoder(arrayPool))
    registry.append(Registry.BUCKET_BITMAP, ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
    registry.append(Registry.BUCKET_BITMAP, InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
    val fingerprint = Build.FINGERPRINT
    // Skipped when the build fingerprint is exactly "robolectric". The same check also guards the
    // file-descriptor rewinder further down.
    if ("robolectric" != fingerprint) {
        registry.append(
            Registry.BUCKET_BITMAP,
            ParcelFileDescriptor::class.java,
            Bitmap::class.java,
            ParcelFileDescriptorBitmapDecoder(downsampler)
        )
    }
    registry.append(
        Registry.BUCKET_BITMAP,
        AssetFileDescriptor::class.java,
        Bitmap::class.java,
        VideoDecoder.asset(bitmapPool)
    )
    // Appended after ParcelFileDescriptorBitmapDecoder, so for the same input it is tried second.
    registry.append(
        Registry.BUCKET_BITMAP,
        ParcelFileDescriptor::class.java,
        Bitmap::class.java,
        parcelFileDescriptorVideoDecoder
    )
    // The unit loader passes the model through unchanged as data, and UnitBitmapDecoder then
    // returns the Bitmap as is.
    registry.append(Bitmap::class.java, Bitmap::class.java, UnitModelLoader.Factory.getInstance())
    registry.append(Registry.BUCKET_BITMAP, Bitmap::class.java, Bitmap::class.java, UnitBitmapDecoder())
    registry.append(Bitmap::class.java, bitmapEncoder)
    registry.append(
        Registry.BUCKET_BITMAP_DRAWABLE,
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, byteBufferBitmapDecoder)
    )
    registry.append(
        Registry.BUCKET_BITMAP_DRAWABLE,
        InputStream::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, streamBitmapDecoder)
    )
    // For file descriptors, BitmapDrawable decoding wraps the video decoder, not
    // ParcelFileDescriptorBitmapDecoder.
    registry.append(
        Registry.BUCKET_BITMAP_DRAWABLE,
        ParcelFileDescriptor::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, parcelFileDescriptorVideoDecoder)
    )
    registry.append(BitmapDrawable::class.java, BitmapDrawableEncoder(bitmapPool, bitmapEncoder))
    registry.append(
        Registry.BUCKET_ANIMATION,
        InputStream::class.java,
        GifDrawable::class.java,
        StreamGifDecoder(imageHeaderParsers, byteBufferGifDecoder, arrayPool)
    )
    registry.append(Registry.BUCKET_ANIMATION, ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
    registry.append(GifDrawable::class.java, GifDrawableEncoder())
    registry.append(GifDecoder::class.java, GifDecoder::class.java, UnitModelLoader.Factory.getInstance())
    // Decodes frames from a GifDecoder model into Bitmaps, taking them from the shared bitmap
    // pool.
    registry.append(
        Registry.BUCKET_BITMAP,
        GifDecoder::class.java,
        Bitmap::class.java,
        GifFrameResourceDecoder(bitmapPool)
    )
    registry.append(Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
    // The Uri-to-Bitmap decoder wraps the drawable decoder above instead of reading the resource
    // itself.
    registry.append(Uri::class.java, Bitmap::class.java, ResourceBitmapDecoder(resourceDrawableDecoder, bitmapPool))
    // Rewinders let successive decoders re-read the same data from its start.
    registry.register(ByteBufferRewinder.Factory())
    registry.append(File::class.java, ByteBuffer::class.java, ByteBufferFileLoader.Factory())
    registry.append(File::class.java, InputStream::class.java, FileLoader.StreamFactory())
    registry.append(File::class.java, File::class.java, FileDecoder())
    registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoader.FileDescriptorFactory())
    registry.append(File::class.java, File::class.java, UnitModelLoader.Factory.getInstance())
    registry.register(InputStreamRewinder.Factory(arrayPool))
    if ("robolectric" != fingerprint) {
        registry.register(ParcelFileDescriptorRewinder.Factory())
    }

    val directResourceLoaderStreamFactory = DirectResourceLoader.inputStreamFactory(context)
    val directResourceLoaderAssetFileDescriptorFactory = DirectResourceLoader.assetFileDescriptorFactory(context)
    val directResourceLoaderDrawableFactory = DirectResourceLoader.drawableFactory(context)
    // Integer.TYPE (primitive int) and the boxed Integer class are distinct keys, so each resource
    // loader is appended for both.
    val intClass = Integer.TYPE
    val integerClass = Int::class.javaObjectType
    registry.append(intClass, InputStream::class.java, directResourceLoaderStreamFactory)
    registry.append(integerClass, InputStream::class.java, directResourceLoaderStreamFactory)
    registry.append(intClass, AssetFileDescriptor::class.java, directResourceLoaderAssetFileDescriptorFactory)
    registry.append(integerClass, AssetFileDescriptor::class.java, directResourceLoaderAssetFileDescriptorFactory)
    registry.append(intClass, Drawable::class.java, directResourceLoaderDrawableFactory)
    registry.append(integerClass, Drawable::class.java, directResourceLoaderDrawableFactory)
    registry.append(Uri::class.java, InputStream::class.java, ResourceUriLoader.newStreamFactory(context))
    registry.append(
        Uri::class.java,
        AssetFileDescriptor::class.java,
        ResourceUriLoader.newAssetFileDescriptorFactory(context)
    )

    val resourceLoaderUriFactory = ResourceLoader.UriFactory(resources)
    val resourceLoaderAssetFileDescriptorFactory = ResourceLoader.AssetFileDescriptorFactory(resources)
    val resourceLoaderStreamFactory = ResourceLoader.StreamFactory(resources)
    registry.append(integerClass, Uri::class.java, resourceLoaderUriFactory)
    registry.append(intClass, Uri::class.java, resourceLoaderUriFactory)
    registry.append(integerClass, AssetFileDescriptor::class.java, resourceLoaderAssetFileDescriptorFactory)
    registry.append(intClass, AssetFileDescriptor::class.java, resourceLoaderAssetFileDescriptorFactory)
    registry.append(integerClass, InputStream::class.java, resourceLoaderStreamFactory)
    registry.append(intClass, InputStream::class.java, resourceLoaderStreamFactory)

    // DataUrlLoader is appended before StringLoader for the same String-to-InputStream pair, so it
    // is consulted first.
    registry.append(String::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<String>())
    registry.append(Uri::class.java, InputStream::class.java, DataUrlLoader.StreamFactory<Uri>())
    registry.append(String::class.java, InputStream::class.java, StringLoader.StreamFactory())
    registry.append(String::class.java, ParcelFileDescriptor::class.java, StringLoader.FileDescriptorFactory())
    registry.append(String::class.java, AssetFileDescriptor::class.java, StringLoader.AssetFileDescriptorFactory())
    registry.append(Uri::class.java, InputStream::class.java, AssetUriLoader.StreamFactory(context.assets))
    registry.append(
        Uri::class.java,
        AssetFileDescriptor::class.java,
        AssetUriLoader.FileDescriptorFactory(context.assets)
    )
    registry.append(Uri::class.java, InputStream::class.java, MediaStoreImageThumbLoader.Factory(context))
    registry.append(Uri::class.java, InputStream::class.java, MediaStoreVideoThumbLoader.Factory(context))
    // The media-store loaders for API 29 and above are added only there, ahead of the generic
    // UriLoader factories.
    if (Build.VERSION.SDK_INT >= 29) {
        registry.append(Uri::class.java, InputStream::class.java, QMediaStoreUriLoader.InputStreamFactory(context))
        registry.append(
            Uri::class.java,
            ParcelFileDescriptor::class.java,
            QMediaStoreUriLoader.FileDescriptorFactory(context)
        )
    }
    registry.append(Uri::class.java, InputStream::class.java, UriLoader.StreamFactory(contentResolver))
    registry.append(
        Uri::class.java,
        ParcelFileDescriptor::class.java,
        UriLoader.FileDescriptorFactory(contentResolver)
    )
    registry.append(
        Uri::class.java,
        AssetFileDescriptor::class.java,
        UriLoader.AssetFileDescriptorFactory(contentResolver)
    )
    registry.append(Uri::class.java, InputStream::class.java, UrlUriLoader.StreamFactory())
    registry.append(URL::class.java, InputStream::class.java, UrlLoader.StreamFactory())
    registry.append(Uri::class.java, File::class.java, MediaStoreFileLoader.Factory(context))
    registry.append(GlideUrl::class.java, InputStream::class.java, HttpGlideUrlLoader.Factory())
    registry.append(ByteArray::class.java, ByteBuffer::class.java, ByteArrayLoader.ByteBufferFactory())
    registry.append(ByteArray::class.java, InputStream::class.java, ByteArrayLoader.StreamFactory())
    // Identity loaders for Uri and Drawable hand the model through as data; UnitDrawableDecoder
    // then returns the Drawable as is.
    registry.append(Uri::class.java, Uri::class.java, UnitModelLoader.Factory.getInstance())
    registry.append(Drawable::class.java, Drawable::class.java, UnitModelLoader.Factory.getInstance())
    registry.append(Drawable::class.java, Drawable::class.java, UnitDrawableDecoder())
    // Transcoders are added with register, not append, and convert an already-decoded resource
    // into another resource type.
    registry.register(Bitmap::class.java, BitmapDrawable::class.java, BitmapDrawableTranscoder(resources))
    registry.register(Bitmap::class.java, ByteArray::class.java, bitmapBytesTranscoder)
    // The Drawable-to-bytes transcoder delegates to the Bitmap and GIF transcoders created above.
    registry.register(
        Drawable::class.java,
        ByteArray::class.java,
        DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifDrawableBytesTranscoder)
    )
    registry.register(GifDrawable::class.java, ByteArray::class.java, gifDrawableBytesTranscoder)

    // The byte-buffer video decoder is appended last, after ByteBufferBitmapDecoder, for both
    // Bitmap and BitmapDrawable output.
    val byteBufferVideoDecoder = VideoDecoder.byteBuffer(bitmapPool)
    registry.append(ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
    registry.append(
        ByteBuffer::class.java,
        BitmapDrawable::class.java,
        BitmapDrawableDecoder(resources, byteBufferVideoDecoder)
    )

    // Manifest modules run after every default, in list order, so each one sees and can extend the
    // registry built so far.
    for (module in manifestModules) {
        module.registerComponents(context, glide, registry)
    }
    return registry
}

fun Size.centerOffset(): Offset {
    // A size equal to this packed constant is rejected with "Size is unspecified" before any
    // halving.
    if (packedValue == 9205357640488583168L) {
        throw IllegalStateException("Size is unspecified")
    }
    // The high 32 bits hold the width and the low 32 bits the height, the layout packFloatPair
    // produces. Example: Size(100f, 40f) gives Offset(50f, 20f).
    return Offset(
        Float.fromBits((packedValue shr 32).toInt()) / 2.0f,
        Float.fromBits((packedValue and 0xffffffffL).toInt()) / 2.0f
    )
}

/**
 * A fraction of 0 gives start's styles, 1 gives stop's, and values between blend them.
 * platformStyle is not passed, so the constructor's default applies.
 */
fun lerpTextStyle(start: TextStyle, stop: TextStyle, fraction: Float): TextStyle =
    TextStyle(
        spanStyle = lerp(start.spanStyle, stop.spanStyle, fraction),
        paragraphStyle = lerp(start.paragraphStyle, stop.paragraphStyle, fraction)
    )

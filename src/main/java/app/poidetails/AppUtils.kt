/*
 * Helpers for the app's screens and plumbing: Compose functions map each AddonType to an icon,
 * label, image and colors, and SuflDetailScreen lays out the SUFL detail screen from its view
 * model's state. URL helpers rebuild a string from UrlParts, and the path accessor and
 * setPathSegments convert between path text and encoded segment lists. Other helpers route errors
 * from undelivered-element handlers and from close into suppressed exceptions, collect package
 * fragments, read protobuf extensions, resolve theme attributes and look up serializers, trying
 * caches before the module.
 */
package app.poidetails

import android.content.Context
import android.util.Log
import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.analytics.TrackScreenView
import app.analytics.events.Screen
import app.fragments.ExtendedProvider
import app.fragments.FragmentDescriptor
import app.fragments.FragmentProvider
import app.names.QualifiedName
import app.net.OperationResult
import app.net.Payload
import app.protobuf.ExtensibleMessage
import app.protobuf.ExtensionField
import app.results.PayloadHolder
import app.serialization.Serializer
import app.serialization.classSerializerCache
import app.serialization.internal.rootClassOf
import app.serialization.modules.SerializerModule
import app.serialization.modules.findContextual
import app.serialization.nullableClassSerializerCache
import app.serialization.nullableParametrizedSerializerCache
import app.serialization.parametrizedSerializerCache
import app.tickets2.AddonType
import app.types.ProjectionVariance
import app.typesystem.VarianceKind
import composables.PoiFooter
import app.ui.rememberValueState
import app.ui.scaffold.ScreenScaffold
import app.ui.screens.TopNavigationBar
import app.url.ROOT_PATH_SEGMENTS
import app.url.UrlParts
import app.url.encodePathPart
import app.wallet2.WalletContent
import app.wallet2.WalletEffect
import app.wallet2.parametrizedSerializerOrNull
import app.wallet2.serializersForArguments
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.sufl.SuflViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.WalletViewModel
import com.urbanairship.UALog
import com.urbanairship.http.RequestException
import com.urbanairship.json.JsonException
import java.io.Closeable
import java.util.concurrent.Future
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KType
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.internal.UndeliveredElementException
import kotlinx.coroutines.launch

/**
 * The when is exhaustive over AddonType, so a new enum constant will not compile until it is
 * mapped here. FASTLANE/FASTLANEPLUS, RENTAL/LOCKER and OTHER/HAUNT share icons.
 */
@Composable
internal fun ticketIcon(type: AddonType): Painter = painterResource(
    when (type) {
        AddonType.DRINKS -> R.drawable.ic_drink_icon
        AddonType.MEAL -> R.drawable.ic_mobile_ordering
        AddonType.PARKING -> R.drawable.ic_parking_icon
        AddonType.FASTLANE, AddonType.FASTLANEPLUS -> R.drawable.ic_sufl
        AddonType.CABANA -> R.drawable.ic_cabana_icon
        AddonType.RENTAL, AddonType.LOCKER -> R.drawable.ic_locker_icon
        AddonType.EXPERIENCE -> R.drawable.ic_experience_icon
        AddonType.PHOTO -> R.drawable.ic_funpix_icon
        AddonType.OTHER, AddonType.HAUNT -> R.drawable.ic_other_icon
        AddonType.FRIGHTLANE -> R.drawable.ic_fright_lane
    }
)

/**
 * HAUNT shares OTHER's icon in ticketIcon but gets its own label here.
 */
@Composable
fun ticketLabel(type: AddonType): String = stringResource(
    when (type) {
        AddonType.DRINKS -> R.string.extra_drink
        AddonType.MEAL -> R.string.extra_meal
        AddonType.PARKING -> R.string.extra_parking
        AddonType.FASTLANE, AddonType.FASTLANEPLUS -> R.string.extra_fast_lane
        AddonType.CABANA -> R.string.extra_cabana
        AddonType.RENTAL, AddonType.LOCKER -> R.string.extra_rental
        AddonType.EXPERIENCE -> R.string.extra_experience
        AddonType.PHOTO -> R.string.extra_funpix
        AddonType.OTHER -> R.string.extra_other
        AddonType.HAUNT -> R.string.extra_haunt
        AddonType.FRIGHTLANE -> R.string.extra_fright_lane
    }
)

fun Payload.wrap(): PayloadHolder = PayloadHolder(this)

/**
 * The back action runs in a scope tied to this composition, so a pending onBackClick is cancelled
 * when the screen leaves composition. The submit button is shown exactly when the top navigation
 * bar is hidden, because both come from the same showTopNavigationBar flag.
 */
@Composable
fun SuflDetailScreen() {
    TrackScreenView(Screen.SuflDetail)
    val viewModel = hiltViewModel<SuflViewModel>()
    val state = viewModel.stateFlow.rememberValueState()
    val scope = rememberCoroutineScope()
    ScreenScaffold(action = { scope.launch { viewModel.onBackClick() } })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.screenBackground, RectangleShape),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        TopNavigationBar(
            title = "SUFL",
            submitButtonText = state.value.submitButtonText,
            submitButtonVisibility = !state.value.showTopNavigationBar,
            showTopNavigationBar = state.value.showTopNavigationBar,
            toolTip = state.value.toolTip
        )
        PoiFooter(
            state = state.value,
            callback = viewModel::onAction
        )
    }
}

fun newJob(): CompletableJob = Job()

/**
 * Unlike ticketIcon, FASTLANEPLUS and HAUNT each get their own image here. The testTag lets UI
 * tests find the 70dp image.
 */
@Composable
internal fun TicketImage(modifier: Modifier, type: AddonType) {
    return Image(
        painterResource(
            when (type) {
                AddonType.DRINKS -> R.drawable.ic_drink_ticket_content
                AddonType.MEAL -> R.drawable.ic_dining_ticket_content
                AddonType.PARKING -> R.drawable.ic_parking_ticket_content
                AddonType.FASTLANE -> R.drawable.ic_fastlane_ticket_content
                AddonType.CABANA -> R.drawable.ic_cabana_ticket_content
                AddonType.RENTAL, AddonType.LOCKER -> R.drawable.ic_locker_ticket_content
                AddonType.EXPERIENCE -> R.drawable.ic_experience_ticket_content
                AddonType.PHOTO -> R.drawable.ic_funpix_ticket_content
                AddonType.OTHER -> R.drawable.ic_other_ticket_content
                AddonType.FASTLANEPLUS -> R.drawable.ic_fastlane_plus_ticket_content
                AddonType.HAUNT -> R.drawable.ic_haunt_ticket_content
                AddonType.FRIGHTLANE -> R.drawable.ic_fright_lane_content
            }
        ),
        contentDescription = null,
        modifier = modifier.size(70.dp)
            .testTag("image_card_image")
    )
}

fun appendUrl(urlParts: UrlParts, builder: StringBuilder) {
    builder.append(urlParts.protocol.name)
    when (urlParts.protocol.name) {
        "file" -> {
            val host = urlParts.host
            val encodedPath = urlParts.encodedPath
            builder.append("://")
            builder.append(host)
            if (!encodedPath.startsWith('/')) builder.append('/')
            builder.append(encodedPath)
        }
        "mailto" -> {
            // With user "u", no password and host "h", this produces "mailto:u@h"; with no user,
            // the user-info part is empty.
            val userInfo = buildString {
                urlParts.encodedUser?.let {
                    append(it)
                    if (urlParts.encodedPassword != null) {
                        append(':')
                        append(urlParts.encodedPassword)
                    }
                    append("@")
                }
            }
            val host = urlParts.host
            builder.append(":")
            builder.append(userInfo)
            builder.append(host)
        }
        else -> {
            builder.append("://")
            builder.append(urlParts.authority)

            val encodedPath = urlParts.encodedPath
            val parameters = urlParts.encodedParameters
            val trailingQuery = urlParts.trailingQuery

            // A slash is added only for a non-blank path that lacks one, so an empty path leaves
            // the authority bare.
            if (!encodedPath.isBlank() && !encodedPath.startsWith("/")) builder.append('/')
            builder.append(encodedPath)
            // trailingQuery makes a "?" appear even when there are no parameters.
            if (!parameters.isEmpty() || trailingQuery) builder.append("?")

            // A key whose value list is empty is written bare, and one with several values is
            // repeated. Example: a=[1,2], b=[] gives "a=1&a=2&b".
            parameters.entries()
                .flatMap { (key, value) ->
                    if (value.isEmpty()) listOf(key to null) else value.map { element -> key to element }
                }
                .joinTo(builder, "&") { (key, value) ->
                    if (value == null) key else "$key=$value"
                }

            if (urlParts.encodedFragment.isNotEmpty()) {
                builder.append('#')
                builder.append(urlParts.encodedFragment)
            }
        }
    }
}

/**
 * Passing null means that any exception thrown by the handler is wrapped in a new
 * UndeliveredElementException and sent to the context's exception handler.
 */
fun <E> ((E) -> Unit).callOnUndelivered(element: E, context: CoroutineContext) {
    invokeOnUndelivered(element, null)?.let { handleCoroutineException(context, it) }
}

/**
 * The exceptions are combined: a failure becomes the result's suppressed exception when one is
 * passed in. The exception is replaced with a new wrapper if none was given or if the given one
 * was caused by this same throwable. On success, the passed value is returned unchanged, which may
 * be null.
 */
fun <E> ((E) -> Unit).invokeOnUndelivered(
    element: E,
    undeliveredElementException: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        invoke(element)
    } catch (ex: Throwable) {
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        }
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}

/**
 * When a cause is given, an exception thrown by close is added to it as suppressed, so the
 * original error is not masked. With no cause, close exceptions propagate.
 */
fun Closeable?.closeFinally(cause: Throwable?): Unit = when {
    this == null -> Unit
    cause == null -> close()
    else -> try {
        close()
    } catch (closeException: Throwable) {
        cause.addSuppressed(closeException)
    }
}

/**
 * ExtendedProvider fills the caller's list directly; other providers return a collection that is
 * copied in.
 */
fun FragmentProvider.collectPackageFragments(
    fqName: QualifiedName,
    destination: ArrayList<FragmentDescriptor>
) {
    if (this is ExtendedProvider) {
        collectFragments(fqName, destination)
    } else {
        destination.addAll(getFragments(fqName))
    }
}

fun mapVariance(variance: ProjectionVariance): VarianceKind = when (variance) {
    ProjectionVariance.INVARIANT -> VarianceKind.INV
    ProjectionVariance.IN_VARIANCE -> VarianceKind.IN
    ProjectionVariance.OUT_VARIANCE -> VarianceKind.OUT
}

/**
 * Port example: host "h" with port 8080 and a default port of 80 gives "h:8080". A port of 0, or
 * one equal to the protocol default, is left out.
 */
val UrlParts.authority: String
    get() = buildString {
        val userInfo = buildString {
            encodedUser?.let {
                append(it)
                if (encodedPassword != null) {
                    append(':')
                    append(encodedPassword)
                }
                append("@")
            }
        }
        append(userInfo)
        append(host)
        // Zero is treated like the default port and is left out.
        if (port != 0 && port != protocol.defaultPort) {
            append(":")
            append(port.toString())
        }
    }

@Composable
fun ticketColor(type: AddonType): Color = when (type) {
    AddonType.DRINKS -> LocalAppColors.current.drinkTicket
    AddonType.MEAL -> LocalAppColors.current.mealTicket
    AddonType.PARKING -> LocalAppColors.current.parkingTicket
    AddonType.FASTLANE -> LocalAppColors.current.fastLaneTicket
    AddonType.CABANA -> LocalAppColors.current.cabanaTicket
    AddonType.RENTAL, AddonType.LOCKER -> LocalAppColors.current.rentalTicket
    AddonType.EXPERIENCE -> LocalAppColors.current.experienceTicket
    AddonType.PHOTO -> LocalAppColors.current.photoTicket
    AddonType.OTHER -> LocalAppColors.current.otherTicket
    AddonType.FASTLANEPLUS -> LocalAppColors.current.fastLanePlusTicket
    AddonType.HAUNT -> LocalAppColors.current.hauntTicket
    AddonType.FRIGHTLANE -> LocalAppColors.current.frightLaneTicket
}

/**
 * Precondition: the future must already be done, so get() cannot block for long. It retries get()
 * after each interrupt and restores the thread's interrupt flag in finally. The value is
 * discarded, but exceptions from get() other than InterruptedException propagate.
 */
fun getUninterruptibly(future: Future<*>) {
    if (!future.isDone) {
        throw IllegalStateException(formatMessage("Future was expected to be done: %s", future))
    }
    var interrupted = false
    try {
        while (true) {
            try {
                future.get()
                return
            } catch (e: InterruptedException) {
                interrupted = true
            }
        }
    } finally {
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
    }
}

/**
 * The getter and setter round-trip. "/a/b" splits into ["", "a", "b"], and joining those segments
 * gives "/a/b" again. The single empty segment and "/" correspond to each other.
 */
var UrlParts.encodedPath: String
    get() {
        val segments = encodedPathSegments
        return when {
            segments.isEmpty() -> ""
            segments.size == 1 -> if (segments.first().isEmpty()) "/" else segments.first()
            else -> segments.joinToString("/")
        }
    }
    set(value) {
        encodedPathSegments = when {
            value.isBlank() -> emptyList()
            // The root path maps to the shared ROOT_PATH_SEGMENTS rather than to a split of "/",
            // which would give two empty segments.
            value == "/" -> ROOT_PATH_SEGMENTS
            else -> value.split('/').toMutableList()
        }
    }

/**
 * Returns null for an absent extension instead of getExtension's result.
 */
fun ExtensibleMessage.getExtensionOrNull(extension: ExtensionField): Any? =
    if (hasExtension(extension)) getExtension(extension) else null

/**
 * Throws for a non-repeated extension. It returns null when index is at or past the number of
 * stored values, including when nothing is stored (count 0). Otherwise fromStoredType converts the
 * stored element.
 */
fun ExtensibleMessage.getExtensionOrNull(extension: ExtensionField, index: Int): Any? {
    checkContainingType(extension)
    val fields = extensions.fields
    val descriptor = extension.descriptor
    if (!descriptor.isRepeated) {
        throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
    }
    val count = (fields.lookup(descriptor) as List<*>?)?.size ?: 0
    return if (index < count) {
        checkContainingType(extension)
        if (!descriptor.isRepeated) {
            throw IllegalArgumentException("getRepeatedField() can only be called on repeated fields.")
        }
        val values = fields.lookup(descriptor) ?: throw IndexOutOfBoundsException()
        extension.fromStoredType((values as List<*>)[index])
    } else {
        null
    }
}

/**
 * The matched ordinals depend on the declaration order of AddonType, so reordering or inserting
 * constants changes which types get this color.
 */
@Composable
fun ticketTextColor(type: AddonType): Color = when (type.ordinal) {
    // Types matched by ordinal that use the alternate text color.
    1, 3, 8, 11, 4, 10, 12 -> LocalAppColors.current.ticketTextAlt
    else -> LocalAppColors.current.ticketText
}

/**
 * For a plain provider, the full fragment list is built only to test whether it is empty.
 */
fun FragmentProvider.isPackageEmpty(fqName: QualifiedName): Boolean {
    return if (this is ExtendedProvider) isEmpty(fqName) else getPackageFragments(fqName).isEmpty()
}

/**
 * The log level depends on the outcome: JsonException logs at ERROR, RequestException at DEBUG and
 * any other exception at WARN. Without an exception, the level is ERROR if isError is set, else
 * DEBUG. The message lambda is passed on unevaluated.
 */
fun OperationResult.logResult(message: () -> String) {
    val exception = exception
    if (exception != null) {
        when (exception) {
            is JsonException -> UALog.log(Log.ERROR, exception, message)
            is RequestException -> UALog.log(Log.DEBUG, exception, message)
            else -> UALog.log(Log.WARN, exception, message)
        }
    } else if (isError) {
        UALog.log(Log.ERROR, null, message)
    } else {
        UALog.log(Log.DEBUG, null, message)
    }
}

/**
 * This always returns a new list, filled through collectPackageFragments.
 */
fun FragmentProvider.getPackageFragments(fqName: QualifiedName): ArrayList<FragmentDescriptor> {
    val result = ArrayList<FragmentDescriptor>()
    collectPackageFragments(fqName, result)
    return result
}

/**
 * This replaces every existing segment. Each segment is encoded with encodePathPart(false), so
 * slashes inside an argument stay within one segment rather than adding path levels.
 */
fun UrlParts.setPathSegments(vararg segments: String) {
    encodedPathSegments = segments.map { it.encodePathPart(false) }
}

/**
 * resolveRefs is true, so attribute references are followed to their final value. The method
 * returns null if the theme does not define the attribute.
 */
fun resolveTypedValue(context: Context, attributeResId: Int): TypedValue? {
    val value = TypedValue()
    if (context.theme.resolveAttribute(attributeResId, value, true)) {
        return value
    }
    return null
}

/**
 * The default is used both when the attribute is missing and when it resolves to a non-boolean
 * type. Any nonzero data counts as true.
 */
fun resolveBoolean(context: Context, attributeResId: Int, defaultValue: Boolean): Boolean {
    val value = resolveTypedValue(context, attributeResId)
    return if (value != null && value.type == TypedValue.TYPE_INT_BOOLEAN) value.data != 0 else defaultValue
}

/**
 * The argument order here is attribute then context, the reverse of resolveTypedValue. The error
 * message names the component and the attribute's resource name.
 */
fun resolveOrThrow(attributeResId: Int, context: Context, componentName: String): TypedValue {
    return resolveTypedValue(context, attributeResId)
        ?: throw IllegalArgumentException(
            String.format(
                "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                componentName,
                context.resources.getResourceName(attributeResId)
            )
        )
}

/**
 * The lookup order is: pick one of four caches by whether there are type arguments and whether the
 * type is nullable, then fall back to the module. Example: List<String>? has one argument and is
 * nullable, so it checks nullableParametrizedSerializerCache first. Star projections throw here,
 * before any lookup.
 */
fun serializerForType(module: SerializerModule, type: KType, failOnMissing: Boolean): Serializer? {
    val rootClass = rootClassOf(type)
    val isNullable = type.isMarkedNullable
    val typeArguments = type.arguments.map {
        requireNotNull(it.type) { "Star projections in type arguments are not allowed, but had $type" }
    }
    val cached = if (typeArguments.isEmpty()) {
        if (!isNullable) classSerializerCache.get(rootClass) else nullableClassSerializerCache.get(rootClass)
    } else {
        val result = if (!isNullable) {
            parametrizedSerializerCache.get(rootClass, typeArguments)
        } else {
            nullableParametrizedSerializerCache.get(rootClass, typeArguments)
        }
        result.getOrNull()
    }
    // Cache hits return as they are, because the nullable caches are already separate.
    if (cached != null) {
        return cached
    }
    val serializer = if (typeArguments.isEmpty()) {
        module.findContextual(rootClass)
    } else {
        // If any argument's serializer cannot be found, the whole lookup returns null.
        val serializers = serializersForArguments(module, typeArguments, failOnMissing) ?: return null
        parametrizedSerializerOrNull(rootClass, serializers) { typeArguments[0].classifier }
            ?: run {
                com.fenravik.api.models.approval_flow.a_2.v(module.serializersByClass[rootClass])
                null
            }
    }
    // Only a serializer built on a cache miss is made nullable here, and only when the type is
    // marked nullable.
    return serializer?.let { if (isNullable) makeNullable(it) else it }
}

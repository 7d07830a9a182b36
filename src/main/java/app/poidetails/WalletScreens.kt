/*
 * Builds Compose screens for a wallet lookup flow, alongside standalone helpers that share no
 * state. The lookup screen turns the state's tickets into pass cards and passes the user's choice
 * back through a callback, with null meaning "try again". When there are no tickets it shows the
 * verification error block instead. Among the helpers, resolveCarrier is used by the JSON
 * write-mode selection to unwrap map key descriptors. The rest each work only from their own
 * arguments, so they can be called in any order.
 */
package app.poidetails

import android.content.res.ColorStateList
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.lookup.LookupState
import app.ticket.BeldaVex
import app.ui.button.AppButton
import app.ui.footer.WalletFooter
import app.ui.spacing.VerticalSpacer
import app.ui.support.openSupport
import com.cedarfair.dorneypark.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.capturedKClass
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.internal.InvalidKeyKindException
import kotlinx.serialization.json.internal.WriteMode
import kotlinx.serialization.modules.SerializersModule

/**
 * Holds composables and helper functions; the object itself keeps no fields.
 */
object WalletScreens {

    /**
     * Tapping a pass card calls submitAction with that pass, and the try-again button calls it
     * with null. The support footer is drawn below both the results branch and the error branch.
     */
    @Composable
    fun LookupResults(state: LookupState, submitAction: (BeldaVex?) -> Unit) {
        val context = LocalContext.current
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Column(
                modifier = Modifier.padding(horizontal = 24.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val passes = state.tickets

                if (passes.isNotEmpty()) {
                    Column(
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // Tickets whose beldaVexType is null are dropped here, so a list of only
                        // such tickets still shows the results branch but renders no pass cards.
                        passes.mapNotNull {
                            // A photo value with no slash makes get(1) throw, so clientPhoto falls
                            // back to an empty string; for example "abc" splits to one part. Extra
                            // parts are ignored: "s/f/x" gives storeCode s and fileName f.
                            it.beldaVexType?.let { type ->
                                BeldaVex(
                                    id = it.ticketId,
                                    type = type,
                                    clientName = it.beldaVexHolderName,
                                    // The holder photo is stored as "storeCode/fileName".
                                    clientPhoto = try {
                                        "https://api.parks-app.example/customer/image?storeCode=${(it.beldaVexHolderPhoto.split("/")).get(0)}&fileName=${it.beldaVexHolderPhoto.split("/").get(1)}"
                                    } catch (_: Exception) {
                                        ""
                                    },
                                    ticketName = it.name,
                                    expires = it.expiresOn,
                                    isRecentlyAdded = it.recentlyAdded,
                                    barcode = it.barcode
                                )
                            }
                        }
                            .forEach { pass ->
                                PassBase(
                                    type = pass.type,
                                    clientName = pass.clientName,
                                    ticketName = pass.ticketName,
                                    barcodeValue = pass.barcode,
                                    expires = pass.formatExpires(),
                                    clientPhoto = pass.clientPhoto,
                                    shouldTagAsNewPass = false,
                                    clickAction = { submitAction(pass) },
                                    isSelected = false,
                                    enabled = true
                                )
                            }
                    }
                    // This heading and the try-again button appear only when the ticket list is
                    // non-empty, even if no card was rendered.
                    VerticalSpacer(40.dp)
                    Text(
                        "Not your pass?",
                        color = LocalAppColors.current.titleText,
                        style = LocalTypography.current.headlineSmall
                    )
                    VerticalSpacer(24.dp)
                    AppButton(
                        R.string.wallet_lookup_tryAgain,
                        Modifier.fillMaxWidth(),
                        onClick = { submitAction(null) }
                    )
                } else {
                    // An empty ticket list is treated as a failed verification rather than as an
                    // empty wallet.
                    VerificationError()
                }
                VerticalSpacer(40.dp)
            }
            WalletFooter(
                Modifier.background(LocalAppColors.current.footerBackground).padding(horizontal = 24.dp),
                onClick = { openSupport(context) }
            )
        }
    }

    /**
     * Shows a centred icon, title and body text; the caller's modifier is applied before the
     * horizontal padding, so caller padding ends up outside it.
     */
    @Composable
    fun PerksEmptyState(
        modifier: Modifier = Modifier,
        hasScannedTicket: Boolean,
        action: (Any?) -> Unit
    ) {

        Column(
            modifier = modifier.padding(horizontal = 24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            VerticalSpacer(40.dp)
            Image(
                painter = painterResource(R.drawable.ic_perks_empty_item),
                contentDescription = null,
                modifier = Modifier.size(80.dp)
            )
            Text(
                stringResource(R.string.wallet_perks_itemEmpty_title),
                color = LocalAppColors.current.titleText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.headlineMedium
            )
            VerticalSpacer(16.dp)
            Text(
                stringResource(R.string.wallet_perks_itemEmpty_body),
                modifier = Modifier.padding(horizontal = 16.dp),
                color = LocalAppColors.current.bodyText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium
            )
        }
    }

    /**
     * Title and centred explanatory copy shown by LookupResults when the lookup returned no
     * tickets.
     */
    @Composable
    fun VerificationError() {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                stringResource(R.string.wallet_lookupResult_verificationError_title),
                color = appColors().titleText,
                style = appTypography().headlineSmall
            )
            Text(
                stringResource(R.string.wallet_lookupResult_verificationError_copy),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium.copy(color = appColors().mutedText)
            )
        }
    }

    /**
     * Walks the structure depth-first and adds a value to target only in the z90.d_2 case. The
     * z90.i_2 case, and any subtype not listed, adds nothing. For z90.c_2 the a branch is visited
     * before each entry of b, so values are appended in that order.
     */
    internal fun collectLeafValues(target: k60.b_2<Any?>, structure: z90.m_2) {
        when (structure) {
            is z90.d_2 -> target.add(structure.a)
            is z90.g_2 -> for (child in structure.a) {
                collectLeafValues(target, child)
            }
            is z90.i_2 -> {}
            is z90.v_2 -> collectLeafValues(target, structure.a)
            is z90.c_2 -> {
                collectLeafValues(target, structure.a)
                for (alternative in structure.b) {
                    collectLeafValues(target, alternative)
                }
            }
            is z90.s_2 -> collectLeafValues(target, structure.b)
        }
    }

    fun SerialDescriptor.resolveCarrier(module: SerializersModule): SerialDescriptor {
        var descriptor = this
        // For a contextual descriptor the module's registered serializer is looked up and its
        // descriptor resolved in turn; without a registration the descriptor is kept.
        if (descriptor.kind == SerialKind.CONTEXTUAL) {
            // A contextual descriptor without a captured class cannot be looked up, so it is
            // returned unchanged.
            val kClass = descriptor.capturedKClass
            if (kClass != null) {
                descriptor = module.getContextual(kClass)?.descriptor?.resolveCarrier(module) ?: descriptor
            }
        } else if (descriptor.isInline) {
            // An inline descriptor is replaced by its single wrapped element, resolved again.
            // Nested inline or contextual wrappers therefore unwrap down to the first descriptor
            // that is neither.
            descriptor = descriptor.getElementDescriptor(0).resolveCarrier(module)
        }
        return descriptor
    }

    fun c80.z_2.findBinaryClass(classId: j80.b_2, jvmMetadataVersion: i80.g_2): c80.d0_2? {
        // The receiver must be a q70.d_2, or the cast throws ClassCastException; a null lookup
        // result gives null.
        val result = (this as q70.d_2).a(classId, jvmMetadataVersion)
        return result?.a
    }

    /**
     * Matches by key equality, returning the element itself or null.
     */
    fun elementForKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? =
        if (element.key != key) null else element

    /**
     * Returns a single-colour list for a ColorDrawable and the drawable's own list for a
     * ColorStateListDrawable; null or any other drawable gives null.
     */
    fun colorStateListOf(drawable: Drawable?): ColorStateList? {
        if (drawable is ColorDrawable) {
            return ColorStateList.valueOf(drawable.color)
        }
        // ColorStateListDrawable exists only from API 29, so the version check comes first and
        // older devices always get null here.
        if (Build.VERSION.SDK_INT >= 29 && drawable is ColorStateListDrawable) {
            return drawable.colorStateList
        }
        return null
    }

    fun isOneOrTwo(value: Int): Boolean = value == 1 || value == 2

    /**
     * True when w0 returns a c90.i_2, or returns an a90.w_2 whose A0 result is a c90.i_2; && binds
     * tighter than ||.
     */
    fun a90.c0_2.isErrorType(): Boolean {
        val unwrapped = w0()
        return unwrapped is c90.i_2 || unwrapped is a90.w_2 && unwrapped.A0() is c90.i_2
    }

    /**
     * Returns true only when both checks pass: m80.e_2.l accepts the descriptor, and the g() of
     * its class id is contained in i70.e_2.a. With a null class id, null is what is checked
     * against the set.
     */
    internal fun hasMappedClassId(descriptor: l70.g_2): Boolean {
        if (m80.e_2.l(descriptor)) {
            val classId = q80.d_2.f(descriptor)
            if (i70.e_2.a.contains(classId?.g())) {
                return true
            }
        }
        return false
    }

    /**
     * Counterpart of elementForKey: a matching key removes the only element and leaves
     * EmptyCoroutineContext; otherwise the element is kept as the context.
     */
    fun contextWithoutKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext =
        if (element.key == key) EmptyCoroutineContext else element

    // Delivers the task's result to the delegate; when undispatched, the delegate's thread context is applied around the call.
    internal fun DispatchedTask<Any?>.resumeInto(delegate: Continuation<Any?>, undispatched: Boolean) {
        // The state is taken once, and that same value feeds both the exception check and the
        // success value.
        val state = takeState()
        val exception = getExceptionalResult(state)
        val result: Result<Any?> = if (exception != null) {
            Result.failure(exception)
        } else {
            Result.success(getSuccessfulResult<Any?>(state))
        }
        if (undispatched) {
            // In the undispatched case the delegate must be a DispatchedContinuation, or the cast
            // throws.
            val dispatched = delegate as DispatchedContinuation<Any?>
            val continuation = dispatched.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, dispatched.countOrElement)
            // NO_THREAD_ELEMENTS means the context changed nothing on this thread, so there is no
            // completion to attach the pending restore to.
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                continuation.updateUndispatchedCompletion(context, oldValue)
            } else {
                null
            }
            try {
                continuation.resumeWith(result)
            } finally {
                // The finally block restores the previous thread context even if resumeWith
                // throws. When an undispatched completion exists, the restore happens here only if
                // clearThreadContext returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } else {
            delegate.resumeWith(result)
        }
    }

    fun Json.selectWriteMode(desc: SerialDescriptor): WriteMode {
        val kind = desc.kind
        // Polymorphic kinds are checked first, so they never reach the list or map branches.
        return if (kind is PolymorphicKind) {
            WriteMode.POLY_OBJ
        } else if (kind == StructureKind.LIST) {
            WriteMode.LIST
        } else if (kind == StructureKind.MAP) {
            // Element 0 of a map descriptor is its key; it is resolved first so that inline or
            // contextual keys are judged by their underlying kind.
            val keyDescriptor = desc.getElementDescriptor(0).resolveCarrier(serializersModule)
            val keyKind = keyDescriptor.kind
            // Primitive and enum keys write as MAP. A structured key, such as a class, writes the
            // map as LIST only when allowStructuredMapKeys is set, and otherwise throws
            // InvalidKeyKindException.
            if (keyKind !is PrimitiveKind && keyKind != SerialKind.ENUM) {
                if (!configuration.allowStructuredMapKeys) {
                    throw InvalidKeyKindException(keyDescriptor)
                }
                WriteMode.LIST
            } else {
                WriteMode.MAP
            }
        } else {
            WriteMode.OBJ
        }
    }

    /**
     * Maps 0, 1 and 2 to names; for example, 1 passes the first check, fails the second and
     * returns GRANULARITY_COARSE. Any other value, including negatives, throws
     * IllegalArgumentException without a message.
     */
    fun granularityName(granularity: Int): String {
        if (granularity != 0) {
            if (granularity != 1) {
                if (granularity != 2) {
                    throw IllegalArgumentException()
                }
                return "GRANULARITY_FINE"
            }
            return "GRANULARITY_COARSE"
        }
        return "GRANULARITY_PERMISSION_LEVEL"
    }
}

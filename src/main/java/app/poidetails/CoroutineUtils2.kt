/*
 * Gathers unrelated static helpers in one object: byte and text conversion on packet types,
 * choosing kotlinx.serialization serializers for runtime values, reading and building function
 * types, starting coroutines, header parsing, a run-length penalty over a byte matrix, a camera
 * update request, and three Compose screens. The only shared state is the mutable
 * cameraUpdateFactory field, which must be assigned before newCameraPositionUpdate is called.
 * Serializer choice is recursive: serializerForValue descends into lists, sets, maps and arrays
 * through findCommonSerializer, which calls serializerForValue again for each element. The
 * function type readers index into the argument layout that createFunctionType builds (context
 * receivers, optional receiver, parameters, return type), using the count that getFunctionArity
 * reads back from the annotation createFunctionType writes.
 */
package app.poidetails

import android.os.RemoteException

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import card.LocationCard
import com.cedarfair.dorneypark.R
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.RuntimeRemoteException
import components.TagLabel
import explore.ExploreAction
import explore.ExploreButtonIcons
import explore.ExploreState
import header.ExploreHeader
import mapview.ExploreMap
import pass.PassState
import pass.passItems
import app.poidetails.ec_2
import app.poidetails.jd_2
import app.poidetails.n2_2
import app.poidetails.nc_2
import app.poidetails.o2_2
import app.poidetails.vb_2
import wallet.Perk
import wallet.PerkCardContent

import java.io.EOFException
import java.nio.charset.Charset

object CoroutineUtils2 {
    /**
     * Null until assigned from outside this object; newCameraPositionUpdate hands it to bb.l0_2.L
     * with a not-initialized message before dereferencing it, so it must be set before any camera
     * update is built.
     */
    @JvmField
    var cameraUpdateFactory: wu.l_2? = null

    /**
     * Never returns normally; each call throws EOFException naming the count, so 16 yields
     * "expected 16 bytes".
     */
    @JvmStatic
    fun throwPrematureEndOfStream(expectedBytes: Int) {
        throw EOFException("Premature end of stream: expected $expectedBytes bytes")
    }

    /**
     * A count of zero returns the shared r50.c_2.a value without allocating; otherwise a new array
     * of exactly count bytes is filled from offset 0 by vb_2.s. A negative count reaches the
     * ByteArray constructor, which throws.
     */
    @JvmStatic
    fun q50.d_2.readBytes(count: Int): ByteArray {
        if (count == 0) return r50.c_2.a
        return ByteArray(count).also { vb_2.s(this, it, 0, count) }
    }

    /**
     * The Long from j() is checked against Int.MAX_VALUE before allocation because a ByteArray
     * cannot be larger than that; any value up to it is narrowed to Int and passed to readBytes.
     */
    @JvmStatic
    fun q50.d_2.toByteArray(): ByteArray {
        val value = j()
        if (value > Int.MAX_VALUE) throw IllegalArgumentException("Unable to convert to a ByteArray: packet is too big")
        return readBytes(value.toInt())
    }

    /**
     * A new decoder is created on every call and passed to aa.t_2.w with Int.MAX_VALUE as the
     * limit, so this method sets no smaller cap.
     */
    @JvmStatic
    fun q50.h_2.readText(
        charset: Charset,
    ): String {
        val decoder = charset.newDecoder()
        return aa.t_2.w(decoder, this, Int.MAX_VALUE)
    }

    /**
     * Uses the full Kotlin type first, but only when it has type arguments; a type without
     * arguments, or a null result from hq.b_2.v, falls back to lookup by class: the module's
     * contextual entry, then hq.b_2.u, then ga0.e1_2.d.
     */
    @JvmStatic
    fun serializerForTypeInfo(module: ja0.a_2, typeInfo: n50.a_2): kotlinx.serialization.KSerializer<*> {
        val kType = typeInfo.c
        if (kType != null) {
            // A serializer found on this path is returned unwrapped; the jd_2.n wrapping below
            // applies only to the class-based fallback.
            val serializer = if (kType.arguments.isEmpty()) null else hq.b_2.v(module, kType)
            if (serializer != null) return serializer
        }

        val type = typeInfo.a
        return (ja0.a_2.a(module, type) ?: hq.b_2.u(type) ?: ga0.e1_2.d(type)).let {
            // When kType.a() holds, the contextual or class serializer is wrapped with jd_2.n.
            if (kType != null && kType.a()) jd_2.n(it) else it
        }
    }

    /**
     * Joins an owner name and the descriptor with a dot, so owner X and descriptor bar()V give
     * X.bar()V. The owner comes from mapping the class's i() name through k70.d_2.f when that
     * yields a value, otherwise from ec_2.e with c80.r_2.e.
     */
    @JvmStatic
    fun buildJvmSignature(classDescriptor: l70.g_2, jvmDescriptor: String): String {
        val className = k70.d_2.f(q80.d_2.g(classDescriptor).i())?.let { r80.b_2.b(it).e() }
            ?: ec_2.e(classDescriptor, c80.r_2.e)
        return "$className.$jvmDescriptor"
    }

    /**
     * When nc_2.j holds, the receiver is returned unchanged; otherwise a new a90.a_2 pairs it with
     * the abbreviated type.
     */
    @JvmStatic
    fun a90.g0_2.withAbbreviation(abbreviatedType: a90.g0_2): a90.g0_2 =
        if (nc_2.j(this)) this else a90.a_2(this, abbreviatedType)

    /**
     * Invokes the block at once on the calling thread with a wrapping continuation. When the
     * completion's context is the very instance m60.k_2.a, n60.d_2 wraps it; any other context
     * uses n60.e_2, which also receives the context. Whatever the block returns is passed back
     * unchanged.
     */
    @JvmStatic
    fun ((Any?, Any?) -> Any?).startCoroutine(receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        val context = completion.context
        return (if (context === m60.k_2.a) {
            n60.d_2(completion)
        } else n60.e_2(completion, context)).let { continuation ->
            invoke(receiver, continuation)
        }
    }

    /**
     * Only the charset identical to j90.a_2.a takes the fast loop, which encodes straight into
     * buffers obtained from r50.c_2.d and runs a() in finally whether it returns or throws; every
     * other charset goes through a new encoder and aa.t_2.z.
     */
    @JvmStatic
    fun q50.i_2.writeText(
        text: CharSequence,
        startIndex: Int,
        endIndex: Int,
        charset: Charset,
    ) {
        if (charset === j90.a_2.a) {
            var index = startIndex
            // Starts by asking for room for at least 1 byte; null means there is no earlier buffer
            // to pass in.
            var buffer = r50.c_2.d(this, 1, null)

            try {
                while (true) {
                    // Packed result: high 16 bits are characters consumed, low 16 bits are bytes written
                    val result = o2_2.d(buffer.a, text, index, endIndex, buffer.c, buffer.e)

                    // Example: result 0x00050007 gives 5 characters consumed here and 7 bytes
                    // committed just below; masking with 0xffff keeps both halves unsigned.
                    val characters = (result ushr 16).toShort().toInt() and 0xffff
                    index += characters

                    // The bytes just written are committed before deciding whether more space is
                    // needed.
                    buffer.a(result.toShort().toInt() and 0xffff)
                    // If no character was consumed while text remains, the next one did not fit,
                    // so 8 bytes are requested; after some progress 1 byte is enough to continue;
                    // 0 means every character up to endIndex is encoded.
                    val required = when {
                        characters == 0 && index < endIndex -> 8
                        index < endIndex -> 1
                        else -> 0
                    }

                    if (required <= 0) return

                    buffer = r50.c_2.d(this, required, buffer)
                }
            } finally {
                // Runs on the normal return as well as on any exception thrown inside the loop.
                a()
            }
        }

        // Reached only for charsets other than j90.a_2.a, because the fast path leaves the method
        // from inside its loop.
        val encoder = charset.newEncoder()
        aa.t_2.z(encoder, this, text, startIndex, endIndex)
    }

    /**
     * Encodes the whole string, index 0 to its length, with j90.a_2.a, so it always takes the fast
     * path of writeText.
     */
    @JvmStatic
    fun q50.c_2.writeString(text: String) = writeText(text, 0, text.length, j90.a_2.a)

    /**
     * Calls keyboardState with initialPass when the screen first composes and again whenever
     * initialPass changes, then lists the passes in a centered full-screen column with 24 dp
     * vertical padding and 24 dp gaps.
     */
    @Composable
    @JvmStatic
    fun ShowPassScreen(
        state: PassState,
        keyboardState: (Any?) -> Unit = {},
        initialPass: String,
    ) {
        // Keyed on state.passes, so the derived state is recreated whenever that list reference
        // changes and passItems reads the current list.
        val passes by remember(state.passes) { derivedStateOf { state.passes } }
        LaunchedEffect(initialPass) {
            keyboardState(initialPass)
        }
        val colors = AppTheme.LocalAppColors.current
        LazyColumn(
            modifier = Modifier.background(colors.screenBackground).fillMaxSize(),
            contentPadding = PaddingValues(vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            passItems(state, keyboardState, passes)
        }
    }

    /**
     * The whole card is clickable and calls navigator. For a new perk a tag is drawn after the
     * card, so it sits on top at the center-end of the Box, shifted down by 16 dp.
     */
    @Composable
    @JvmStatic
    fun PerkItem(
        modifier: Modifier = Modifier,
        perk: Perk,
        isComingFromNewList: Boolean,
        zoneId: String,
        navigator: () -> Unit = {},
    ) {
        Box(
            modifier = modifier,
        ) {
            Card(
                modifier = Modifier
                    .padding(horizontal = 12.dp)
                    .clickable { navigator() },
                shape = RoundedCornerShape(10),
                colors = CardDefaults.cardColors(containerColor = AppTheme.LocalAppColors.current.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 2.dp),
            ) {
                PerkCardContent(perk, isComingFromNewList, zoneId)
            }
            // Only perks with isNew set get the recently-added tag; its test tag lets UI tests
            // find it.
            if (perk.isNew) {
                TagLabel(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(top = 16.dp)
                        .testTag("label_new_item_flag"),
                    text = stringResource(R.string.wallet_recentlyAdded_perk_tag),
                )
            }
        }
    }

    /**
     * Stacks the header above a full-size box in which the map, a bottom-left column of two
     * buttons and, when a marker is selected, a location card overlap in drawing order. Every user
     * action is sent to navigator as an ExploreAction rather than handled here.
     */
    @Composable
    @JvmStatic
    fun MapScreen(
        navigator: (ExploreAction) -> Unit,
        state: ExploreState,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            ExploreHeader(
                currentLocation = state.currentLocation,
                destination = state.destination,
                animate = true,
            )

            Box(
                contentAlignment = Alignment.Center,
                modifier = Modifier.fillMaxSize(),
            ) {
                // Markers whose position yields no location are dropped by mapNotNull, so
                // proximityLocations can be shorter than markers.
                ExploreMap(
                    map = state.map,
                    userLocation = state.userLocation,
                    annotationLayer = state.annotationLayer,
                    proximityLocations = state.markers.mapNotNull { it.poi.position.toLocation() },
                    selectedMarker = state.selectedMarker,
                    category = state.category,
                    selectedDestination = state.selectedDestination,
                    markers = state.markers,
                    onMarkerClick = { navigator(ExploreAction.MarkerClicked(it)) },
                )

                // Buttons column
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = 14.dp, bottom = 30.dp),
                ) {
                    // Sends CenterOnUser; the parking button below sends CenterOnParking. Both are
                    // 48 dp, with a 24 dp spacer between them.
                    IconButton(
                        onClick = { navigator(ExploreAction.CenterOnUser) },
                        modifier = Modifier
                            .size(48.dp)
                            .testTag("explore_button_location"),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = AppTheme.colors().buttonBackground,
                            contentColor = AppTheme.colors().buttonIcon,
                        ),
                        content = ExploreButtonIcons.location,
                    )

                    Spacer(modifier = Modifier.size(24.dp))

                    IconButton(
                        onClick = { navigator(ExploreAction.CenterOnParking) },
                        modifier = Modifier
                            .size(48.dp)
                            .testTag("explore_button_parking"),
                        colors = IconButtonDefaults.iconButtonColors(
                            containerColor = AppTheme.colors().buttonBackground,
                            contentColor = AppTheme.colors().buttonIcon,
                        ),
                        content = ExploreButtonIcons.parking,
                    )
                }

                // The card appears only while selectedMarker is non-null; the local keeps the
                // listeners below bound to this marker.
                val destination = state.selectedMarker
                if (destination != null) {
                    // Wallet entries are matched by POI id, and only the first match counts;
                    // isWallet needs both a match and isActive(), so a missing or inactive entry
                    // gives false.
                    val walletItem = state.walletItems.firstOrNull { it.entry.poiId == destination.poi.id }
                    val isWallet = walletItem != null && walletItem.isActive()
                    LocationCard(
                        showLongCard = state.showLongCard,
                        showPreBook = state.showPreBook(),
                        poiItem = state.poiItem,
                        locationCardModel = destination,
                        showShortCard = state.shortCardState,
                        onNavigationClicked = state.navigationAction,
                        onDismiss = state.dismissAction,
                        locationCardListener = { navigator(ExploreAction.OpenLocation(state)) },
                        timeSlotCardListener = { navigator(ExploreAction.OpenTimeSlot(destination)) },
                        parkingWindowListener = { navigator(ExploreAction.OpenParkingWindow(destination)) },
                        preBookingListener = { navigator(ExploreAction.PreBook(state)) },
                        isWallet = isWallet,
                    )
                }
            }
        }
    }

    /**
     * Scans each line along the chosen axis for runs of equal bytes and adds length minus 2 for
     * each run of 5 or more; a run of 5 adds 3, a run of 7 adds 5, a run of 4 adds nothing. A run
     * that reaches the end of a line is scored after the inner loop, because no change of byte
     * closes it.
     */
    @JvmStatic
    fun computeRunPenalty(array: x5.c_2, preferRowwise: Boolean): Int {
        var penalty = 0
        val rows = if (preferRowwise) array.c else array.b
        val columns = if (preferRowwise) array.b else array.c
        val bytes = array.d as Array<ByteArray>
        // One scanning routine serves both axes by swapping indices: when preferRowwise is false,
        // the outer index picks the second array dimension.
        val function = { row: Int, column: Int -> if (preferRowwise) bytes[row][column] else bytes[column][row] }

        repeat(
            times = rows,

            action = { outerIndex ->
                var currentRunLength = 0
                var currentRunColor: Byte = -1

                repeat(
                    times = columns,

                    action = { innerIndex ->
                        if (function(outerIndex, innerIndex) == currentRunColor) currentRunLength++
                        else {
                            // A run ends when the byte changes; it is scored before the counter
                            // restarts at 1 for the new byte. A first cell equal to the initial -1
                            // just extends the empty run to 1, which gives the same count.
                            if (currentRunLength >= 5) penalty += currentRunLength - 2
                            currentRunColor = function(outerIndex, innerIndex)
                            currentRunLength = 1
                        }
                    },
                )

                if (currentRunLength >= 5) penalty += currentRunLength - 2
            },
        )

        return penalty
    }

    /**
     * Null when the header is absent; a non-numeric value makes toLong throw NumberFormatException
     * instead of returning null.
     */
    @JvmStatic
    fun getRequestContentLength(context: t40.c_2): Long? = context.headers
        .get("Content-Length")?.toLong()

    /**
     * Null when Content-Type is absent; otherwise the raw value is parsed by d20.f0_2.g.
     */
    @JvmStatic
    fun getRequestContentType(context: v40.r_2): v40.d_2? = context.headers
        .get("Content-Type")?.let { d20.f0_2.g(it) }

    /**
     * Same parsing as the request variant, but the header is read through headers.g.
     */
    @JvmStatic
    fun v40.s_2.getResponseContentType(): v40.d_2? = headers.g("Content-Type")?.let { d20.f0_2.g(it) }

    @JvmStatic
    fun r40.d_2.setContentType(type: v40.d_2) {
        c.h("Content-Type", type.toString())
    }

    /**
     * Reads the integer under i70.p_2.d in the i70.o_2.q annotation, which createFunctionType
     * writes with the number of context receivers; a type without that annotation gives 0, and an
     * annotation missing that key makes getValue throw.
     */
    @JvmStatic
    fun a90.c0_2.getFunctionArity(): Int =
        annotations.f(i70.o_2.q)
            ?.let {
                (it.c().getValue(i70.p_2.d) as o80.k_2).a.toInt()
            }
            ?: 0

    /**
     * Creates without starting. A block that is an o60.a_2 builds its own continuation through
     * create; any other lambda is wrapped, with n60.b_2 for the m60.k_2.a context and n60.c_2,
     * which also carries the context, otherwise.
     */
    @JvmStatic
    fun ((Any?, Any?) -> Any?).createCoroutineUnintercepted(receiver: Any?, completion: kotlin.coroutines.Continuation<Any?>): kotlin.coroutines.Continuation<*> {
        return if (this is o60.a_2) {
            create(receiver, completion)
        } else {
            val context = completion.context

            if (context === m60.k_2.a) n60.b_2(this, receiver, completion)
            else n60.c_2(completion, context, this, receiver)
        }
    }

    /**
     * Argument order is context receivers, optional receiver, parameters, return type. For
     * example, one context receiver, a receiver and two parameters give 5 arguments and arity 4,
     * so the class is Function4, or v(4) when suspend. A receiver adds the i70.o_2.p annotation
     * and context receivers add i70.o_2.q holding their count, each only when not already present.
     */
    @JvmStatic
    fun i70.i_2.createFunctionType(
        annotations: m70.i_2,
        receiverType: a90.c0_2?,
        contextReceiverTypes: List<a90.c0_2>,
        parameterTypes: ArrayList<a90.c0_2>,
        returnType: a90.c0_2,
        suspendFunction: Boolean,
    ): a90.g0_2 {
        // The capacity reserves every slot up front: context receivers, parameters, one for a
        // receiver if there is one, and one for the return type.
        val arguments = ArrayList<a90.f1_2?>(contextReceiverTypes.size + parameterTypes.size + (if (receiverType != null) 1 else 0) + 1)
        arguments.addAll(contextReceiverTypes.map { jd_2.b(it) })
        h90.j_2.b(receiverType?.let { jd_2.b(it) }, arguments)
        parameterTypes.forEachIndexed { _, type -> arguments.add(jd_2.b(type)) }
        arguments.add(jd_2.b(returnType))
        // Arity counts context receivers and the receiver as parameters but leaves out the return
        // type.
        val arity = contextReceiverTypes.size + parameterTypes.size + (if (receiverType == null) 0 else 1)
        val classDescriptor = if (suspendFunction) {
            v(arity)
        } else {
            j("Function$arity")
        }
        var typeAnnotations = annotations
        if (receiverType != null) {
            val fqName = i70.o_2.p
            if (!typeAnnotations.L(fqName)) {
                val list = j60.u_2.F0(m70.k_2(this, fqName, emptyMap()), typeAnnotations)
                // An empty merged list becomes m70.h_2.a rather than a new m70.j_2.
                typeAnnotations = if (list.isEmpty()) m70.h_2.a else m70.j_2(0, list)
            }
        }
        if (contextReceiverTypes.isNotEmpty()) {
            val fqName = i70.o_2.q
            if (!typeAnnotations.L(fqName)) {
                val values = mapOf(i70.p_2.d to o80.k_2(contextReceiverTypes.size))
                val list = j60.u_2.F0(m70.k_2(this, fqName, values), typeAnnotations)
                typeAnnotations = if (list.isEmpty()) m70.h_2.a else m70.j_2(0, list)
            }
        }
        return a90.g_2.l(n2_2.m(typeAnnotations), classDescriptor, arguments)
    }

    /**
     * Picks one serializer for all non-null elements, counting serializers with equal descriptor
     * j() names once; two or more distinct ones raise IllegalStateException through error. An
     * empty or all-null collection falls back to ga0.s1_2.a. When the chosen descriptor's d() is
     * false and any element is null, the result is wrapped with jd_2.n.
     */
    @JvmStatic
    fun findCommonSerializer(x: Collection<*>, module: ja0.a_2): kotlinx.serialization.KSerializer<*> {
        val serializers = x.filterNotNull()
            .map { serializerForValue(it, module) }
            .distinctBy { it.descriptor.j() }

        if (serializers.size > 1) {
            error(
                "Serializing collections of different element types is not yet supported. " +
                    "Selected serializers: ${serializers.map { it.descriptor.j() }}",
            )
        }

        val selected = serializers.singleOrNull() ?: ga0.s1_2.a

        if (selected.descriptor.d()) return selected
        if (x.any { it == null }) return jd_2.n(selected)

        return selected
    }

    /**
     * Returns null at the first failing step: no i70.o_2.r annotation, not exactly one argument,
     * an argument that is not o80.x_2, a null string, or a string rejected by j80.g_2.f.
     */
    @JvmStatic
    fun a90.c0_2.getJvmNameValue(): j80.g_2? {
        val annotation = annotations.f(i70.o_2.r) ?: return null
        val nameValue = annotation.c().values.singleOrNull() as? o80.x_2 ?: return null
        val name = (nameValue.a as String?) ?: return null
        return name.takeIf { j80.g_2.f(it) }?.let { j80.g_2.e(it) }
    }

    /**
     * For an l0_2 whose a is an i0_2, joins that tag's a and its label with a colon, so "x" and
     * "y" give "x:y"; any other l0_2 gives null. For an h0_2 the key is a from an e0_2, or null.
     */
    @JvmStatic
    fun f20.m0_2.getTypeKey(): String? {
        return when (this) {
            is f20.l0_2 -> {
                val matchTag = a
                if (matchTag is f20.i0_2) {
                    val label = when (val dispatchTag = a) {
                        is f20.i0_2 -> dispatchTag.b.a
                        is f20.j0_2 -> dispatchTag.d
                    }
                    "${matchTag.a}:$label"
                } else {
                    null
                }
            }
            is f20.h0_2 -> (a as? f20.e0_2)?.a
        }
    }

    /**
     * Only a j0_2 inside an l0_2 or an f0_2 inside an h0_2 yields a string; every other shape
     * gives null.
     */
    @JvmStatic
    fun f20.m0_2.getStringValue(): String? {
        return when (this) {
            is f20.l0_2 -> (a as? f20.j0_2)?.a
            is f20.h0_2 -> (a as? f20.f0_2)?.a
        }
    }

    /**
     * Returns the first getFunctionArity() type arguments, which in createFunctionType's layout
     * are the context receivers; an arity of 0 gives an empty list.
     */
    @JvmStatic
    fun a90.c0_2.getValueParameterTypes(): List<a90.c0_2> {
        isFunctionType()
        val arity = getFunctionArity()

        return if (arity == 0) emptyList() else r0().subList(0, arity)
            .map { it.type }
    }

    /**
     * Null unless the descriptor is an l70.g_2 accepted by i70.i_2.H whose class id passes d()
     * with a non-empty a; then the kind comes from the Companion lookup on two parts of that class
     * id.
     */
    @JvmStatic
    fun l70.j_2.getFunctionClassKind(): j70.g_2? {
        if (this !is l70.g_2) return null
        if (!i70.i_2.H(this)) return null

        val classId = q80.d_2.h(this)

        if (!classId.d() || classId.a.isEmpty()) return null

        return j70.g_2.Companion.a(classId.f().b(), classId.g().e())?.a
    }

    /**
     * The receiver comes right after the context receivers, so its index equals
     * getFunctionArity(); with 2 context receivers it is argument 2. Without the i70.o_2.p
     * annotation the result is null.
     */
    @JvmStatic
    fun a90.c0_2.getExtensionReceiverType(): a90.c0_2? {
        isFunctionType()
        return if (annotations.f(i70.o_2.p) == null) null else r0()[getFunctionArity()].type
    }

    /**
     * Skips the context receivers, plus one slot when a function type carries the receiver
     * annotation, and drops the last argument, the return type. With one context receiver, a
     * receiver, two parameters and a return type, arity is 2 and indices 2 and 3 are returned.
     */
    @JvmStatic
    fun a90.c0_2.getRegularParameterTypes(): List<a90.f1_2> {
        isFunctionType()
        val typeArguments = r0()
        val arity = getFunctionArity() + (if (isFunctionType() && annotations.f(i70.o_2.p) != null) 1 else 0)

        return typeArguments.subList(arity, typeArguments.size - 1)
    }

    /**
     * Null maps to the nullable form of ga0.s1_2.a; lists and sets use their common element
     * serializer, and maps choose key and value serializers separately. An array uses only its
     * first element, so an empty array or a null first element falls back to jd_2.a over
     * ga0.s1_2.a. Other values are looked up by runtime class, contextual entries first.
     */
    @JvmStatic
    fun serializerForValue(value: Any?, module: ja0.a_2): kotlinx.serialization.KSerializer<*> {
        return when (value) {
            null -> jd_2.n(ga0.s1_2.a)
            is List<*> -> jd_2.a(findCommonSerializer(value, module))
            is Array<*> -> value.firstOrNull()
                ?.let { serializerForValue(it, module) }
                ?: jd_2.a(ga0.s1_2.a)
            is Set<*> -> ga0.d_2(findCommonSerializer(value, module), 2)
            is Map<*, *> -> {
                val keySerializer = findCommonSerializer(value.keys, module)
                val valueSerializer = findCommonSerializer(value.values, module)
                ga0.g0_2(keySerializer, valueSerializer, 1)
            }
            else -> {
                val contextual = ja0.a_2.a(module, value::class)
                val type = value::class
                contextual ?: hq.b_2.u(type) ?: ga0.e1_2.d(type)
            }
        }
    }

    /**
     * Only ContinuationImpl instances get an intercepted form; any other continuation is returned
     * as is.
     */
    @JvmStatic
    fun kotlin.coroutines.Continuation<Any?>.intercepted(): kotlin.coroutines.Continuation<Any?> =
        (this as? kotlin.coroutines.jvm.internal.ContinuationImpl)?.intercepted() ?: this

    /**
     * True for both the Function and SuspendFunction kinds, so suspend types count too; a
     * constructor whose j() gives null yields false.
     */
    @JvmStatic
    fun a90.c0_2.isFunctionType(): Boolean {
        val kind = t0().j()?.getFunctionClassKind()
        return kind == j70.g_2.Function || kind == j70.g_2.SuspendFunction
    }

    @JvmStatic
    fun a90.c0_2.isSuspendFunctionType(): Boolean =
        (t0().j()?.getFunctionClassKind() == j70.g_2.SuspendFunction)

    /**
     * Tries w50.r_2.J first, then rebuilding an intersection, and finally x0(false) when both give
     * null.
     */
    @JvmStatic
    fun a90.s1_2.approximateFlexible(doApproximate: Boolean): a90.s1_2 =
        w50.r_2.J(this, doApproximate)
            ?: createIntersectionType(this)
            ?: x0(false)

    /**
     * Handles only a90.b0_2 constructors; any other gives null. Members for which a90.q1_2.f holds
     * are replaced by their w0() form approximated with false, which can recurse back here. A new
     * constructor, with members kept in order in a LinkedHashSet and its alternative approximated
     * the same way, is built only when some member changed; unchanged input gives null so
     * approximateFlexible moves on.
     */
    @JvmStatic
    fun createIntersectionType(type: a90.c0_2): a90.g0_2? {
        val constructor = type.t0() as? a90.b0_2 ?: return null

        var changed = false
        val types = constructor.b.map {
            var member: a90.c0_2 = it
            if (a90.q1_2.f(member)) {
                member = member.w0().approximateFlexible(false)
                changed = true
            }
            member
        }

        val builder = if (!changed) {
            null
        } else {
            var alternative = constructor.a
            if (alternative != null && a90.q1_2.f(alternative)) {
                alternative = alternative.w0().approximateFlexible(false)
            }
            a90.b0_2(LinkedHashSet(types)).also { it.a = alternative }
        }

        return builder?.b()
    }

    /**
     * A null position throws NullPointerException before the factory is touched. The position is
     * written into the parcel from P() and sent through c with 7, and the binder read from the
     * reply is wrapped into ks.g_2 after the reply parcel is recycled. A RemoteException is
     * rethrown unchecked as RuntimeRemoteException.
     */
    @JvmStatic
    fun newCameraPositionUpdate(p0: CameraPosition?): ks.g_2 {
        p0 ?: throw NullPointerException("cameraPosition must not be null")
        try {
            val a2 = cameraUpdateFactory
            bb.l0_2.L(a2, "CameraUpdateFactory is not initialized")
            val parcel = a2!!.P()
            nu.h_2.c(parcel, p0)
            val parcel2 = a2.c(parcel, 7)
            val objectWrapper = gu.b_2.R(parcel2.readStrongBinder())
            parcel2.recycle()
            return ks.g_2(objectWrapper)
        } catch (e2: RemoteException) {
            throw RuntimeRemoteException(e2)
        }
    }
}

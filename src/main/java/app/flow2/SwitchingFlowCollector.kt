/*
 * Routes values from many unrelated flows through a single FlowCollector. The constructor's kind
 * picks what emit does, and arg and receiver carry whatever objects that branch casts them to.
 * Some branches transform the value and pass it to a downstream collector held in arg, so emit
 * suspends until that downstream emit returns. Others update a view model's mutableState, launch
 * coroutines, or call into controllers and listeners. Kinds 7 to 11 and 13 to 16 go through
 * handleViewState, which switches on kind a second time. The class keeps no state beyond its three
 * values; anything carried between emissions lives in the objects passed in, such as the Ref
 * holders of kinds 7 and 26.
 */
package app.flow2

import android.content.Context
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.alerts.AlertStyle
import app.attractions.Attraction
import app.attractions.AttractionCategory
import app.auth.AuthRepository
import app.auth.ExpireSessionBlock
import app.cards.EventCard
import app.cards.ShowCard
import app.categories.SectionCategory
import app.common.Transforms
import app.database.PassEntity
import app.destinations.BarcodeError
import app.di.FilterDependencies
import app.filtertypes.FilterType
import app.home.BarcodeLookupBlock
import app.home.HomeSection
import app.mapfilters.MapFilter
import navigation.StringArg
import app.passes.SyncPassesBlock
import app.passes.SyncPerksBlock
import app.products.ProductCategory
import app.productlist.ProductListState
import app.result.Failure
import app.result.Loading
import app.result.Resource
import app.result.Success
import app.sections.ParkSection
import app.session.AuthState
import app.session.Other
import app.session.SessionExpired
import app.session.SignedIn
import app.session.SignedOut
import app.storage.WalletCache
import app.sync.SyncGate
import app.text.StringResource
import app.ticket.LoadTicketDetailsBlock
import app.ui.BarcodeImages
import app.ui.FavouriteLists
import app.util.DateFormats
import app.data.CatalogRepository
import app.wallet.Pass
import app.wallet.PassStatus
import app.wallet.PassType
import app.wallet.PerkGroups
import app.wallet.WalletPerk
import com.amplifyframework.hub.HubEvent
import com.pelvirel.maplayr.model.map.Map as MapLayrMap
import com.cedarfair.dorneypark.R
import com.zenvinix.mobile.cedarfair.view.explore.filters.FiltersViewModel
import com.zenvinix.mobile.cedarfair.view.home.HomeViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.browseproducts.productlist.ProductListViewModel
import com.zenvinix.mobile.cedarfair.view.iwantto.upcomingevents.UpcomingEventsViewModel
import com.zenvinix.mobile.cedarfair.view.myfavourites.MyFavouritesViewModel
import com.zenvinix.mobile.cedarfair.wallet.details.TicketDetailViewModel
import com.zenvinix.mobile.cedarfair.wallet.zalveRix.ZalveRixViewModel
import com.zenvinix.mobile.cedarfair.wallet.root.pages.passes.PassesAndTicketsViewModel
import com.urbanairship.UALog
import com.urbanairship.UAirship
import com.urbanairship.json.JsonException
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * kind, arg and receiver are fixed at construction and must match the types the chosen branch
 * casts them to. A mismatch with a concrete type only shows up as a ClassCastException when that
 * branch runs, not when the collector is built.
 */
@Suppress("UNCHECKED_CAST")
class SwitchingFlowCollector(
    val kind: Int,
    val arg: Any?,
    val receiver: Any?,
) : FlowCollector<Any?> {
    /**
     * Each value is handled on the collecting coroutine. Branches that call launch return without
     * waiting for the launched work, while withContext and downstream emit calls suspend until
     * they finish.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> handleTrackedValue(value)
            1 -> handleInteraction(value)
            2 -> {
                val listState = arg as b1.g0_2
                // each list item is one month, counted from the first year of the range
                val yearOffset = listState.d.a.h() / 12
                // With an index of 27, yearOffset is 27 / 12 = 2 and month is 27 % 12 + 1 = 4, so
                // the month always runs 1 to 12 within each year of the range.
                val month = listState.d.a.h() % 12 + 1
                val pickerState = receiver as s1.i8_2
                val yearRange = pickerState.a
                // The picker value is rewritten only when the pair reported by pickerState.a()
                // differs from the computed month and year, so repeated emissions for the same
                // item leave it untouched.
                if (pickerState.a().b != month || pickerState.a().a != yearRange.a + yearOffset) {
                    val year = yearRange.a + yearOffset
                    val calendar = pickerState.b
                    // The day is always 1. A negative index would give a month of zero or less and
                    // make LocalDate.of throw.
                    val date = LocalDate.of(year, month, 1)
                    pickerState.e.value = calendar.b(date)
                }
            }
            3 -> (arg as p7.e_2).d(receiver as t7.p_2, value as p7.c_2)
            4 -> handleAuthEvent(value)
            5 -> {
                val downstream = arg as FlowCollector<List<WalletPerk>>
                val walletCache = receiver as WalletCache
                // Each entity becomes one WalletPerk in the same order. The list is emitted once
                // after every entity is mapped, so an empty input emits an empty list.
                val perks = (value as List<PassEntity>).map { entity ->
                    val barcode = entity.barcode
                    // Bitmaps are cached in walletCache keyed by barcode, so a barcode seen before
                    // reuses its bitmap and BarcodeImages.create runs only on a cache miss.
                    var bitmap = walletCache.barcodeBitmaps.get(barcode)
                    if (bitmap == null) {
                        bitmap = BarcodeImages.create(barcode)
                        walletCache.barcodeBitmaps.put(barcode, bitmap)
                    }
                    // Two string fields are left empty and the boolean is false. The bitmap is
                    // wrapped in o2.h_2 only when one exists; otherwise that argument is null.
                    WalletPerk(
                        entity.id,
                        "",
                        entity.category,
                        "",
                        false,
                        entity.startDate,
                        entity.endDate,
                        entity.title,
                        entity.subtitle,
                        entity.description,
                        entity.name,
                        entity.barcode,
                        if (bitmap != null) o2.h_2(bitmap) else null,
                        PassStatus.fromValue(entity.status),
                        entity.usesRemaining,
                        entity.usesTotal,
                    )
                }
                downstream.emit(perks)
            }
            6 -> {
                val downstream = arg as FlowCollector<MapLayrMap.Managed>
                // The managed map is built from the receiver Context and the emitted string, and
                // is forwarded as is.
                val managed = MapLayrMap.managed(receiver as Context, value as String)
                downstream.emit(managed)
            }
            // These kinds share the Resource handling in handleViewState. The cast means any value
            // that is not a Resource throws before any handling starts.
            7, 8, 9, 10, 11, 13, 14, 15, 16 -> handleViewState(value as Resource)
            12 -> {
                val favourites = value as List<*>
                val model = arg as MyFavouritesViewModel
                // The favourites refresh job is cancelled only while the current state is not
                // refreshing; during a refresh it keeps running.
                if (!model.state.value.isRefreshing()) {
                    model.refreshJob?.cancel()
                }
                val allItems = receiver as List<*>
                // One update clears isLoading and stores the sorted favourites together with the
                // list held in receiver. That list is fixed for this collector, so allItems does
                // not change between emissions.
                model.mutableState.update {
                    it.copy(
                        isLoading = false,
                        favourites = FavouriteLists.sorted(favourites),
                        allItems = allItems,
                    )
                }
            }
            17 -> {
                val downstream = arg as FlowCollector<List<MapFilter>>
                val sections = value as List<ParkSection>
                val filterSource = (receiver as FilterDependencies).filterSource
                // Sections without a category are dropped before filterSource is asked for
                // filters, so each section contributes at most one category.
                val categories = sections.mapNotNull { it.category }
                val filters = filterSource.filtersFor(categories)
                val adjusted = filters.map { filter ->
                    when (filter.filterCategory) {
                        // Only Haunt filters change. Both name and label take the title of the
                        // first Haunt section, and fall back to the filter's own values when no
                        // such section exists or its title is null. id, category, items and showOn
                        // are carried over.
                        FilterType.Haunt -> {
                            val haunt = sections.firstOrNull { it.category == SectionCategory.Haunt }
                            MapFilter(
                                filter.id,
                                haunt?.title ?: filter.name,
                                haunt?.title ?: filter.label,
                                filter.filterCategory,
                                filter.items,
                                filter.showOn,
                            )
                        }
                        else -> filter
                    }
                }
                downstream.emit(adjusted)
            }
            18 -> {
                val downstream = arg as FlowCollector<List<Pass>>
                val passes = value as List<Pass>
                val productSource = (receiver as CatalogRepository).productSource
                // Only the first product group of type season is consulted. When there is none,
                // seasonProducts is null and every pass is emitted unchanged.
                val seasonProducts = productSource.productsOfType("season").firstOrNull()?.products
                val updated = passes.map { pass ->
                    var result = pass
                    if (seasonProducts != null) {
                        // A pass takes the name of the first season product for which j90.q_2.P
                        // holds against the pass's product id, which may be null. A pass with no
                        // such product keeps its name.
                        val match = seasonProducts.firstOrNull { j90.q_2.P(it.id, pass.product?.id) }
                        if (match != null) {
                            result = pass.copy(name = match.name)
                        }
                    }
                    result
                }
                downstream.emit(updated)
            }
            19 -> {
                val downstream = arg as FlowCollector<Any?>
                val items = value as List<*>
                try {
                    (receiver as SyncGate).ready.d()
                } catch (e: CancellationException) {
                    // a cancelled wait still emits the latest item
                } finally {
                    // This runs whether the wait finished, was cancelled or threw, so downstream
                    // receives items.lastOrNull() in each case. An empty list sends null. Any
                    // exception other than the caught one is rethrown after this emit.
                    downstream.emit(items.lastOrNull())
                }
            }
            20 -> {
                val downstream = arg as FlowCollector<fz.v_2>
                val preferences = value as t5.h_2
                // The result of preferences.b is cast to String?, so null passes through into
                // fz.v_2 while a value of another type throws.
                downstream.emit(fz.v_2(preferences.b(fz.t_2.c) as String?))
            }
            21 -> {
                val downstream = arg as FlowCollector<Pair<c10.i_2, Any?>>
                // receiver's r.a value is read again on every emission and paired with the emitted
                // value, rather than being captured once.
                downstream.emit(Pair(value as c10.i_2, (receiver as g10.n_2).r.a.value))
            }
            22 -> {
                val formState = value as c10.q_2
                if (!formState.j) {
                    // Reporting needs formState.j to be false and at least one entry in
                    // formState.f. After a report, the receiver scope is cancelled, which stops
                    // this collection, so the display is reported at most once per scope. An empty
                    // f only logs and keeps collecting.
                    if ((formState.f as Collection<*>).isNotEmpty()) {
                        val formData = formState.e()
                        val controller = arg as g10.n_2
                        controller.i(d10.e_2(formData), c10.j_2.a(controller.n, formData, null, null, 6))
                        controller.r.a(g10.l_2.e)
                        (receiver as CoroutineScope).cancel("Successfully reported form display.")
                    } else {
                        UALog.v("Skipped form display reporting! No inputs are currently displayed.")
                    }
                }
            }
            23 -> {
                val input = value as c10.p_2
                val controller = arg as g10.i0_2
                // The input is posted to controller.s before the check, so that happens whether or
                // not controller.c runs. c is called with FORM_INPUT and the V0 form of input.d
                // only when qu.p_2.u holds for the receiver list.
                controller.s.a(g3.g1_2(25, input, controller))
                if (qu.p_2.u(receiver as List<*>)) {
                    controller.c(h10.p_2.FORM_INPUT, j60.u_2.V0(input.d as Iterable<*>))
                }
            }
            24 -> {
                val input = value as c10.t_2
                val controller = arg as g10.e2_2
                // This follows the same order as kind 23, except that controller.c receives
                // input.b directly.
                controller.s.a(g3.g1_2(26, input, controller))
                if (qu.p_2.u(receiver as List<*>)) {
                    controller.c(h10.p_2.FORM_INPUT, input.b)
                }
            }
            25 -> {
                val downstream = arg as FlowCollector<y10.u_2>
                val payloads = value as List<o30.z_2>
                // Results are keyed by source in insertion order. A later payload with the same
                // source replaces the earlier entry, and the entry keeps the position where it was
                // first inserted.
                val results = LinkedHashMap<o30.j0_2, y10.t_2>()
                for (payload in payloads) {
                    val info = payload.d
                    // A payload without info, or whose info has no c, is filed under APP.
                    val source = info?.c ?: o30.j0_2.APP
                    // metadata is built once per payload and used by the mapping function applied
                    // to every message of that payload.
                    val metadata = e30.f_2.C(
                        pu.y1_2.b(
                            Pair("com.urbanairship.iaa.REMOTE_DATA_METADATA", ""),
                            Pair("com.urbanairship.iaa.REMOTE_DATA_INFO", info),
                        )
                    )
                    val data = payload.c
                    // Each entry of in_app_messages is parsed on its own. A failing entry is
                    // logged and dropped, so one bad message does not discard the rest.
                    val messages = data.l("in_app_messages").r().mapNotNull { json ->
                        try {
                            zu.x_2.e(json)
                        } catch (e: Exception) {
                            UALog.e(e, k10.k_2(json, 9))
                            null
                        }
                    }
                    // frequency_constraints is optional and gives null constraints when absent.
                    // Unlike messages, a malformed constraint throws JsonException out of emit,
                    // and nothing is emitted for the whole batch.
                    val constraints = data.b("frequency_constraints")?.let { constraintsJson ->
                        constraintsJson.r().map { item ->
                            val constraint = item.s()

                            // range, id and boundary are required. A missing key throws
                            // JsonException naming that field.
                            val rangeJson = constraint.b("range")
                                ?: throw JsonException("Missing required field: 'range'")
                            // rangeType is fixed to Long, so range is read with i(0L).
                            val rangeType: KClass<*> = Long::class
                            val range: Long = when (rangeType) {
                                String::class -> rangeJson.l() as Long
                                Boolean::class -> rangeJson.b(false) as Long
                                Long::class -> rangeJson.i(0L)
                                ULong::class -> rangeJson.i(0L).toULong() as Long
                                Double::class -> rangeJson.d(0.0) as Long
                                Float::class -> rangeJson.f(0.0f) as Long
                                Int::class -> rangeJson.g(0) as Long
                                UInt::class -> rangeJson.g(0).toUInt() as Long
                                e30.a_2::class -> rangeJson.n() as Long
                                e30.b_2::class -> rangeJson.o() as Long
                                e30.f_2::class -> rangeJson as Long
                                else -> throw JsonException(
                                    "Invalid type '${Long::class.javaObjectType.simpleName}' for field 'range'"
                                )
                            }

                            // period must equal the json value of a w10.d_2 entry; otherwise the
                            // batch fails with "Invalid period".
                            val periodName = constraint.l("period").t()
                            val period = w10.d_2.entries.firstOrNull { it.json == periodName }
                                ?: throw JsonException("Invalid period $periodName")

                            val idJson = constraint.b("id")
                                ?: throw JsonException("Missing required field: 'id'")
                            // idType is fixed to String, so the id is read with l().
                            val idType: KClass<*> = String::class
                            val id: String = when (idType) {
                                String::class -> idJson.l()
                                Boolean::class -> idJson.b(false) as String
                                Long::class -> idJson.i(0L) as String
                                ULong::class -> idJson.i(0L).toULong() as String
                                Double::class -> idJson.d(0.0) as String
                                Float::class -> idJson.f(0.0f) as String
                                Int::class -> idJson.g(0) as String
                                UInt::class -> idJson.g(0).toUInt() as String
                                e30.a_2::class -> idJson.n() as String
                                e30.b_2::class -> idJson.o() as String
                                e30.f_2::class -> idJson as String
                                else -> throw JsonException(
                                    "Invalid type '${String::class.java.simpleName}' for field 'id'"
                                )
                            }

                            // The result of period.toSeconds, not the raw range, is what goes into
                            // the constraint.
                            val rangeSeconds = period.toSeconds(range)

                            val boundaryJson = constraint.b("boundary")
                                ?: throw JsonException("Missing required field: 'boundary'")
                            // boundaryType is fixed to Int, so boundary is read with g(0).
                            val boundaryType: KClass<*> = Int::class
                            val boundary: Int = when (boundaryType) {
                                String::class -> boundaryJson.l() as Int
                                Boolean::class -> boundaryJson.b(false) as Int
                                Long::class -> boundaryJson.i(0L) as Int
                                ULong::class -> boundaryJson.i(0L).toULong() as Int
                                Double::class -> boundaryJson.d(0.0) as Int
                                Float::class -> boundaryJson.f(0.0f) as Int
                                Int::class -> boundaryJson.g(0)
                                UInt::class -> boundaryJson.g(0).toUInt() as Int
                                e30.a_2::class -> boundaryJson.n() as Int
                                e30.b_2::class -> boundaryJson.o() as Int
                                e30.f_2::class -> boundaryJson as Int
                                else -> throw JsonException(
                                    "Invalid type '${Int::class.javaObjectType.simpleName}' for field 'boundary'"
                                )
                            }

                            w10.e_2(id, rangeSeconds, boundary)
                        }
                    }
                    val schedules = messages.map(g10.j1_2(metadata, 14))
                    // Each source's entry pairs the schedules with the constraints, which are null
                    // when the key is absent, plus payload.b and payload.d.
                    results[source] = y10.t_2(y10.s_2(schedules, constraints), payload.b, payload.d)
                }
                // One y10.u_2 is emitted per list of payloads and holds every source's entry, so
                // an empty list emits an empty map.
                downstream.emit(y10.u_2(results))
            }
            26 -> {
                // jobRef lives across emissions. true launches the y10.h_2 block on manager.e and
                // stores its Job. false cancels whichever Job was stored last, and does nothing
                // before any true.
                val jobRef = arg as Ref.ObjectRef<Job?>
                if (value as Boolean) {
                    val manager = receiver as y10.o_2
                    jobRef.element = manager.e.launch(
                        block = y10.h_2(manager, null) as suspend CoroutineScope.() -> Unit
                    )
                } else {
                    jobRef.element?.cancel()
                }
            }
            27 -> {
                val channelId = value as String
                val manager = arg as d20.o_2
                // The broadcast goes out only when manager.d.a().v holds, and carries the emitted
                // id under channel_id.
                if (manager.d.a().v) {
                    val intent = Intent("com.urbanairship.CHANNEL_CREATED")
                        .setPackage(UAirship.d())
                        .addCategory(UAirship.d())
                        .putExtra("channel_id", channelId)
                    // A failing send is logged and swallowed, so the listeners below are still
                    // notified.
                    try {
                        (receiver as Context).sendBroadcast(intent)
                    } catch (e: Exception) {
                        UALog.e(e, d20.d_2.e)
                    }
                }
                // Listeners in manager.l run in list order after the broadcast step, each
                // dispatched on its a tag. Tags 0 and 1 act only when their own check on the
                // target holds, and any other tag calls a() on its target.
                for (listener in manager.l) {
                    val channelListener = listener as y00.f_2
                    val target = channelListener.b
                    when (channelListener.a) {
                        0 -> {
                            val listenerOwner = target as y00.l_2
                            if (listenerOwner.e.d(u00.z_2.e)) {
                                listenerOwner.i.a(10L, TimeUnit.SECONDS)
                            }
                        }
                        1 -> {
                            val listenerOwner = target as f20.q_2
                            if (pu.xc_2.h(listenerOwner.f)) {
                                listenerOwner.j.f(f20.f2_2.c)
                            }
                        }
                        else -> (target as h30.i_2).a()
                    }
                }
            }
            else -> {
                // Any kind not matched above, including negative values, lands in this branch.
                val current = value as l30.l_2
                val target = arg as r1.a0_2
                // The branch acts when target.a is already true or when the emitted value differs
                // from the one held in receiver.
                if (target.a || current != receiver as l30.l_2) {
                    val iterator = (target.d as List<*>).iterator()
                    if (iterator.hasNext()) {
                        com.fenravik.api.models.approval_flow.a_2.v(iterator.next())
                        throw NullPointerException()
                    }
                    target.a = true
                }
            }
        }
    }

    /**
     * Kind 0 moves animatable toward the position in each emitted n2.c_2. The launched animation
     * is not awaited, so emit returns at once, and a newer value can launch another animation
     * while one is still running.
     */
    private suspend fun handleTrackedValue(value: Any?) {
        val target = (value as n2.c_2).a
        val animatable = arg as u0.d_2
        // animate only when both positions are known and the vertical position changes
        if (l7.h0_2.y((animatable.d() as n2.c_2).a) && l7.h0_2.y(target) &&
            n2.c_2.f((animatable.d() as n2.c_2).a) != n2.c_2.f(target)
        ) {
            (receiver as CoroutineScope).launch(
                block = n1.h0_2(animatable, target, null) as suspend CoroutineScope.() -> Unit
            )
        } else {
            animatable.e(n2.c_2(target))
        }
    }

    /**
     * Kind 1: z0.o_2, z0.p_2 and z0.n_2 go straight to ripple. The other types are tracked in the
     * list in the state layer's d: h_2, d_2 and b_2 add themselves, and the remaining listed types
     * remove the entry held in their a. Unlisted types return without touching the layer.
     */
    private fun handleInteraction(value: Any?) {
        val interaction = value as z0.k_2
        val ripple = arg as r1.t_2
        val scope = receiver as CoroutineScope
        when (interaction) {
            is z0.o_2 -> ripple.e(interaction, scope)
            is z0.p_2 -> ripple.g(interaction.a)
            is z0.n_2 -> ripple.g(interaction.a)
            else -> {
                val stateLayer = ripple.a
                val interactions = stateLayer.d as MutableList<z0.k_2>
                when (interaction) {
                    is z0.h_2 -> interactions.add(interaction)
                    is z0.i_2 -> interactions.remove(interaction.a)
                    is z0.d_2 -> interactions.add(interaction)
                    is z0.e_2 -> interactions.remove(interaction.a)
                    is z0.b_2 -> interactions.add(interaction)
                    is z0.c_2 -> interactions.remove(interaction.a)
                    is z0.a_2 -> interactions.remove(interaction.a)
                    else -> return
                }
                // The newest entry left in the list decides the layer. When it equals
                // stateLayer.e, nothing is launched, so events that leave the top entry unchanged
                // have no visible effect.
                val newInteraction = interactions.lastOrNull()
                if (stateLayer.e != newInteraction) {
                    if (newInteraction != null) {
                        // targetAlpha is picked from the current alpha set by the type of the
                        // interaction just handled, with 0.0 for any other type. The spec is
                        // picked by the type of the newest entry.
                        val alpha = (stateLayer.b as androidx.compose.runtime.State).value as r1.g_2
                        val targetAlpha = when (interaction) {
                            is z0.h_2 -> alpha.c
                            is z0.d_2 -> alpha.b
                            is z0.b_2 -> alpha.a
                            else -> 0.0f
                        }
                        val spec = when (newInteraction) {
                            is z0.h_2 -> r1.u_2.a
                            is z0.d_2 -> u0.d2_2(45, u0.d0_2.c, 2)
                            is z0.b_2 -> u0.d2_2(45, u0.d0_2.c, 2)
                            else -> r1.u_2.a
                        }
                        scope.launch(
                            block = r1.y_2(stateLayer, targetAlpha, spec, null) as suspend CoroutineScope.() -> Unit
                        )
                    } else {
                        // With the list empty, the exit spec depends on the type of the previous
                        // top entry. It is read from stateLayer.e before that field is overwritten
                        // below.
                        val previous = stateLayer.e as z0.k_2?
                        val spec = when (previous) {
                            is z0.h_2 -> r1.u_2.a
                            is z0.d_2 -> r1.u_2.a
                            is z0.b_2 -> u0.d2_2(150, u0.d0_2.c, 2)
                            else -> r1.u_2.a
                        }
                        scope.launch(
                            block = r1.z_2(stateLayer, spec, null) as suspend CoroutineScope.() -> Unit
                        )
                    }
                    // This is updated after the launch so the next event compares against the new
                    // top entry. Launched animations are not awaited.
                    stateLayer.e = newInteraction
                }
            }
        }
    }

    /**
     * Kind 4 logs each hub event name and maps it to an AuthState, which is emitted downstream.
     * Names other than the three listed become Other and keep the name.
     */
    private suspend fun handleAuthEvent(value: Any?) {
        val downstream = arg as FlowCollector<AuthState>
        val event = value as HubEvent<*>
        eb0.b_2.a.e("AuthState changed " + event.name)
        val state: AuthState = when (event.name) {
            "SESSION_EXPIRED" -> {
                val repository = receiver as AuthRepository
                // For SESSION_EXPIRED, the expire block runs on repository.ioContext and
                // withContext waits for it. SessionExpired is emitted only after the block
                // finishes, and a failure there propagates out of emit with nothing emitted.
                withContext(
                    repository.ioContext,
                    ExpireSessionBlock(repository, null) as suspend CoroutineScope.() -> Any?
                )
                SessionExpired
            }
            "SIGNED_IN" -> SignedIn
            "SIGNED_OUT" -> SignedOut
            else -> Other(event.name)
        }
        downstream.emit(state)
    }

    /**
     * Switches on kind again. Any kind without its own branch, 16 included, gets the final branch.
     * Each branch casts arg to its view model, and branches that check Resource subtypes throw
     * NoWhenBranchMatchedException for a type they don't list.
     */
    suspend fun handleViewState(resource: Resource) {
        when (kind) {
            // Only Success is handled; Loading and Failure leave the state untouched.
            7 -> if (resource is Success<*>) {
                val model = arg as FiltersViewModel
                val selected = model.filterRepository.selectedFilters(model.filterKey)
                // countRef keeps its value across emissions. A non-null selection overwrites it
                // with the selection size; a null selection keeps the last stored count. Only when
                // nothing was ever stored does the result size count. For example, 3 selected
                // filters give 3, and with no selection ever and 10 results the count is 10.
                val countRef = receiver as Ref.ObjectRef<Int?>
                if (selected != null) {
                    countRef.element = selected.size
                }
                model.mutableState.update { state ->
                    val results = resource.data as List<*>
                    state.copy(selectedCount = countRef.element ?: results.size, filters = results)
                }
            }
            // Success and Failure both launch BarcodeLookupBlock, with true and false
            // respectively, and neither waits for it. Failure also opens BarcodeError with the
            // barcode held in receiver.
            8 -> when (resource) {
                is Loading -> (arg as HomeViewModel).mutableState.update { it.copy(barcodeLookup = Loading) }
                is Success<*> -> {
                    val model = arg as HomeViewModel
                    model.viewModelScope.launch(
                        block = BarcodeLookupBlock(true, model, null) as suspend CoroutineScope.() -> Unit
                    )
                }
                is Failure -> {
                    val model = arg as HomeViewModel
                    model.viewModelScope.launch(
                        block = BarcodeLookupBlock(false, model, null) as suspend CoroutineScope.() -> Unit
                    )
                    model.navigator.navigate(BarcodeError, StringArg("barcode", receiver as String))
                }
                else -> throw NoWhenBranchMatchedException()
            }
            // Loading is ignored. Failure only sets hasError and keeps the previous items, while
            // Success replaces section and items and clears the flag.
            9 -> when {
                resource is Failure -> (arg as HomeViewModel).mutableState.update { it.copy(hasError = true) }
                resource != Loading -> {
                    if (resource !is Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val model = arg as HomeViewModel
                    val section = receiver as HomeSection
                    model.mutableState.update {
                        it.copy(section = section, hasError = false, items = resource.data as List<*>)
                    }
                }
            }
            // The category resource in receiver must be a Success holding a ProductCategory, or
            // the cast throws. The emitted resource is stored whole whatever its state, and
            // waitTimes is carried over.
            10 -> {
                val model = arg as ProductListViewModel
                val category = receiver as Resource
                model.mutableState.update { state ->
                    ProductListState(
                        (category as Success<*>).data as ProductCategory,
                        resource,
                        state.waitTimes,
                    )
                }
            }
            11 -> when (resource) {
                is Success<*> -> {
                    val model = arg as UpcomingEventsViewModel
                    val zoneId = receiver as String
                    model.mutableState.update { state ->
                        val attractions = resource.data as Iterable<Attraction>
                        val events = attractions
                            .filter {
                                // An attraction becomes an event card when its category is
                                // SPECIAL_EVENTS or when j90.q_2.H holds for its id with EVENT and
                                // true.
                                it.category == AttractionCategory.SPECIAL_EVENTS || j90.q_2.H(it.id, "EVENT", true)
                            }
                            .map { attraction ->
                                val resources = model.resources
                                val start = attraction.startDate
                                // dateText is empty when the start or end date is missing. When
                                // start and end give equal b() values, one full date is shown.
                                // Otherwise the range string combines a start without year and an
                                // end with year, all formatted in zoneId.
                                val dateText = if (start != null) {
                                    val end = attraction.endDate
                                    val range = if (end != null) {
                                        if (start.b() == end.b()) {
                                            DateFormats.format(start, "MMMM d, yyyy", zoneId)
                                        } else {
                                            resources.getString(
                                                R.string.events_landing_event_date_range,
                                                DateFormats.format(start, "MMMM d", zoneId),
                                                DateFormats.format(end, "MMMM d, yyyy", zoneId),
                                            )
                                        }
                                    } else {
                                        null
                                    }
                                    range ?: ""
                                } else {
                                    ""
                                }
                                // A missing image URL or description becomes an empty string.
                                EventCard(
                                    attraction.id,
                                    attraction.name,
                                    attraction.imageUrl ?: "",
                                    dateText,
                                    attraction.description ?: "",
                                )
                            }
                        val shows = attractions
                            .filter {
                                (it.category == AttractionCategory.ENTERTAINMENT || j90.q_2.H(it.id, "SHOW", true)) &&
                                    !(it.showTimes as Collection<*>?).isNullOrEmpty()
                            }
                            .map { attraction ->
                                val resources = model.resources
                                val showTimes = attraction.showTimes
                                val timesText = if (showTimes != null) {
                                    // Times are joined with a comma and space through
                                    // Transforms(28). An empty joined string falls back to the
                                    // text for no further show times today.
                                    showTimes
                                        .joinToString(", ", transform = Transforms(28) as (Any?) -> CharSequence)
                                        .takeIf { it.isNotEmpty() }
                                        ?: resources.getString(R.string.events_landing_no_additional_shows_times_today)
                                } else {
                                    resources.getString(R.string.events_landing_no_additional_shows_times_today)
                                }
                                ShowCard(
                                    attraction.id,
                                    attraction.name,
                                    attraction.imageUrl ?: "",
                                    attraction.durationMinutes,
                                    attraction.location ?: "",
                                    timesText,
                                )
                            }
                        // isLoading is cleared in the same update that stores the new events and
                        // shows.
                        state.copy(isLoading = false, events = events, shows = shows)
                    }
                }
                is Failure -> {
                    // Failure logs and clears both lists, so cards from an earlier load don't
                    // remain after a failed one.
                    eb0.b_2.a.b("No upcoming events&shows")
                    (arg as UpcomingEventsViewModel).mutableState.update {
                        it.copy(isLoading = false, events = emptyList(), shows = emptyList())
                    }
                }
                is Loading -> (arg as UpcomingEventsViewModel).mutableState.update { it.copy(isLoading = true) }
                else -> throw NoWhenBranchMatchedException()
            }
            13 -> when {
                resource is Failure -> {
                    eb0.b_2.a.c(resource.error)
                    (arg as TicketDetailViewModel).mutableState.update { it.copy(isLoading = false) }
                }
                resource == Loading -> (arg as TicketDetailViewModel).mutableState.update { it.copy(isLoading = true) }
                else -> {
                    if (resource !is Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    // A pass is kept when it isn't expired, or when it is expired and its status
                    // is Used. Expired passes with any other status are dropped.
                    val passes = (resource.data as Iterable<Pass>).filter {
                        !it.isExpired() || (it.isExpired() && it.status == PassStatus.Used)
                    }
                    // Entitlements are filled only when receiver is SEASON_PASS; any other pass
                    // type gets an empty list.
                    val seasonPasses = if (receiver as PassType == PassType.SEASON_PASS) passes else null
                    val entitlements = seasonPasses?.map { it.entitlement }
                    val model = arg as TicketDetailViewModel
                    model.mutableState.update {
                        it.copy(isLoading = false, passes = passes, entitlements = entitlements ?: emptyList())
                    }
                    // State is updated before the details block runs. withContext runs that block
                    // in the view model scope's context, and emit waits for it to finish before
                    // the next value is collected.
                    withContext(
                        model.viewModelScope.coroutineContext,
                        LoadTicketDetailsBlock(model, passes, null) as suspend CoroutineScope.() -> Unit
                    )
                }
            }
            14 -> when {
                // Failure is only logged, and Loading leaves the state as it is.
                resource is Failure -> eb0.b_2.a.c(resource.error)
                resource != Loading -> {
                    if (resource !is Success<*>) {
                        throw NoWhenBranchMatchedException()
                    }
                    val model = arg as ZalveRixViewModel
                    val zoneId = receiver as String
                    model.mutableState.update { state ->
                        val groups = resource.data as PerkGroups
                        // Perks and zalveRix are filtered by the selectedPassId read from
                        // model.state.value at update time, not from the lambda's state.
                        val perks = groups.perks.filter { it.passId == model.state.value.selectedPassId }
                        val zalveRix = groups.zalveRix.filter { it.passId == model.state.value.selectedPassId }
                        state.copy(perks = perks, zalveRix = zalveRix, zoneId = zoneId)
                    }
                }
            }
            15 -> when (resource) {
                is Loading -> (arg as PassesAndTicketsViewModel).mutableState.update { it.copy(barcodeLookup = Loading) }
                is Success<*> -> {
                    val model = arg as PassesAndTicketsViewModel
                    // On Success, an alert is shown and loadPasses(true) reloads; barcodeLookup is
                    // not changed in this branch.
                    model.alerts.show(AlertStyle(""), StringResource(R.string.wallet_lookup_pass_added_to_wallet))
                    model.loadPasses(true)
                }
                is Failure -> {
                    val model = arg as PassesAndTicketsViewModel
                    // Failure resets barcodeLookup to Success(Unit) before navigating to
                    // BarcodeError with the barcode in receiver.
                    model.mutableState.update { it.copy(barcodeLookup = Success(Unit)) }
                    model.navigator.navigate(BarcodeError, StringArg("barcode", receiver as String))
                }
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (resource) {
                is Failure -> {
                    // Failure logs the error and stores Failure(null) in barcodeLookup; the passes
                    // already in state are kept.
                    eb0.b_2.a.c(resource.error)
                    (arg as PassesAndTicketsViewModel).mutableState.update { it.copy(barcodeLookup = Failure(null)) }
                }
                is Loading -> (arg as PassesAndTicketsViewModel).mutableState.update { it.copy(barcodeLookup = Loading) }
                is Success<*> -> {
                    val passesByType = (resource.data as Map<String, List<Pass>>).mapValues { entry ->
                        // season passes are kept unfiltered
                        val listToFilter = if (entry.key == PassType.SEASON_PASS.value) null else entry.value
                        // A pass stays when it is Valid and not expired. Otherwise, passes that
                        // are not Used go, and a Used pass goes only when it is expired and
                        // activatedAt lies at least 6 months back. For example, an expired pass
                        // used 7 months ago is dropped, one used 2 months ago stays, and an
                        // unparseable activatedAt counts as 0 months, so that pass stays.
                        listToFilter?.filter { pass ->
                            if (pass.status == PassStatus.Valid && !pass.isExpired()) {
                                true
                            } else if (pass.status != PassStatus.Used) {
                                false
                            } else {
                                val usedOn = DateFormats.parse(pass.activatedAt, "yyyy-MM-dd'T'HH:mm:ss", false)
                                val months = if (usedOn != null) {
                                    // This counts whole months between the activation day, taken
                                    // in the system zone, and today.
                                    Period.between(
                                        usedOn.toInstant().atZone(ZoneId.systemDefault()).toLocalDate(),
                                        LocalDate.now(),
                                    ).toTotalMonths()
                                } else {
                                    0L
                                }
                                !(pass.isExpired() && months >= 6)
                            }
                        } ?: entry.value
                    }
                    val model = arg as PassesAndTicketsViewModel
                    model.mutableState.update {
                        it.copy(barcodeLookup = Success(Unit), passesByType = passesByType)
                    }
                    // With a barcode pending, the first pass carrying it, searched type by type in
                    // map order, decides the alert and the selected pass type. return@run skips
                    // the ALL fallback, which applies only when no pass matches.
                    val pendingBarcode = model.pendingBarcode
                    if (pendingBarcode != null) {
                        run {
                            for (entry in passesByType) {
                                val pass = (entry.value as Iterable<Pass>).firstOrNull { it.barcode == pendingBarcode }
                                if (pass != null) {
                                    val name = pass.name
                                    // passWasAdded chooses between the pass-added and
                                    // pass-received texts. Both use the matched pass's name.
                                    if (model.passWasAdded) {
                                        model.alerts.show(
                                            AlertStyle("alert_success"),
                                            StringResource(R.string.wallet_pass_added_alert_text, name),
                                        )
                                    } else {
                                        model.alerts.show(
                                            AlertStyle("alert_success"),
                                            StringResource(R.string.wallet_pass_received_alert_text, name),
                                        )
                                    }
                                    model.selectPassType(PassType.fromValue(entry.key))
                                    return@run
                                }
                            }
                            model.selectPassType(PassType.ALL)
                        }
                    }
                    // pendingBarcode is cleared after every successful load, whether or not a pass
                    // matched, so a later load doesn't reuse it.
                    model.pendingBarcode = null
                    // Passes and perks are synced on the receiver scope without being awaited, so
                    // emit returns before either sync finishes.
                    val scope = receiver as CoroutineScope
                    scope.launch(block = SyncPassesBlock(model, null) as suspend CoroutineScope.() -> Unit)
                    scope.launch(block = SyncPerksBlock(model, null) as suspend CoroutineScope.() -> Unit)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}

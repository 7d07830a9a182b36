/*
 * Groups unrelated helpers in one object with no state: the Compose screens and cards of the
 * explore and attraction lists, two configurable surfaces, a calendar button, a parser for XML
 * error bodies, an operation runner with telemetry and cleanup, and small math, path and list
 * helpers. Each composable takes the composer, a changed mask and, where present, a defaults mask.
 * It may skip when every parameter slot says "unchanged", then stores a restart lambda that calls
 * it again with bit 0 of changed set. The item wrappers go through AttractionCard into
 * ClickableSurface, while PlainCard goes through ThemedSurface. AttractionsListContent drives
 * AttractionsListStatus and sortByLabel, and roundTrip and execute end in closeOperationResources.
 */
package app.commerce2

import a1.b2_2
import a1.s_2
import a1.z_2
import app.continuation.x0_2
import app.screens.k_2
import app.screens.t_2
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import bb.e0_2
import bb.g0_2
import bb.i0_2
import bb.j0_2
import bb.p_2
import com.cedarfair.dorneypark.R
import d1.y0_2
import androidx.compose.ui.Modifier
import venue.ui.actions.h_2
import app.ui.compose2.h0_2
import androidx.compose.ui.text.TextStyle
import o1.j3_2
import o2.v0_2
import o2.w_2
import app.poidetails.af_2
import app.poidetails.de_2
import app.poidetails.e2_2
import app.poidetails.h1_2
import app.poidetails.kc_2
import app.poidetails.pc_2
import app.poidetails.ua_2
import qu.sa_2
import s1.d7_2
import androidx.compose.material3.Typography
import androidx.compose.material3.TypographyKt
import s1.k5_2
import s1.ma_2
import s1.n0_2
import s1.o8_2
import s1.v_2
import s1.y_2
import app.analytics.events.f_2
import t5.j_2
import composables.c0_2
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer.Companion
import androidx.compose.runtime.Composer
import w90.q_2
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.withContext

/**
 * Declares no fields, so calls through this object share no state; each member works only from its
 * arguments and, for the composables, from the composer and its composition locals.
 */
object ExploreComposables {
    /**
     * Math.round of a double rounds halves toward positive infinity. Example: start 10, stop 20,
     * fraction 0.25 gives 10 + round(2.5) = 13, while start 20, stop 10, fraction 0.25 gives 20 +
     * round(-2.5) = 18. Fractions outside 0..1 are not clamped and extrapolate past stop.
     */
    fun lerpInt(start: Int, fraction: Float, stop: Int): Int {
        return start + Math.round((stop - start).toDouble() * fraction).toInt()
    }

    fun traverseViewParents(view: View, info: EditorInfo, connection: InputConnection?) {
        if (connection != null && info.hintText == null) {
            var parent = view.getParent()
            while (parent is View) {
                parent = parent.getParent()
            }
        }
    }

    // Reads <ErrorResponse>/<Error> payloads into code, message and request id
    fun parseRestXmlError(payload: ByteArray): ga.d_2 {
        // The whole walk runs inside runCatching, so a failed check, a failed checkNotNull or any
        // throw from the reader is captured instead of escaping mid-walk. The three fields start
        // as null and stay null when no matching element is met.
        val reader = k_2.D(payload)
        val parsed = runCatching {
            val rootTag = reader.h()
            // Any other root value fails here, and the check message becomes the cause handed on
            // below.
            check(rootTag == "ErrorResponse" || rootTag == "Error") {
                "expected restXml error response with root tag of <ErrorResponse> or <Error>"
            }
            // For an ErrorResponse root, the reader returned by reader.i() becomes errorReader,
            // and a null there fails the check. For an Error root the same reader is reused, so
            // the Error test below passes on it directly.
            val errorReader = if (reader.h() == "ErrorResponse") {
                checkNotNull(reader.i()) { "expected more tags after <ErrorResponse>" }
            } else {
                reader
            }
            var requestId: String? = null
            var message: String? = null
            var code: String? = null
            // Children are read only when errorReader.h() is Error. Each child's h() value picks
            // the field: Message and message both fill message, and when a name repeats the later
            // value wins. Names not listed are passed over.
            if (errorReader.h() == "Error") {
                while (true) {
                    val child = errorReader.i() ?: break
                    when (child.h()) {
                        "Message" -> message = k_2.s(child)
                        "RequestId" -> requestId = k_2.s(child)
                        "Code" -> code = k_2.s(child)
                        "message" -> message = k_2.s(child)
                        else -> {}
                    }
                    // child.d() runs after every child, matched or not, before the next
                    // errorReader.i() call.
                    child.d()
                }
            }
            // This second pass runs only when the Error children gave no RequestId. It keeps
            // calling reader.i() until it returns null and keeps the last RequestId value it
            // meets.
            if (requestId == null) {
                while (true) {
                    val child = reader.i() ?: break
                    if (child.h() == "RequestId") {
                        requestId = k_2.s(child)
                    }
                }
            }
            // ia.a_2 takes requestId, code and message in that order. The reads below map its
            // fields c, a and b back to message, requestId and code.
            ia.a_2(requestId, code, message)
        }
        val cause = parsed.exceptionOrNull()
        // A failure is passed to at.i_2.F with a fixed message and the original cause. If that
        // call returns, getOrThrow on the next line rethrows the original failure, so a partial
        // result is never returned.
        if (cause != null) {
            at.i_2.F(d4.a_2.d("Unable to deserialize RestXml error", cause))
        }
        val details = parsed.getOrThrow()
        val message = details.c
        val requestId = details.a
        val code = details.b
        // ga.d_2 takes code, message and requestId, an order that differs from ia.a_2, so the
        // reads above must keep each value matched to its field. Example: an Error holding Code X
        // and Message Y, with no RequestId anywhere, yields ga.d_2(X, Y, null).
        return ga.d_2(code, message, requestId)
    }

    fun preferencesStoreFile(context: Context, name: String): File {
        // The suffix is always appended, so name settings becomes settings.preferences_pb.
        val fileName = name + ".preferences_pb"
        // Resolves against applicationContext, so any Context of the same app gives the same path,
        // for example filesDir/datastore/settings.preferences_pb. Only the File object is built;
        // nothing is created or checked on disk.
        return File(context.applicationContext.filesDir, "datastore/" + fileName)
    }

    suspend fun roundTrip(client: e0_2, handler: p_2, input: Any?): Any? {
        // Delegates to execute with a fresh i0_2(2, null) as the deserializer. All of execute's
        // step order, telemetry and cleanup rules apply unchanged.
        return execute(client, handler, input, i0_2(2, null))
    }

    /**
     * Shows a tagged button whose click is handled by jk.c_2, which holds the permission state,
     * analytics, event data, context and dialog flag. When that flag is true, a permission dialog
     * is emitted first. The function has no skip test, so every call re-reads its locals and
     * re-emits the button.
     */
    fun AddToCalendarButton(
        modifier: Modifier?,
        startTime: q_2,
        title: String,
        subtitle: String,
        enabled: Boolean,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-943294972)
        // Bit 1 of defaults swaps in the empty Modifier. The restart lambda passes this resolved
        // value, not the raw argument.
        val resolvedModifier = if ((defaults and 1) != 0) androidx.compose.ui.Modifier else modifier
        val context = comp.consume(AndroidCompositionLocals_androidKt.b) as Context
        val analytics = comp.consume(ui.d_2.a) as si.b_2
        comp.startReplaceableGroup(1025132635)
        // The dialog flag lives in the slot table and is created once as a false MutableState with
        // structural equality. Writing the same Boolean again therefore does not count as a
        // change.
        var dialogState = comp.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (dialogState == empty) {
            dialogState = c0_2.A(false, androidx.compose.runtime.structuralEqualityPolicy())
            comp.updateRememberedValue(dialogState)
        }
        val showSettingsDialog = dialogState as MutableState
        comp.endReplaceableGroup()
        // t_2.U gets the calendar write permission and a jk.a_2 callback that captures analytics,
        // the dialog flag, startTime, title and context. The returned permissionState is used both
        // by the dialog's confirm action and by the button click.
        val permissionState = t_2.U(
            0, comp, "android.permission.WRITE_CALENDAR",
            jk.a_2(analytics, showSettingsDialog, startTime, title, context, 0)
        )
        comp.startReplaceableGroup(1025145040)
        // The dialog sits in its own replaceable group, so flipping the flag adds or removes only
        // this subtree and leaves the button's slots in place.
        if (showSettingsDialog.value as Boolean) {
            val icon = R.drawable.ic_info
            comp.startReplaceableGroup(1025157300)
            val cachedDismiss = comp.rememberedValue()
            // The dismiss lambda is read from the slot table, and j_2.p builds it from the dialog
            // flag only while that slot is still empty.
            val onDismiss = (if (cachedDismiss == empty) j_2.p(showSettingsDialog, 0, comp) else cachedDismiss) as () -> Unit
            comp.endReplaceableGroup()
            comp.startReplaceableGroup(1025154146)
            // The confirm lambda is rebuilt whenever permissionState differs from the previous
            // composition, so it never keeps an older permission object; otherwise the remembered
            // lambda is reused.
            val permissionChanged = comp.changed(permissionState)
            var cachedConfirm = comp.rememberedValue()
            if (permissionChanged || cachedConfirm == empty) {
                cachedConfirm = yj.a_2(permissionState, 1)
                comp.updateRememberedValue(cachedConfirm)
            }
            val onConfirm = cachedConfirm as () -> Unit
            comp.endReplaceableGroup()
            aa.a_2.b(
                icon,
                "To create a calendar event, please go to your phone settings and enable calendar access for this app.",
                null, "Give Calendar Access", null, null, onDismiss, onConfirm, null, comp, 1575984, 308
            )
        }
        comp.endReplaceableGroup()
        // The test tag is added on top of the resolved modifier, so a caller's own modifier chain
        // is kept.
        val buttonModifier = androidx.compose.ui.platform.a_2.k(resolvedModifier, "button_add_to_calendar")
        val label = af_2.t(R.string.poi_details_add_to_calendar, comp)
        // The last flags move this function's slots to the callee's argument positions. (changed
        // shr 3) and 0x380 moves subtitle from bits 10-12 to bits 7-9, the callee's third
        // argument. (changed shl 3) and 0x70000 moves enabled from bits 13-15 to bits 16-18, its
        // sixth argument. The 6 marks h_2.a in slot 0 as fixed. Example: changed 0x400 gives 0x80
        // or 6 = 0x86.
        fu.a_2.d(
            h_2.a, label, subtitle, jk.c_2(permissionState, analytics, startTime, title, context, showSettingsDialog),
            buttonModifier, enabled, comp,
            ((changed shr 3) and 0x380) or 6 or (0x70000 and (changed shl 3)), 0
        )
        // When a scope is returned, the stored lambda reruns the function with changed or 1. The
        // set bit 0 forces a full run instead of a skip.
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int ->
                AddToCalendarButton(resolvedModifier, startTime, title, subtitle, enabled, next, changed or 1, defaults)
            }
        }
    }

    fun openCalendarEvent(startTime: q_2, title: String, context: Context, analytics: si.b_2) {
        // ACTION_EDIT with the event item MIME type opens an editor for a new calendar entry. Only
        // the extras set below are filled in.
        val intent = Intent("android.intent.action.EDIT")
        intent.setType("vnd.android.cursor.item/event")
        // beginTime is whatever .b() returns on the value h1_2.Q builds from startTime and
        // w90.t_2.a(). The analytics event below uses startTime.toString() instead.
        intent.putExtra("beginTime", h1_2.Q(startTime, w90.t_2.a()).b())
        intent.putExtra("title", title)
        // The analytics call runs only after startActivity returns. If startActivity throws, no
        // event is recorded.
        context.startActivity(intent, null)
        com.bumptech.glide.d_2.w(analytics, f_2(startTime.toString(), title))
    }

    /**
     * Emits the explore screen: a header from u00.e_2.a, then a pull-to-refresh box holding a
     * content column with the tab and sort row, an optional status section, the result count, and
     * either a loading box or the list. A map button and the refresh indicator are placed over the
     * box. The function has no skip test; the three callbacks are each remembered in their own
     * group.
     */
    fun AttractionsListContent(
        state: ao.i0_2,
        submitAction: ((Any?) -> Unit)?,
        composer: Composer,
        changed: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-277686618)
        comp.startReplaceableGroup(1407112131)
        // actionBits is submitAction's slot (bits 4-6). The test on the next lines asks
        // comp.changed only when the slot is unknown, trusts a caller value of 0x20 as "changed",
        // and trusts 0x10 and 0x30 as "unchanged". Worked values: slot 0 gives 0 xor 0x30 = 48 >
        // 32, so comp.changed is asked; slot 0x10 gives 32, not above 32, and 0x10 is not 32, so
        // the cached lambda is kept; slot 0x20 matches the second test and rebuilds.
        val actionBits = changed and 0x70
        val actionFlags = actionBits xor 0x30
        val refreshChanged = actionFlags > 32 && comp.changed(submitAction) || (changed and 0x30) == 32
        val cachedRefresh = comp.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        // d4.a_2.r with tag 14 builds the refresh callback. Tags 15, 16 and 17 build the tab, map
        // and sign-in callbacks, each behind its own group key so they never share a slot.
        val onRefresh = (if (refreshChanged || cachedRefresh == empty) d4.a_2.r(14, submitAction, comp) else cachedRefresh) as () -> Unit
        comp.endReplaceableGroup()
        val isRefreshing = state.e
        // state.e drives the pull-refresh state, the choice between loading box and list, and the
        // indicator, so all three switch together.
        val pullRefreshState = wa.c_2.q(isRefreshing, onRefresh, comp)
        val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val emptyModifier = androidx.compose.ui.Modifier
        val fillMax = androidx.compose.foundation.layout.d_2.c
        val start = androidx.compose.ui.Alignment.Start
        val columnPolicy = z_2.a(columnArrangement, start, comp, 6)
        val columnKey = comp.P
        val columnLocals = comp.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.materialize(comp, fillMax)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Computed once and checked before each node is opened; h0_2.w() is called whenever the
        // composer's applier is not an Applier.
        val validApplier = comp.a is androidx.compose.runtime.Applier
        if (!validApplier) {
            h0_2.w()
        }
        // Each layout node repeats one order: open a reusable node, create it when inserting or
        // reuse the existing one, then set measure policy, composition locals, key hash and
        // modifier. The key hash is written only when inserting or when the remembered key
        // differs, which skips the write when nothing changed.
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        aa.h_2.I(comp, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        aa.h_2.I(comp, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != columnKey) {
            a1.a_2.s(columnKey, comp, columnKey, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        aa.h_2.I(comp, columnModifier, setModifier)
        u00.e_2.a(null, R.string.explore_title, state.a, state.l, state.b, false, comp, 0, 33)
        // The pull-refresh modifier goes on the box, so the gesture covers the whole content area
        // below the header.
        val refreshBoxModifier = t_2.T(fillMax, pullRefreshState)
        val boxPolicy = s_2.e(androidx.compose.ui.Alignment.TopStart, false)
        val boxKey = comp.P
        val boxLocals = comp.currentCompositionLocalMap
        val boxModifier = androidx.compose.ui.materialize(comp, refreshBoxModifier)
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, boxPolicy, setMeasurePolicy)
        aa.h_2.I(comp, boxLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != boxKey) {
            a1.a_2.s(boxKey, comp, boxKey, setKeyHash)
        }
        aa.h_2.I(comp, boxModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        comp.startReplaceableGroup(1723246840)
        // Colors come from the kc_2.a composition local inside a fixed group; colors.h0() becomes
        // the inner column's background.
        val colors = comp.consume(kc_2.a) as rk.b_2
        comp.endReplaceableGroup()
        val contentModifier = androidx.compose.foundation.layout.a_2.w(
            androidx.compose.foundation.a_2.d(fillMax, colors.h0()), 20f, 0.0F, 2
        )
        val contentPolicy = z_2.a(columnArrangement, start, comp, 6)
        val contentKey = comp.P
        val contentLocals = comp.currentCompositionLocalMap
        val contentNodeModifier = androidx.compose.ui.materialize(comp, contentModifier)
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, contentPolicy, setMeasurePolicy)
        aa.h_2.I(comp, contentLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != contentKey) {
            a1.a_2.s(contentKey, comp, contentKey, setKeyHash)
        }
        aa.h_2.I(comp, contentNodeModifier, setModifier)
        val sectionSpacing = 24f
        // A spacer of height 24 separates the header area from the tab and sort row;
        // sectionSpacing is reused before the status section.
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(emptyModifier, sectionSpacing), comp)
        val rowModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F)
        val centerVertically = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.SpaceBetween, centerVertically, comp, 54)
        val rowKey = comp.P
        val rowLocals = comp.currentCompositionLocalMap
        val rowNodeModifier = androidx.compose.ui.materialize(comp, rowModifier)
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, rowPolicy, setMeasurePolicy)
        aa.h_2.I(comp, rowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != rowKey) {
            a1.a_2.s(rowKey, comp, rowKey, setKeyHash)
        }
        aa.h_2.I(comp, rowNodeModifier, setModifier)
        val selectedTab = state.h
        comp.startReplaceableGroup(-1726128333)
        val tabChanged = actionFlags > 32 && comp.changed(submitAction) || (changed and 0x30) == 32
        val cachedTab = comp.rememberedValue()
        val onTabClick = (if (tabChanged || cachedTab == empty) d4.a_2.r(15, submitAction, comp) else cachedTab) as () -> Unit
        comp.endReplaceableGroup()
        // The tab control gets state.h as its selection and the cached onTabClick, which follows
        // the same rebuild test as the refresh callback.
        c0_2.d(selectedTab, 0, 1, comp, null, onTabClick)
        // Counts as granted only when the returned code equals 0, the value Android uses for a
        // granted permission. Nothing is remembered here, so the check runs again on each
        // composition.
        val locationGranted = r4.g_2.a(
            comp.consume(AndroidCompositionLocals_androidKt.b) as Context,
            "android.permission.ACCESS_COARSE_LOCATION"
        ) == 0
        val signedIn = state.f
        val categories = state.g
        // WAIT_TIMES stays in the list only when the user is signed in and the first selected
        // category is RIDE; otherwise it is dropped from the entries. Example: signed in with
        // categories [DINING] still loses WAIT_TIMES.
        val sortOptions: Iterable<mr.u_2> = if (signedIn && categories.firstOrNull() == mr.i_2.RIDE) {
            mr.u_2.entries
        } else {
            mr.u_2.entries.toMutableList().mapNotNull { if (it == mr.u_2.WAIT_TIMES) null else it }
        }
        val sortModifier = androidx.compose.foundation.layout.d_2.q(emptyModifier, 140f)
        // The dropdown's current label comes from state.c, even when that option was filtered out
        // of sortOptions.
        val selectedLabel = sortByLabel(state.c, comp)
        comp.startReplaceableGroup(-1726090048)
        val sortItems = sortOptions.map { option ->
            val label = sortByLabel(option, comp)
            // Options 2 and 3 depend on park and sign-in state; the others are always available
            val optionEnabled = when (option.ordinal) {
                2 -> state.i
                // Ordinal 3 needs all four conditions at once. Example: first category RIDE,
                // state.i true and signed in, but location not granted, keeps the option listed
                // but disabled.
                3 -> categories.firstOrNull() == mr.i_2.RIDE && state.i && signedIn && locationGranted
                else -> true
            }
            bm.c_2(option, label, optionEnabled, 8)
        }
        comp.endReplaceableGroup()
        comp.startReplaceableGroup(-1726094057)
        val sortChanged = actionFlags > 32 && comp.changed(submitAction) || (changed and 0x30) == 32
        val cachedSort = comp.rememberedValue()
        // The sort callback is built by j_2.o(29, submitAction, comp) and, unlike the others,
        // takes one argument.
        val onSortSelected = (if (sortChanged || cachedSort == empty) j_2.o(29, submitAction, comp) else cachedSort) as (Any?) -> Unit
        comp.endReplaceableGroup()
        aa.h_2.a(sortModifier, selectedLabel, null, sortItems, onSortSelected, comp, 4102, 4)
        // Closes the tab and sort row only; the content column stays open for the children that
        // follow.
        comp.endNode()
        comp.startReplaceableGroup(1560046654)
        // contains matches RIDE in any position, unlike the first-category tests above. An empty
        // selection also shows the status section.
        if (categories.contains(mr.i_2.RIDE) || categories.isEmpty()) {
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(emptyModifier, sectionSpacing), comp)
            // Passes the caller's submitAction slot through unchanged in bits 4-6, so the status
            // section can run the same rebuild test; the 8 sets bit 3 in the state slot.
            AttractionsListStatus(state, submitAction, comp, actionBits or 8)
        }
        comp.endReplaceableGroup()
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(emptyModifier, 16f), comp)
        val countModifier = androidx.compose.ui.platform.a_2.k(HorizontalAlignElement(start), "attractions_list_results_count")
        val countArgs = arrayOfNulls<Any>(2)
        // The count text gets two arguments, the size of state.d and a category word. With no
        // category, firstCategory is null and -1 selects the generic results string. Example: 12
        // items whose first category maps to 1 gives [12, the rides string].
        countArgs[0] = state.d.size
        val firstCategory = categories.firstOrNull() as mr.i_2?
        val categoryIndex = if (firstCategory == null) -1 else ao.s_2.`$SwitchMap$mr$i_2`[firstCategory.ordinal]
        countArgs[1] = af_2.t(
            when (categoryIndex) {
                1 -> R.string.explore_listFiltered_rides
                2 -> R.string.explore_listFiltered_entertainment
                3 -> R.string.explore_listFiltered_dining
                else -> R.string.explore_listFiltered_results
            },
            comp
        )
        val countText = af_2.u(R.string.explore_list_results, countArgs, comp)
        val countStyle = (comp.consume(androidx.compose.material3.LocalTypography) as Typography).l
        comp.startReplaceableGroup(1723246840)
        val countColors = comp.consume(kc_2.a) as rk.b_2
        comp.endReplaceableGroup()
        ma_2.b(
            countText, countModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyle.b(0, 16777214, countColors.O(), 0L, 0L, countStyle, null, null), comp, 0, 0, 65532
        )
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(emptyModifier, 8f), comp)
        // Both branches use distinct group keys, so switching state.e replaces one subtree with
        // the other instead of mixing their slots.
        if (isRefreshing) {
            comp.startReplaceableGroup(1118269344)
            val loadingFill = androidx.compose.foundation.layout.d_2.c
            val loadingPolicy = s_2.e(androidx.compose.ui.Alignment.Center, false)
            val loadingKey = comp.P
            val loadingLocals = comp.currentCompositionLocalMap
            val loadingModifier = androidx.compose.ui.materialize(comp, loadingFill)
            val loadingConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (!validApplier) {
                h0_2.w()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(loadingConstructor)
            } else {
                comp.useNode()
            }
            aa.h_2.I(comp, loadingPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            aa.h_2.I(comp, loadingLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val loadingKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (comp.inserting || comp.rememberedValue() != loadingKey) {
                a1.a_2.s(loadingKey, comp, loadingKey, loadingKeyHash)
            }
            aa.h_2.I(comp, loadingModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            j3_2.a(null, 0L, 0.0F, 0L, 0, comp, 0, 31)
            comp.endNode()
            comp.endReplaceableGroup()
        } else {
            comp.startReplaceableGroup(1118691750)
            // The list content is x0_2(12, state, submitAction), so the list sees the same state
            // and action as the rest of the screen.
            aa.n_2.l(null, null, null, false, null, null, null, false, x0_2(12, state, submitAction), comp, 0, 255)
            comp.endReplaceableGroup()
        }
        // Closes the content column; the pull-refresh box stays open so the map button and
        // indicator below use its alignment scope.
        comp.endNode()
        // The map button is aligned BottomCenter through boxScope and tagged
        // attractions_list_view_button; its click uses the tag-16 callback.
        val mapButtonModifier = androidx.compose.ui.platform.a_2.k(
            androidx.compose.foundation.layout.a_2.y(boxScope.a(emptyModifier, androidx.compose.ui.Alignment.BottomCenter), 0.0F, 0.0F, 0.0F, 41f, 7),
            "attractions_list_view_button"
        )
        val mapLabel = af_2.t(R.string.explore_map_view, comp)
        comp.startReplaceableGroup(1918080348)
        val mapChanged = actionFlags > 32 && comp.changed(submitAction) || (changed and 0x30) == 32
        val cachedMap = comp.rememberedValue()
        val onMapView = (if (mapChanged || cachedMap == empty) d4.a_2.r(16, submitAction, comp) else cachedMap) as () -> Unit
        comp.endReplaceableGroup()
        u9.a_2.c(mapButtonModifier, false, null, 0L, 0L, null, null, mapLabel, null, null, null, onMapView, comp, 0, 0, 1918)
        val indicatorModifier = boxScope.a(emptyModifier, androidx.compose.ui.Alignment.TopCenter)
        // Emitted last, so it is drawn above the box content at TopCenter. It reads state.e again
        // and shares pullRefreshState with the box modifier.
        q1.f_2.a(state.e, pullRefreshState, indicatorModifier, 0L, 0L, false, comp, 64, 56)
        // The restart scope here comes from d4.a_2.y(comp, true, true) rather than
        // endRestartGroup; the lambda still reruns with changed or 1.
        val scope = d4.a_2.y(comp, true, true)
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> AttractionsListContent(state, submitAction, next, changed or 1) }
        }
    }

    /**
     * Wraps o8_2.a with defaultable modifier, shape, colors, elevation and border, and with a
     * content lambda. Defaults bits are 1 modifier, 2 shape, 4 colors, 8 elevation, 0x10 border
     * and 0x20 content. The six parameter slots sit at bits 1-3, 4-6, up to 16-18.
     */
    fun ThemedSurface(
        modifier: Modifier?,
        shape: v0_2?,
        colors: v_2?,
        elevation: y_2?,
        border: v0.z_2?,
        content: (Any?, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(1179621553)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        // A slot value of 4 means comp.changed found a difference and 2 means equal. A defaulted
        // modifier is marked 6, which the skip test treats like equal.
        var flags = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (comp.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        var resolvedShape = shape
        if ((changed and 0x70) == 0) {
            // For shape, colors and elevation, a defaulted argument is recorded as 16, 128 or 1024
            // (equal) without asking comp.changed. Border and content instead get the fixed
            // pattern 0x6000 or 196608.
            flags = flags or (if ((defaults and 2) == 0 && comp.changed(shape)) 32 else 16)
        }
        var resolvedColors = colors
        if ((changed and 0x380) == 0) {
            flags = flags or (if ((defaults and 4) == 0 && comp.changed(colors)) 256 else 128)
        }
        var resolvedElevation = elevation
        if ((changed and 0x1c00) == 0) {
            flags = flags or (if ((defaults and 8) == 0 && comp.changed(elevation)) 2048 else 1024)
        }
        val borderDefault = defaults and 0x10
        var resolvedBorder = border
        if (borderDefault != 0) {
            flags = flags or 0x6000
        } else if ((0xe000 and changed) == 0) {
            flags = flags or (if (comp.changed(border)) 16384 else 8192)
        }
        if ((defaults and 0x20) != 0) {
            flags = flags or 196608
        } else if ((0x70000 and changed) == 0) {
            flags = flags or (if (comp.changed(content)) 131072 else 65536)
        }
        // The mask keeps bit 0 and two bits of each slot. It matches 0x12492 (74898) only when bit
        // 0 is clear and every one of the six slots reads 2 or 6, so a single 4 anywhere prevents
        // the skip.
        if ((0x5b6db and flags) == 74898 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            comp.startDefaults()
            // On a forced restart with valid defaults, the default expressions are not run again:
            // the arguments already carry the values resolved last time, and the slots of
            // defaulted shape, colors and elevation are cleared to 0.
            if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                comp.skipToGroupEnd()
                if ((defaults and 2) != 0) {
                    flags = flags and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    flags = flags and 0x380.inv()
                }
                flags = if ((defaults and 8) != 0) flags and 0x1c00.inv() else flags
            } else {
                // On a fresh run each default is computed: the empty Modifier, shape from
                // d7_2.a(u1.o_2.c), colors from k5_2.e, elevation from k5_2.f, and no border. The
                // slots of computed values are cleared, so they count as unknown from here on.
                if (modifierDefault != 0) {
                    resolvedModifier = androidx.compose.ui.Modifier
                }
                if ((defaults and 2) != 0) {
                    comp.startReplaceableGroup(1266660211)
                    resolvedShape = d7_2.a(u1.o_2.c, comp)
                    comp.endReplaceableGroup()
                    flags = flags and 0x70.inv()
                }
                if ((defaults and 4) != 0) {
                    resolvedColors = k5_2.e(0L, comp, 24576, 15)
                    flags = flags and 0x380.inv()
                }
                if ((defaults and 8) != 0) {
                    resolvedElevation = k5_2.f(0.0F, comp, 63)
                    flags = flags and 0x1c00.inv()
                }
                if (borderDefault != 0) {
                    resolvedBorder = null
                }
            }
            comp.endDefaults()
            // colors and elevation must be non-null from here. A null passed without default bit 4
            // or 8 throws NullPointerException at these !! reads.
            val cardColors = resolvedColors!!
            comp.startReplaceableGroup(-2116091914)
            // Container and content colors are each wrapped as w_2 state through c0_2.C in fixed
            // groups and read back through .a.
            val containerState = c0_2.C(w_2(cardColors.a), comp)
            comp.endReplaceableGroup()
            val containerColor = (containerState.value as w_2).a
            comp.startReplaceableGroup(1779883118)
            val contentState = c0_2.C(w_2(cardColors.b), comp)
            comp.endReplaceableGroup()
            val contentColor = (contentState.value as w_2).a
            // (flags shr 3) and 0x380 moves elevation's slot from bits 10-12 to bits 7-9 for the c
            // and b calls, and 0x36 marks their first two slots as 6. Both calls get true and null
            // as their first arguments here.
            val elevationFlags = ((flags shr 3) and 0x380) or 0x36
            val cardElevation = resolvedElevation!!
            // The last flags keep modifier and shape in slots 0 and 1, move border from bits 13-15
            // to bits 19-21 (slot 6, the border argument) through shl 6, and 0xc00000 marks the
            // content lambda in slot 7 as fixed.
            o8_2.a(
                resolvedModifier, resolvedShape, containerColor, contentColor,
                (cardElevation.c(true, null, comp, elevationFlags).value as z3.e_2).a,
                (cardElevation.b(true, null, comp, elevationFlags).value as z3.e_2).a,
                resolvedBorder,
                d2.b_2.b(comp, 664103990, y0_2(content, flags, 4)), comp,
                0xc00000 or (flags and 0xe) or (flags and 0x70) or ((flags shl 6) and 0x380000), 0
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            // The lambda passes the resolved values and sets bit 0. A restart therefore reuses
            // them through the branch above instead of computing the defaults again.
            scope.d = { next: Composer, _: Int ->
                ThemedSurface(
                    resolvedModifier, resolvedShape, resolvedColors, resolvedElevation, resolvedBorder, content,
                    next, changed or 1, defaults
                )
            }
        }
    }

    /**
     * A clickable counterpart of ThemedSurface with nine slots (bits 1-3 up to 25-27) and defaults
     * bits 1 onClick, 2 modifier, 4 enabled, 8 shape, 0x10 colors, 0x20 elevation, 0x40 border,
     * 0x80 interactionSource and 0x100 content. Colors and elevation depend on enabled and feed
     * o8_2.c.
     */
    fun ClickableSurface(
        onClick: () -> Unit,
        modifier: Modifier?,
        enabled: Boolean,
        shape: v0_2?,
        colors: v_2?,
        elevation: y_2?,
        border: v0.z_2?,
        interactionSource: z0.m_2?,
        content: (Any?, Composer, Int) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-2024281376)
        var flags = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (comp.changed(onClick)) 4 else 2) or changed
        } else {
            changed
        }
        val modifierDefault = defaults and 2
        if (modifierDefault != 0) {
            flags = flags or 0x30
        } else if ((changed and 0x70) == 0) {
            flags = flags or (if (comp.changed(modifier)) 32 else 16)
        }
        val enabledDefault = defaults and 4
        if (enabledDefault != 0) {
            flags = flags or 0x180
        } else if ((changed and 0x380) == 0) {
            flags = flags or (if (comp.changed(enabled)) 256 else 128)
        }
        var resolvedShape = shape
        if ((changed and 0x1c00) == 0) {
            flags = flags or (if ((defaults and 8) == 0 && comp.changed(shape)) 2048 else 1024)
        }
        var resolvedColors = colors
        if ((0xe000 and changed) == 0) {
            flags = flags or (if ((defaults and 0x10) == 0 && comp.changed(colors)) 16384 else 8192)
        }
        var resolvedElevation = elevation
        if ((0x70000 and changed) == 0) {
            flags = flags or (if ((defaults and 0x20) == 0 && comp.changed(elevation)) 131072 else 65536)
        }
        val borderDefault = defaults and 0x40
        var resolvedBorder = border
        if (borderDefault != 0) {
            flags = flags or 0x180000
        } else if ((0x380000 and changed) == 0) {
            flags = flags or (if (comp.changed(border)) 1048576 else 524288)
        }
        val sourceDefault = defaults and 0x80
        if (sourceDefault != 0) {
            flags = flags or 0xc00000
        } else if ((changed and 0x1c00000) == 0) {
            flags = flags or (if (comp.changed(interactionSource)) 8388608 else 4194304)
        }
        if ((defaults and 0x100) != 0) {
            flags = flags or 100663296
        } else if ((changed and 0xe000000) == 0) {
            flags = flags or (if (comp.changed(content)) 67108864 else 33554432)
        }
        var isEnabled = enabled
        val resolvedModifier: Modifier?
        val resolvedSource: z0.m_2?
        if ((0xb6db6db and flags) == 38347922 && comp.skipping) {
            comp.skipToGroupEnd()
            resolvedModifier = modifier
            resolvedSource = interactionSource
        } else {
            comp.startDefaults()
            if ((changed and 1) != 0 && !comp.defaultsInvalid) {
                comp.skipToGroupEnd()
                if ((defaults and 8) != 0) {
                    flags = flags and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    flags = flags and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    flags = flags and 0x70000.inv()
                }
                resolvedModifier = modifier
                resolvedSource = interactionSource
            } else {
                resolvedModifier = if (modifierDefault != 0) androidx.compose.ui.Modifier else modifier
                if (enabledDefault != 0) {
                    // A defaulted enabled becomes true on a fresh run, whatever value was passed
                    // for it.
                    isEnabled = true
                }
                if ((defaults and 8) != 0) {
                    comp.startReplaceableGroup(1266660211)
                    resolvedShape = d7_2.a(u1.o_2.c, comp)
                    comp.endReplaceableGroup()
                    flags = flags and 0x1c00.inv()
                }
                if ((defaults and 0x10) != 0) {
                    resolvedColors = k5_2.e(0L, comp, 24576, 15)
                    flags = flags and 0xe000.inv()
                }
                if ((defaults and 0x20) != 0) {
                    resolvedElevation = k5_2.f(0.0F, comp, 63)
                    flags = flags and 0x70000.inv()
                }
                if (borderDefault != 0) {
                    resolvedBorder = null
                }
                // A defaulted interaction source is read from the slot table, and j_2.t(comp)
                // supplies one only while the slot is empty, so the same source follows this call
                // position across recompositions.
                if (sourceDefault != 0) {
                    comp.startReplaceableGroup(-492369756)
                    val cached = comp.rememberedValue()
                    val source = if (cached == androidx.compose.runtime.Composer.Empty) j_2.t(comp) else cached
                    comp.endReplaceableGroup()
                    resolvedSource = source as z0.m_2
                } else {
                    resolvedSource = interactionSource
                }
            }
            comp.endDefaults()
            val enabledFlags = (flags shr 6) and 0xe
            val shiftedFlags = flags shr 9
            val cardColors = resolvedColors!!
            comp.startReplaceableGroup(-2116091914)
            // Enabled picks cardColors.a and .b, disabled picks .c and .d. Each passes through
            // nh.l_2.d before .a yields the raw color value.
            val containerColor = (nh.l_2.d(if (isEnabled) cardColors.a else cardColors.c, comp, false) as w_2).a
            comp.startReplaceableGroup(1779883118)
            val contentColor = (nh.l_2.d(if (isEnabled) cardColors.b else cardColors.d, comp, false) as w_2).a
            // Builds the elevation calls' mask: enabled moves from bits 7-9 to slot 0,
            // interactionSource from bits 22-24 to slot 1 (shr 18), and elevation from bits 16-18
            // to slot 2 (shr 9).
            val elevationFlags = enabledFlags or ((flags shr 18) and 0x70) or (shiftedFlags and 0x380)
            val cardElevation = resolvedElevation!!
            val containerElevation = (cardElevation.c(isEnabled, resolvedSource, comp, elevationFlags).value as z3.e_2).a
            val shadowElevation = (cardElevation.b(isEnabled, resolvedSource, comp, elevationFlags).value as z3.e_2).a
            val body = d2.b_2.b(comp, 776921067, y0_2(content, flags, 5))
            val contentFlags = flags shl 6
            // The first four slots pass through unchanged. shl 6 moves border from bits 19-21 to
            // bits 25-27 and interactionSource from bits 22-24 to bits 28-30, matching their ninth
            // and tenth positions in o8_2.c.
            o8_2.c(
                onClick, resolvedModifier, isEnabled, resolvedShape, containerColor, contentColor,
                containerElevation, shadowElevation, resolvedBorder, resolvedSource, body, comp,
                (flags and 0xe) or (flags and 0x70) or (flags and 0x380) or (flags and 0x1c00) or
                    (contentFlags and 0xe000000) or (contentFlags and 0x70000000),
                0
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            // Passes isEnabled and resolvedSource, so a forced restart keeps the enabled value and
            // interaction source chosen on this run.
            scope.d = { next: Composer, _: Int ->
                ClickableSurface(
                    onClick, resolvedModifier, isEnabled, resolvedShape, resolvedColors, resolvedElevation,
                    resolvedBorder, resolvedSource, content, next, changed or 1, defaults
                )
            }
        }
    }

    /**
     * Runs content after registering screen tracking tied to the lifecycle. Defaults bits are 1
     * screenName and 2 content. The skip test covers both slots.
     */
    fun TrackScreenView(
        screenName: si.z_2,
        content: ((Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(878396316)
        var flags = if ((defaults and 1) != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (comp.changed(screenName)) 4 else 2) or changed
        } else {
            changed
        }
        val contentDefault = defaults and 2
        if (contentDefault != 0) {
            flags = flags or 0x30
        } else if ((changed and 0x70) == 0) {
            flags = flags or (if (comp.changed(content)) 32 else 16)
        }
        var resolvedContent = content
        if ((flags and 0x5b) == 18 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            if (contentDefault != 0) {
                // A defaulted content becomes ui.b_2.a, so the tracking runs even when nothing is
                // shown.
                resolvedContent = ui.b_2.a
            }
            val analytics = comp.consume(ui.d_2.a) as si.b_2
            val lifecycleState = l7.h0_2.t(
                (comp.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as androidx.lifecycle.LifecycleOwner)
                    .lifecycle.c(),
                comp
            )
            // Receives the current lifecycle value and an a8.q0_2 that captures analytics,
            // screenName and the lifecycle state, so the registered work sees the same screen name
            // passed in.
            androidx.compose.runtime.RecomposeScopeImplKt.c(lifecycleState.value as androidx.lifecycle.s_2, a8.q0_2(analytics, screenName, lifecycleState, 4), comp)
            // content must be non-null unless defaults bit 2 is set. It is invoked with its own
            // slot moved from bits 4-6 into bits 1-3.
            resolvedContent!!.invoke(comp, (flags shr 3) and 0xe)
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> TrackScreenView(screenName, resolvedContent, next, changed or 1, defaults) }
        }
    }

    fun FormSubmitSection(state: jn.e_2, submitAction: (Any?) -> Unit, composer: Composer, changed: Int) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(1005192866)
        var flags = if ((changed and 0xe) == 0) {
            (if (comp.changed(state)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            flags = flags or (if (comp.changed(submitAction)) 32 else 16)
        }
        // Skips only when state and submitAction both read as equal and bit 0 is clear.
        if ((flags and 0x5b) == 18 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            // 196614 marks slot 0 (the fill modifier) and slot 5 (the content lambda) as fixed.
            // The lambda captures both state and submitAction, so either one changing rebuilds it.
            aa.n_2.d(
                androidx.compose.foundation.layout.d_2.c, state.a, 0.0F, 0.0F, 0.0F,
                d2.b_2.c(360919301, qh.c_2(11, state, submitAction), comp), comp, 196614, 28
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> FormSubmitSection(state, submitAction, next, changed or 1) }
        }
    }

    /**
     * Emits a column with one clickable row per entry in state.f: an icon, a gap and a label, with
     * dividers between rows. The function has no skip test, so every call re-emits all rows.
     */
    fun ItemsList(state: yo.k_2, onClick: ((Any?) -> Unit)?, composer: Composer, changed: Int) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(1152770610)
        val emptyModifier = androidx.compose.ui.Modifier
        val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, comp, 0)
        val columnKey = comp.P
        val columnLocals = comp.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.materialize(comp, emptyModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        val validApplier = comp.a is androidx.compose.runtime.Applier
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        aa.h_2.I(comp, columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != columnKey) {
            a1.a_2.s(columnKey, comp, columnKey, setKeyHash)
        }
        aa.h_2.I(comp, columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        comp.startReplaceableGroup(286914545)
        val items = state.f
        // Each element must be a yo.f_2, or the cast throws. entry.e and entry.d become the row
        // and icon test tags, and entry.f marks the row selected.
        items.forEachIndexed { index, item ->
            val entry = item as yo.f_2
            val taggedModifier = androidx.compose.ui.platform.a_2.k(
                androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F), entry.e
            )
            // The row click wraps onClick and the entry in x0_2(18, ...). aa.h_2.t receives the
            // selected flag along with it.
            val onEntryClick = x0_2(18, onClick, entry)
            val selected = entry.f
            val rowModifier = aa.h_2.t(taggedModifier, selected, onEntryClick)
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Start, centerVertically, comp, 48)
            val rowKey = comp.P
            val rowLocals = comp.currentCompositionLocalMap
            val rowNodeModifier = androidx.compose.ui.materialize(comp, rowModifier)
            val rowConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (!validApplier) {
                h0_2.w()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(rowConstructor)
            } else {
                comp.useNode()
            }
            aa.h_2.I(comp, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            aa.h_2.I(comp, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val rowKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (comp.inserting || comp.rememberedValue() != rowKey) {
                a1.a_2.s(rowKey, comp, rowKey, rowKeyHash)
            }
            aa.h_2.I(comp, rowNodeModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val iconTint: Long
            // Selected rows use colors.a0() as the icon tint. Other rows combine the same color
            // with ua_2.b through w_2.b, and the text color below follows the same rule with
            // colors.O().
            if (selected) {
                comp.startReplaceableGroup(1213936995)
                comp.startReplaceableGroup(1723246840)
                val colors = comp.consume(kc_2.a) as rk.b_2
                comp.endReplaceableGroup()
                iconTint = colors.a0()
                comp.endReplaceableGroup()
            } else {
                comp.startReplaceableGroup(1214023857)
                comp.startReplaceableGroup(1723246840)
                val colors = comp.consume(kc_2.a) as rk.b_2
                comp.endReplaceableGroup()
                iconTint = w_2.b(colors.a0(), ua_2.b(comp, 0))
                comp.endReplaceableGroup()
            }
            val iconModifier = androidx.compose.ui.platform.a_2.k(
                androidx.compose.foundation.layout.a_2.y(emptyModifier, 27f, 0.0F, 0.0F, 0.0F, 14), entry.d
            )
            androidx.compose.foundation.a_2.c(
                fu.a_2.Q(entry.b, comp, 0), null, iconModifier, null, null, 0.0F,
                o2.o_2(
                    iconTint, 5,
                    if (Build.VERSION.SDK_INT >= 29) o2.p_2.a.a(iconTint, 5)
                    else PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.x(iconTint),
                        androidx.compose.ui.graphics.a_2.A(5)
                    )
                ),
                comp, 56, 56
            )
            bc.u_2.q(17f, comp, 6, 0)
            val textColor: Long
            if (selected) {
                comp.startReplaceableGroup(1214649034)
                comp.startReplaceableGroup(1723246840)
                val colors = comp.consume(kc_2.a) as rk.b_2
                comp.endReplaceableGroup()
                textColor = colors.O()
                comp.endReplaceableGroup()
            } else {
                comp.startReplaceableGroup(1214728952)
                comp.startReplaceableGroup(1723246840)
                val colors = comp.consume(kc_2.a) as rk.b_2
                comp.endReplaceableGroup()
                textColor = w_2.b(colors.O(), ua_2.b(comp, 0))
                comp.endReplaceableGroup()
            }
            val labelModifier = androidx.compose.foundation.layout.a_2.w(emptyModifier, 0.0F, 20f, 1)
            ma_2.b(
                af_2.t(entry.a, comp), labelModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, comp, 48, 0, 131064
            )
            comp.endNode()
            comp.startReplaceableGroup(286967669)
            // A divider goes after every row but the last: n entries give n - 1 dividers, one
            // entry gives none, and an empty list leaves the column without children.
            if (index != items.size - 1) {
                fu.a_2.g(null, 0.0F, w_2.d, comp, 384, 3)
            }
            comp.endReplaceableGroup()
        }
        // The restart scope comes from d4.a_2.y(comp, false, true), and the lambda reruns with
        // changed or 1.
        val scope = d4.a_2.y(comp, false, true)
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> ItemsList(state, onClick, next, changed or 1) }
        }
    }

    /**
     * Emits a rounded, padded banner row whose content depends on two state flags. The checks run
     * in order, so state.i false wins over state.f. It is called from AttractionsListContent only
     * when the rides status applies.
     */
    fun AttractionsListStatus(state: ao.i0_2, submitAction: ((Any?) -> Unit)?, composer: Composer, changed: Int) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(1821166772)
        val emptyModifier = androidx.compose.ui.Modifier
        val backgroundModifier = androidx.compose.foundation.a_2.e(
            androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F), kc_2.a(comp).t0(), androidx.compose.foundation.shape.RoundedCornerShape(6f)
        )
        val padding = 8f
        val rowModifier = androidx.compose.foundation.layout.a_2.u(backgroundModifier, padding)
        val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Center, androidx.compose.ui.Alignment.CenterVertically, comp, 54)
        val rowKey = comp.P
        val rowLocals = comp.currentCompositionLocalMap
        val rowNodeModifier = androidx.compose.ui.materialize(comp, rowModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        if (comp.a !is androidx.compose.runtime.Applier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        aa.h_2.I(comp, rowLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != rowKey) {
            a1.a_2.s(rowKey, comp, rowKey, setKeyHash)
        }
        aa.h_2.I(comp, rowNodeModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        // With state.i false, only the message tagged attractions_list_not_in_park_message is
        // shown, whatever the sign-in state.
        if (!state.i) {
            comp.startReplaceableGroup(259291560)
            val messageModifier = androidx.compose.ui.platform.a_2.k(
                androidx.compose.foundation.layout.a_2.v(emptyModifier, padding, padding),
                "attractions_list_not_in_park_message"
            )
            val message = af_2.t(R.string.attractions_wait_message, comp)
            val messageStyle = kc_2.b(comp).l
            ma_2.b(
                message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.b(0, 16777214, kc_2.a(comp).O(), 0L, 0L, messageStyle, null, null), comp, 0, 0, 65532
            )
            comp.endReplaceableGroup()
        } else if (!state.f) {
            comp.startReplaceableGroup(259744811)
            comp.startReplaceableGroup(-1931282165)
            // Same rebuild test as in AttractionsListContent, read from the changed value that
            // caller builds. An unknown slot asks comp.changed, 0x20 rebuilds, and 0x10 or 0x30
            // keeps the cached lambda.
            val actionChanged = ((changed and 0x70) xor 0x30) > 32 && comp.changed(submitAction) || (changed and 0x30) == 32
            val cachedSignIn = comp.rememberedValue()
            val onSignIn = (if (actionChanged || cachedSignIn == androidx.compose.runtime.Composer.Empty) d4.a_2.r(17, submitAction, comp) else cachedSignIn) as () -> Unit
            comp.endReplaceableGroup()
            // The clickable modifier makes only the sign-in text react to taps. Its style adds
            // underline and takes its color from the s1.q0_2.a local's e().
            val signInModifier = androidx.compose.foundation.a_2.j(emptyModifier, false, null, onSignIn, 7)
            val signInText = af_2.t(R.string.explore_list_signin, comp)
            val linkStyle = (comp.consume(androidx.compose.material3.LocalTypography) as Typography).j
            val underline = y3.j_2.c
            ma_2.b(
                signInText, signInModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.b(0, 16773118, (comp.consume(s1.q0_2.a) as n0_2).e(), 0L, 0L, linkStyle, null, underline),
                comp, 0, 0, 65532
            )
            val waitModifier = androidx.compose.foundation.layout.a_2.w(emptyModifier, 0.0F, padding, 1)
            val waitMessage = af_2.t(R.string.attractions_login_wait_message, comp)
            val waitStyle = kc_2.b(comp).l
            ma_2.b(
                waitMessage, waitModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.b(0, 16777214, kc_2.a(comp).O(), 0L, 0L, waitStyle, null, null), comp, 48, 0, 65532
            )
            comp.endReplaceableGroup()
        } else {
            comp.startReplaceableGroup(260598086)
            val caret = fu.a_2.Q(R.drawable.ic_carat_down, comp, 0)
            val caretTint = kc_2.a(comp).O()
            androidx.compose.foundation.a_2.c(
                caret, null, null, null, null, 0.0F,
                o2.o_2(
                    caretTint, 5,
                    if (Build.VERSION.SDK_INT >= 29) o2.p_2.a.a(caretTint, 5)
                    else PorterDuffColorFilter(
                        androidx.compose.ui.graphics.a_2.x(caretTint),
                        androidx.compose.ui.graphics.a_2.A(5)
                    )
                ),
                comp, 56, 60
            )
            val messageModifier = androidx.compose.foundation.layout.a_2.v(emptyModifier, padding, padding)
            val message = af_2.t(R.string.attractions_pull_down_to_refresh_message, comp)
            val messageStyle = kc_2.b(comp).l
            val textStyle = TextStyle.b(0, 16777214, kc_2.a(comp).O(), 0L, 0L, messageStyle, null, null)
            ma_2.b(
                message, messageModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                textStyle, comp, 0, 0, 65532
            )
            comp.endReplaceableGroup()
        }
        bc.u_2.g(16f, comp, 6, 0)
        // Closes the banner row opened above; the three branches each stay inside their own
        // replaceable group.
        comp.endNode()
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> AttractionsListStatus(state, submitAction, next, changed or 1) }
        }
    }

    /**
     * Emits a column of product groups, each with a title and one card per supported product type,
     * then a full-width button for all passes. Defaults bit 1 only affects the modifier. The
     * function has no skip test.
     */
    fun AdmissionProductsSection(
        modifier: Modifier?,
        list: List<*>?,
        admissionTitle: String,
        onProductClick: (Any?) -> Unit,
        onSeeAllPasses: () -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-721641292)
        val emptyModifier = androidx.compose.ui.Modifier
        val resolvedModifier = if ((defaults and 1) != 0) emptyModifier else modifier
        val modifierFlags = changed and 0xe
        val columnArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val start = androidx.compose.ui.Alignment.Start
        val shiftedFlags = modifierFlags shr 3
        val columnPolicy = z_2.a(columnArrangement, start, comp, (shiftedFlags and 0x70) or (shiftedFlags and 0xe))
        val columnKey = comp.P
        val columnLocals = comp.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.materialize(comp, resolvedModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        val validApplier = comp.a is androidx.compose.runtime.Applier
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        aa.h_2.I(comp, columnLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != columnKey) {
            a1.a_2.s(columnKey, comp, columnKey, setKeyHash)
        }
        aa.h_2.I(comp, columnModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        comp.startReplaceableGroup(-973340554)
        // list must be non-null despite its nullable type. A null fails this cast, and any element
        // that is not a cr.a_2 throws when it is read.
        for (group in list as List<cr.a_2>) {
            // Each group is its own column with 20 units between children, holding a title from
            // group.a and the cards from group.b.
            val groupPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.h(20f), start, comp, 6)
            val groupKey = comp.P
            val groupLocals = comp.currentCompositionLocalMap
            val groupModifier = androidx.compose.ui.materialize(comp, emptyModifier)
            val groupConstructor = androidx.compose.ui.node.ComposeUiNode.Constructor
            if (!validApplier) {
                h0_2.w()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(groupConstructor)
            } else {
                comp.useNode()
            }
            aa.h_2.I(comp, groupPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
            aa.h_2.I(comp, groupLocals, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
            val groupKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
            if (comp.inserting || comp.rememberedValue() != groupKey) {
                a1.a_2.s(groupKey, comp, groupKey, groupKeyHash)
            }
            aa.h_2.I(comp, groupModifier, androidx.compose.ui.node.ComposeUiNode.SetModifier)
            val groupTitle = group.a
            val titleModifier = HorizontalAlignElement(start)
            comp.startReplaceableGroup(1723246840)
            val colors = comp.consume(kc_2.a) as rk.b_2
            comp.endReplaceableGroup()
            val titleColor = colors.O()
            comp.startReplaceableGroup(-1338191457)
            val typography = comp.consume(kc_2.c) as Typography
            comp.endReplaceableGroup()
            val titleStyle = typography.f
            ma_2.b(
                groupTitle, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                TextStyle.b(0, 16646141, 0L, bc.u_2.y(18), bc.u_2.y(24), titleStyle, null, null), comp, 0, 0, 65528
            )
            comp.startReplaceableGroup(-1062822057)
            for (product in group.b as List<zq.j_2>) {
                val productType = product.i
                // park_tickets and season_pass each pick a different card. Both use a full-width
                // modifier and wrap onProductClick with the product, using tags 0 and 1 in no.g_2.
                if (productType == "park_tickets") {
                    comp.startReplaceableGroup(2064531059)
                    // ((changed shr 3) and 0x70) moves admissionTitle's slot from bits 7-9 to bits
                    // 4-6, its second position here. 0xc00006 marks slot 0 and slot 7 as fixed.
                    t8.h_2.b(
                        androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F), admissionTitle, product.k,
                        product.j, false, no.g_2(onProductClick, product, 0), null, false, comp,
                        ((changed shr 3) and 0x70) or 0xc00006, 80
                    )
                    comp.endReplaceableGroup()
                } else if (productType == "season_pass") {
                    comp.startReplaceableGroup(2065039366)
                    de_2.e(
                        androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F), product.k, product.d, product.g,
                        no.g_2(onProductClick, product, 1), comp, 518, 0
                    )
                    comp.endReplaceableGroup()
                } else {
                    // Other product types emit nothing but still open and close a group with their
                    // own key, so the branch shape is the same on every run.
                    comp.startReplaceableGroup(2065464810)
                    comp.endReplaceableGroup()
                }
            }
            comp.endReplaceableGroup()
            comp.endNode()
        }
        comp.endReplaceableGroup()
        androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.m(emptyModifier, 24f), comp)
        val buttonModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F)
        // (changed and 0xe000) keeps onSeeAllPasses in slot 4, the same position it has in
        // u9.i_2.d, and 0x30 marks the modifier in slot 1 as fixed.
        u9.i_2.d(
            af_2.t(R.string.home_screen_see_all_passes_and_tickets_button, comp), buttonModifier, 0L, 0L,
            onSeeAllPasses, null, false, comp, (changed and 0xe000) or 0x30, 108
        )
        comp.endNode()
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int ->
                AdmissionProductsSection(
                    resolvedModifier, list, admissionTitle, onProductClick, onSeeAllPasses, next, changed or 1, defaults
                )
            }
        }
    }

    /**
     * Defaults bits are 1 modifier and 2 submitAction, and only submitAction's slot (bits 4-6)
     * gets a change check.
     */
    fun SubmitActionButton(changed: Int, defaults: Int, composer: Composer, modifier: Modifier?, submitAction: (Any?) -> Unit) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(289269884)
        val flags = if ((defaults and 2) != 0) {
            changed or 0x30
        } else if ((changed and 0x70) == 0) {
            (if (comp.changed(submitAction)) 32 else 16) or changed
        } else {
            changed
        }
        val resolvedModifier: Modifier?
        if ((flags and 0x51) == 16 && comp.skipping) {
            comp.skipToGroupEnd()
            resolvedModifier = modifier
        } else {
            resolvedModifier = if ((defaults and 1) != 0) androidx.compose.ui.Modifier else modifier
            comp.startReplaceableGroup(-362287970)
            // A slot of 32 means comp.changed above found a new submitAction, or the caller
            // reported one. The submit lambda is then rebuilt from submitAction, and otherwise the
            // remembered one is kept.
            val actionChanged = (flags and 0x70) == 32
            val cachedSubmit = comp.rememberedValue()
            val onSubmit = (
                if (actionChanged || cachedSubmit == androidx.compose.runtime.Composer.Empty) {
                    com.fenravik.api.models.approval_flow.a_2.i(3, submitAction, comp)
                } else {
                    cachedSubmit
                }
                ) as () -> Unit
            comp.endReplaceableGroup()
            // The button content is vh.d_2(0, submitAction), so the content and the click both
            // close over the same action.
            t8.g_2.b(3072, 3, comp, null, onSubmit, d2.b_2.c(-887189726, vh.d_2(0, submitAction), comp), false)
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> SubmitActionButton(changed or 1, defaults, next, resolvedModifier, submitAction) }
        }
    }

    /**
     * Wraps AttractionCard with the cabana test tag. The click is ao.j_2(onClick, poi, 1) and the
     * body ao.n_2(..., 0). Its flags value of 384 marks only the content lambda as fixed, since
     * the modifier comes from the caller.
     */
    fun CabanaItem(
        modifier: Modifier?,
        poiWithWaitTime: mr.z_2,
        distanceUnit: dj.d_2,
        enabled: Boolean,
        onClick: ((Any?) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(141586644)
        val resolvedModifier = if ((defaults and 1) != 0) androidx.compose.ui.Modifier else modifier
        val poi = poiWithWaitTime.a
        AttractionCard(
            androidx.compose.ui.platform.a_2.k(resolvedModifier, "attractions_list_cabana_item"), ao.j_2(onClick, poi, 1),
            d2.b_2.c(1973071697, ao.n_2(poi, enabled, poiWithWaitTime, distanceUnit, 0), comp), comp, 384, 0
        )
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int ->
                CabanaItem(resolvedModifier, poiWithWaitTime, distanceUnit, enabled, onClick, next, changed or 1, defaults)
            }
        }
    }

    fun DiningItem(
        poiWithWaitTime: mr.z_2,
        enabled: Boolean,
        parkInfo: ej.j_2?,
        distanceUnit: dj.d_2,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(1780105413)
        var resolvedEnabled = enabled
        // Defaults bit 2 forces enabled to false. The test tag then ends in out_of_park, and the
        // resolved value is what the card body receives.
        if ((defaults and 2) != 0) {
            resolvedEnabled = false
        }
        val poi = poiWithWaitTime.a
        AttractionCard(
            androidx.compose.ui.platform.a_2.k(
                androidx.compose.ui.Modifier,
                "attractions_list_dining_item_" + (if (resolvedEnabled) "in_park" else "out_of_park")
            ),
            ao.j_2(onClick, poi, 2),
            d2.b_2.c(-1562969918, ao.p_2(parkInfo, poi, resolvedEnabled, poiWithWaitTime, distanceUnit), comp),
            comp, 384, 0
        )
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int ->
                DiningItem(poiWithWaitTime, resolvedEnabled, parkInfo, distanceUnit, onClick, next, changed or 1, defaults)
            }
        }
    }

    fun EntertainmentItem(
        poiWithWaitTime: mr.z_2,
        enabled: Boolean,
        distanceUnit: dj.d_2,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(899987833)
        val poi = poiWithWaitTime.a
        // 390 marks both the fixed tagged modifier and the content lambda as fixed. The click uses
        // ao.j_2 tag 0, and the body is ao.n_2 with tag 1, against tag 0 for cabanas.
        AttractionCard(
            androidx.compose.ui.platform.a_2.k(androidx.compose.ui.Modifier, "attractions_list_entertainment_item"),
            ao.j_2(onClick, poi, 0),
            d2.b_2.c(-2007600330, ao.n_2(poi, enabled, poiWithWaitTime, distanceUnit, 1), comp), comp, 390, 0
        )
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int ->
                EntertainmentItem(poiWithWaitTime, enabled, distanceUnit, onClick, next, changed or 1)
            }
        }
    }

    /**
     * Turns a content lambda into a rounded, padded ClickableSurface with fixed corner radius 10
     * and colors from k5_2.e(w_2.e). The skip test covers its three slots: modifier, onClick and
     * content.
     */
    fun AttractionCard(
        modifier: Modifier?,
        onClick: () -> Unit,
        content: ((Composer, Int) -> Unit)?,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-745298694)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        var flags = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            (if (comp.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            flags = flags or 0x30
        } else if ((changed and 0x70) == 0) {
            flags = flags or (if (comp.changed(onClick)) 32 else 16)
        }
        if ((defaults and 4) != 0) {
            flags = flags or 0x180
        } else if ((changed and 0x380) == 0) {
            flags = flags or (if (comp.changed(content)) 256 else 128)
        }
        if ((flags and 0x2db) == 146 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier
            }
            // defaults 228 (0xE4) sets bits 4, 0x20, 0x40 and 0x80, so enabled, elevation, border
            // and interaction source come from ClickableSurface's own defaults. The flags move
            // onClick from bits 4-6 into slot 0 and mark content in slot 8 (0x6000000) as fixed.
            ClickableSurface(
                onClick, androidx.compose.foundation.layout.a_2.w(resolvedModifier, 0.0F, 8f, 1), false, androidx.compose.foundation.shape.RoundedCornerShape(10f),
                k5_2.e(w_2.e, comp, 6, 14), null, null, null, d2.b_2.c(-2054517073, yi.c_2(4, content), comp), comp,
                ((flags shr 3) and 0xe) or 0x6000000, 228
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> AttractionCard(resolvedModifier, onClick, content, next, changed or 1, defaults) }
        }
    }

    fun PlainCard(modifier: Modifier?, content: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-1488578258)
        val modifierDefault = defaults and 1
        var resolvedModifier = modifier
        var flags = if (modifierDefault != 0) {
            changed or 6
        } else if ((changed and 0xe) == 0) {
            changed or (if (comp.changed(modifier)) 4 else 2)
        } else {
            changed
        }
        if ((defaults and 2) != 0) {
            flags = flags or 0x30
        } else if ((changed and 0x70) == 0) {
            flags = flags or (if (comp.changed(content)) 32 else 16)
        }
        if ((flags and 0x5b) == 18 && comp.skipping) {
            comp.skipToGroupEnd()
        } else {
            if (modifierDefault != 0) {
                resolvedModifier = androidx.compose.ui.Modifier
            }
            // Same look as AttractionCard without the click. defaults 24 lets ThemedSurface supply
            // elevation and border, and 196608 marks only the content slot as fixed, so the
            // modifier, shape and colors are compared inside ThemedSurface.
            ThemedSurface(
                androidx.compose.foundation.layout.a_2.w(resolvedModifier, 0.0F, 8f, 1), androidx.compose.foundation.shape.RoundedCornerShape(10f),
                k5_2.e(w_2.e, comp, 6, 14), null, null, d2.b_2.c(1148125344, yi.c_2(3, content), comp), comp,
                196608, 24
            )
        }
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> PlainCard(resolvedModifier, content, next, changed or 1, defaults) }
        }
    }

    /**
     * Emits a padded column with a name row and, below it, a details row that shows a distance
     * only when enabled is true and poiWithWaitTime.c is non-null. The function has no skip test.
     */
    fun MapListPoiItem(poiWithWaitTime: mr.z_2, enabled: Boolean, distanceUnit: dj.d_2, composer: Composer, changed: Int) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-1553550543)
        val emptyModifier = androidx.compose.ui.Modifier
        val paddedModifier = androidx.compose.foundation.layout.a_2.u(emptyModifier, 20f)
        val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, comp, 0)
        val columnKey = comp.P
        val columnLocals = comp.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.materialize(comp, paddedModifier)
        val constructor = androidx.compose.ui.node.ComposeUiNode.Constructor
        val validApplier = comp.a is androidx.compose.runtime.Applier
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        aa.h_2.I(comp, columnPolicy, setMeasurePolicy)
        val setLocals = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        aa.h_2.I(comp, columnLocals, setLocals)
        val setKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (comp.inserting || comp.rememberedValue() != columnKey) {
            a1.a_2.s(columnKey, comp, columnKey, setKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        aa.h_2.I(comp, columnModifier, setModifier)
        val rowArrangement = androidx.compose.foundation.layout.Arrangement.Start
        val top = androidx.compose.ui.Alignment.Top
        val nameRowPolicy = b2_2.b(rowArrangement, top, comp, 0)
        val nameRowKey = comp.P
        val nameRowLocals = comp.currentCompositionLocalMap
        val nameRowModifier = androidx.compose.ui.materialize(comp, emptyModifier)
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, nameRowPolicy, setMeasurePolicy)
        aa.h_2.I(comp, nameRowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != nameRowKey) {
            a1.a_2.s(nameRowKey, comp, nameRowKey, setKeyHash)
        }
        aa.h_2.I(comp, nameRowModifier, setModifier)
        val nameModifier = androidx.compose.ui.platform.a_2.k(emptyModifier, "label_map_list_poi_name")
        val name = poiWithWaitTime.a.c
        val nameStyle = kc_2.b(comp).j
        val nameWeight = s3.d0_2.f
        // The name gets the label_map_list_poi_name tag, the j text style with weight s3.d0_2.f,
        // and the 2 in the max-lines position of ma_2.b.
        ma_2.b(
            name, nameModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null,
            TextStyle.b(0, 16777210, kc_2.a(comp).O(), 0L, 0L, nameStyle, nameWeight, null), comp, 48, 3072, 57340
        )
        comp.endNode()
        bc.u_2.g(4f, comp, 6, 0)
        val detailsModifier = androidx.compose.foundation.layout.d_2.c(emptyModifier, 1.0F)
        val detailsPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.SpaceBetween, top, comp, 6)
        val detailsKey = comp.P
        val detailsLocals = comp.currentCompositionLocalMap
        val detailsNodeModifier = androidx.compose.ui.materialize(comp, detailsModifier)
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, detailsPolicy, setMeasurePolicy)
        aa.h_2.I(comp, detailsLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != detailsKey) {
            a1.a_2.s(detailsKey, comp, detailsKey, setKeyHash)
        }
        aa.h_2.I(comp, detailsNodeModifier, setModifier)
        val distanceRowPolicy = b2_2.b(rowArrangement, androidx.compose.ui.Alignment.CenterVertically, comp, 48)
        val distanceRowKey = comp.P
        val distanceRowLocals = comp.currentCompositionLocalMap
        val distanceRowModifier = androidx.compose.ui.materialize(comp, emptyModifier)
        if (!validApplier) {
            h0_2.w()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(constructor)
        } else {
            comp.useNode()
        }
        aa.h_2.I(comp, distanceRowPolicy, setMeasurePolicy)
        aa.h_2.I(comp, distanceRowLocals, setLocals)
        if (comp.inserting || comp.rememberedValue() != distanceRowKey) {
            a1.a_2.s(distanceRowKey, comp, distanceRowKey, setKeyHash)
        }
        aa.h_2.I(comp, distanceRowModifier, setModifier)
        comp.startReplaceableGroup(-1064656268)
        if (enabled) {
            val distance = poiWithWaitTime.c
            // A null distance emits no text, leaving the distance row empty while the details row
            // still takes the full width.
            if (distance != null) {
                val distanceValue = distance.toDouble()
                val distanceModifier = androidx.compose.ui.platform.a_2.k(emptyModifier, "label_map_list_poi_distance")
                // The Number is widened to Double and formatted with distanceUnit through k_2.q
                // and pc_2.j, for example 0.4 with the chosen unit.
                val distanceText = pc_2.j(kotlin.jvm.internal.k_2.q(distanceValue, distanceUnit), comp)
                val distanceStyle = kc_2.b(comp).n
                ma_2.b(
                    distanceText, distanceModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    TextStyle.b(0, 16777214, kc_2.a(comp).O(), 0L, 0L, distanceStyle, null, null), comp, 48, 3072, 57340
                )
            }
        }
        comp.endReplaceableGroup()
        // Three endNode calls close, in order, the distance row, the details row and the outer
        // column; the name row was closed earlier, so the open and close counts match.
        comp.endNode()
        comp.endNode()
        comp.endNode()
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int -> MapListPoiItem(poiWithWaitTime, enabled, distanceUnit, next, changed or 1) }
        }
    }

    fun RideItem(
        poiWithWaitTime: mr.z_2,
        rideDetails: rr.d_2?,
        enabled: Boolean,
        onlyOnce: Boolean,
        parkInfo: ej.j_2?,
        rideExtras: sr.e_2?,
        distanceUnit: dj.d_2,
        onClick: (Any?) -> Unit,
        composer: Composer,
        changed: Int,
        defaults: Int,
    ) {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startRestartGroup(-1686070298)
        var resolvedEnabled = enabled
        // Defaults bit 4 forces enabled to false and bit 8 forces onlyOnce to false before both
        // are captured by ao.r_2.
        if ((defaults and 4) != 0) {
            resolvedEnabled = false
        }
        var resolvedOnlyOnce = onlyOnce
        if ((defaults and 8) != 0) {
            resolvedOnlyOnce = false
        }
        val poi = poiWithWaitTime.a
        val waitTime = poiWithWaitTime.b
        // The click uses ao.j_2 tag 3. The body receives park info, ride details, wait time
        // (poiWithWaitTime.b) and extras, all built into one content lambda.
        AttractionCard(
            androidx.compose.ui.platform.a_2.k(androidx.compose.ui.Modifier, "attractions_list_ride_item"), ao.j_2(onClick, poi, 3),
            d2.b_2.c(
                -193922269,
                ao.r_2(parkInfo, rideDetails, waitTime, poi, resolvedOnlyOnce, resolvedEnabled, rideExtras, poiWithWaitTime, distanceUnit),
                comp
            ),
            comp, 390, 0
        )
        val scope = comp.endRestartGroup()
        if (scope != null) {
            scope.d = { next: Composer, _: Int ->
                RideItem(
                    poiWithWaitTime, rideDetails, resolvedEnabled, resolvedOnlyOnce, parkInfo, rideExtras, distanceUnit,
                    onClick, next, changed or 1, defaults
                )
            }
        }
    }

    fun sortByLabel(option: mr.u_2, composer: Composer): String {
        val comp = composer as androidx.compose.runtime.ComposerImpl
        comp.startReplaceableGroup(-1418381945)
        // Each of the four named options reads its string inside a group with a fixed key. Any
        // other option reaches the else branch, which throws what d4.a_2.s returns.
        val label = when (option) {
            mr.u_2.DISTANCE -> p10.c_2.q(comp, -1627801623, R.string.explore_sortBy_distance, comp, false)
            mr.u_2.WAIT_TIMES -> p10.c_2.q(comp, -1627798997, R.string.explore_sortBy_wait_times, comp, false)
            mr.u_2.A_TO_Z -> p10.c_2.q(comp, -1627806427, R.string.explore_sortBy_AtoZ, comp, false)
            mr.u_2.Z_TO_A -> p10.c_2.q(comp, -1627804059, R.string.explore_sortBy_ZtoA, comp, false)
            else -> throw d4.a_2.s(comp, -1627807365, false)
        }
        comp.endReplaceableGroup()
        return label
    }

    // Closes the resources registered on the execution context, then waits for its job
    suspend fun closeOperationResources(context: kb.a_2) {
        // A null list skips straight to the job step. Each element must be a ya.r_2, otherwise the
        // cast throws and both the remaining elements and the job step are missed.
        val closeables = context.d(bb.l_2.b) as List<*>?
        if (closeables != null) {
            for (closeable in closeables) {
                u9.a_2.n(closeable as ya.r_2)
            }
        }
        // The job is looked up from context.b through tp.h_2.l and handed to the suspending
        // tp.h_2.d, so the caller resumes only after that call returns.
        val job = tp.h_2.l(context.b)
        tp.h_2.d(job)
    }

    fun rectContains(rect: n2.d_2, x: Float, y: Float): Boolean {
        // Bounds are inclusive on every side: x must lie in rect.a..rect.c and y in
        // rect.b..rect.d. Example: rect (0, 0, 10, 5) contains (10, 5) but not (10.01, 5).
        return x <= rect.c && rect.a <= x && y <= rect.d && rect.b <= y
    }

    fun resolveSdkSessionName(platformEnvironProvider: cc.p_2): String {
        // The fallback below is built only when the pa.f_2 lookup on the provider yields null; any
        // value it returns is used as is.
        var name = pa.f_2.a(w8.g_2.n, platformEnvironProvider) as String?
        if (name == null) {
            name = "aws-sdk-kotlin-" + d0.g_2.n(cw.e_2.r0())
        }
        return name
    }

    // Builds the handler chain from the client's interceptors, runs it under a span and always releases resources
    suspend fun execute(client: e0_2, handler: p_2, input: Any?, deserializer: i0_2): Any? {
        // phases, client attributes and executionContext all come from the client. requestContext
        // combines them with client.e and is shared by several steps below.
        val phases = client.a
        val clientAttributes = client.g
        val executionContext = client.b
        val requestContext = za.n_2(executionContext, clientAttributes, client.e)
        val initializePhase = phases.d as hb.e_2
        val after = hb.f_2.After
        // Three steps are added After in phases.d, in this order, before phases.d is passed to
        // l7.h0_2.v with the handler, so all three belong to the innermost wrap.
        initializePhase.b(bb.h_2(), after)
        (phases.d as hb.e_2).b(bb.r_2(requestContext), after)
        val contextPhase = phases.d as hb.e_2
        contextPhase.b(hb.c_2(j0_2.b), after)
        val handlerChain = l7.h0_2.v(handler, phases.d as hb.e_2)
        // Each chain is built from the previous one: the handler and phases.d, then bb.e_2 with
        // client.d, then bb.b_2 with phases.e, f and c, then ab.h_2 with g and h, then phases.b,
        // bb.n0_2 with client.c and finally phases.a. The last wrap, with phases.a, contains all
        // the others.
        val contextStep = bb.e_2(requestContext, client.d, handlerChain)
        val middlewareChain = l7.h0_2.v(
            bb.b_2(contextStep, requestContext, phases.e as bb.v_2, phases.f as bb.f_2), phases.c as hb.e_2
        )
        val signingSteps = arrayOf<hb.b_2>(ab.h_2(phases.g as lb.l_2, phases.h as nb.g_2, requestContext))
        val signingChain = l7.h0_2.v(middlewareChain, signingSteps)
        val outerChain = l7.h0_2.v(p_2(signingChain, 1), phases.b as hb.e_2)
        val retryStep = bb.n0_2(requestContext, client.c, outerChain)
        val transportChain = l7.h0_2.v(p_2(retryStep, 0), phases.a as hb.e_2)
        val operation = bb.z_2(transportChain, requestContext)
        val request = bb.b0_2(executionContext, input)
        // Both names must be present in executionContext, or checkNotNull throws
        // IllegalStateException before any telemetry is set up.
        val serviceName = checkNotNull(executionContext.d(ka.u_2.b) as String?)
        val operationName = checkNotNull(executionContext.d(ka.u_2.a) as String?)
        val telemetry = client.f
        (telemetry.a as tb.g_2).d()
        (telemetry.a as tb.g_2).b()
        val attributes = fu.a_2.P()
        // The service and method names go under the rpc.service and rpc.method keys and are joined
        // with a dot into rpcName. Example: service Orders and operation List give Orders.List.
        attributes.e(na.a_2("rpc.service"), serviceName)
        attributes.e(na.a_2("rpc.method"), operationName)
        fu.a_2.O(na.c_2(telemetry.d as na.b_2), attributes)
        val rpcName = "$serviceName.$operationName"
        // telemetry.b, when set, overrides rpcName as the span name.
        val spanName = (telemetry.b as String?) ?: rpcName
        val spanKind = telemetry.c as yb.c_2
        val span: yb.g_2 = yb.f_2.b
        val telemetryElement = tb.h_2(telemetry.a as tb.g_2)
        // The invocation id must already be a String in executionContext. It goes with rpcName
        // into the logging context map, so every log line from the operation carries both.
        val invocationId = fu.a_2.J(executionContext, bb.l_2.c) as String
        val loggingContext = e2_2.s(
            telemetryElement,
            vb.k_2(mapOf("rpc" to rpcName, "sdkInvocationId" to invocationId))
        )
        // telemetry.e and the attributes are stored in executionContext, and a za.o_2 with the
        // names is added to the client attributes, before the operation runs.
        executionContext.e(bb.l_2.e, telemetry.e as bb.a0_2)
        executionContext.e(bb.l_2.f, attributes)
        clientAttributes.add(za.o_2(telemetry.e as bb.a0_2, serviceName, operationName))
        val result = try {
            try {
                val parentTelemetry = coroutineContext[tb.h_2.c]
                val provider = parentTelemetry?.b
                // A tracer is chosen only when the parent coroutine has a tb.h_2 element whose
                // provider returns a non-null b(). Otherwise an existing ub.g_2 element is kept,
                // or an empty context is used.
                val tracer = if (parentTelemetry != null && provider != null && provider.b() != null) ub.a_2.a else null
                val logContext: CoroutineContext = if (tracer != null) {
                    ub.g_2(tracer)
                } else {
                    coroutineContext[ub.g_2.c] ?: EmptyCoroutineContext
                }
                // In a CoroutineContext sum, elements on the right replace elements with the same
                // key on the left, so logContext and the span element win over anything already in
                // loggingContext.
                val operationContext = loggingContext + yb.h_2(span) + logContext
                withContext(operationContext, g0_2(span, null, operation, request, deserializer))
            } catch (e: Exception) {
                // CancellationException is the JVM type that coroutine cancellation uses, so a
                // cancelled operation marks the span cancelled instead of recording an ERROR
                // status. Other exceptions set ERROR and are recorded on the span before being
                // rethrown.
                if (e is CancellationException) {
                    sa_2.r(span, "cancelled", true)
                } else {
                    val errorSpan = span as yb.e_2
                    errorSpan.a(yb.d_2.ERROR)
                    sa_2.p(errorSpan, e)
                }
                throw e
            }
        } catch (e: Throwable) {
            // Reached for every Throwable from the inner try, including Errors that skipped span
            // marking. If closeOperationResources itself throws here, that exception replaces the
            // original one.
            closeOperationResources(client.b)
            throw e
        }
        // On success resources are closed before the result is returned, so a failure while
        // closing is thrown instead of the result.
        closeOperationResources(client.b)
        return result
    }

    // Cube-root estimate from the float bits, refined by two Newton steps
    fun fastCbrt(value: Float): Float {
        // The seed divides the float's bit pattern by 3 as an integer and adds a fixed offset,
        // which roughly divides the exponent by 3. For positive inputs the mask leaves the widened
        // bits unchanged.
        val estimate = Float.fromBits(((value.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
        // Each step is x - (x - v/x²)/3. Example for v = 8 starting from 2.1: 8/4.41 = 1.8141,
        // giving 2.1 - 0.0953 = 2.0047, and the next step gives about 2.00001.
        val refined = estimate - (estimate - value / (estimate * estimate)) * 0.33333334F
        return refined - (refined - value / (refined * refined)) * 0.33333334F
    }

    fun supportedCardNetworks(): ArrayList<String> {
        // A new ArrayList on every call, so a caller may change its copy without affecting others.
        // The six names keep their insertion order, which is alphabetical.
        val list = ArrayList<String>()
        list.add("AMEX")
        list.add("DISCOVER")
        list.add("INTERAC")
        list.add("JCB")
        list.add("MASTERCARD")
        list.add("VISA")
        return list
    }

    fun lerp(start: Float, stop: Float, fraction: Float): Float {
        // Exact at both ends: fraction 0 gives start and 1 gives stop. It is not clamped: start 2,
        // stop 6, fraction 0.25 gives 3, and fraction 1.5 gives 9 - 1 = 8.
        return fraction * stop + (1 - fraction) * start
    }
}

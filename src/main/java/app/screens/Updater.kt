/*
 * Packs and checks layout constraints as 64-bit values, builds several Compose screens by emitting
 * layout nodes directly, and styles Android views for in-app message media, buttons and text. The
 * constraint helpers (offset, default, constrain) all end in createConstraints, which validates
 * its input and hands off to packConstraints; packConstraints uses bitsNeedForSize to split the
 * bits between width and height. The composables start and end restart groups, store remembered
 * values, and emit nodes through set, which writes a node property only when its value changes.
 * applyButtonInfo styles the label through applyTextInfo before it builds the background, and the
 * edge-effect helpers switch behaviour at API 31.
 */
@file:JvmName("Updater")

package app.screens

import a1.b2_2
import a1.z_2
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.SpannableString
import android.util.Size
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Button
import android.widget.EdgeEffect
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.ui.components.InfoCardContent
import ui.screen.ItemListRestartLambda
import app.checkout.compose.DropdownMenuContent
import c5.b0_2
import c5.b1_2
import ci.CallbackRestartLambda
import com.cedarfair.dorneypark.R
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.urbanairship.UALog
import com.urbanairship.iam.view.MediaView
import d3.r0_2
import app.checkout.screens.StateLambda
import app.checkout.reviewOrder.RestartLambda
import app.ui.flows.ItemListContent
import app.ui.flows.RowRestartLambda
import i1.c2_2
import java.lang.ref.WeakReference
import java.util.WeakHashMap
import ki.InfoItem
import app.ui.compose2.h0_2
import app.flow2.l0_2
import app.flow2.t0_2
import app.flow2.v0_2
import app.flow2.x0_2
import androidx.compose.ui.text.TextStyle
import app.compose.SelectorRestartLambda
import app.screens.flow.ModifierRestartLambda
import app.poidetails.AppTheme
import app.poidetails.af_2
import app.poidetails.w1_2
import app.poidetails.wc_2
import rk.AppColors
import s1.d4_2
import s1.k5_2
import s1.ma_2
import composables.c0_2
import composables.g0_2
import app.state.w0_2
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.MutableState
import v1.r3_2
import app.map.events.CameraStateInitializer
import app.map.events.ParkingSpotMapContent
import app.map.events.ParkingSpotState
import app.map.events.UserLocationEffect
import z9.w_2

/**
 * Returns true only when the packed size lies inside both constraint ranges, with both ends
 * inclusive. The width sits in the high 32 bits of size and the height in the low 32 bits. For
 * example, a width range of 0..100 accepts a width of 100 but rejects 101.
 */
fun isSatisfiedBy(constraints: Long, size: Long): Boolean {
    val minWidth = z3.a_2.j(constraints)
    val maxWidth = z3.a_2.h(constraints)
    // Shifting right by 32 keeps the upper half; the height below is masked with 0xffffffff to
    // keep the lower half.
    val width = (size shr 32).toInt()
    if (minWidth <= width && width <= maxWidth) {
        val minHeight = z3.a_2.i(constraints)
        val maxHeight = z3.a_2.g(constraints)
        val height = (size and 0xffffffffL).toInt()
        if (minHeight <= height && height <= maxHeight) {
            return true
        }
    }
    return false
}

/**
 * Gets the handle position from manager.k and tests it against the rectangle that l0_2.a derives
 * from the layout coordinates. The result is false when manager.d or its coordinates are null, so
 * a handle with no placed layout is treated as outside.
 */
fun isHandleInVisibleBounds(manager: v0_2, isStartHandle: Boolean): Boolean {
    val state = manager.d
    var inBounds = false
    if (state != null) {
        val coordinates = state.c()
        if (coordinates != null) {
            val bounds = l0_2.a(coordinates)
            val position = manager.k(isStartHandle)
            val x = n2.c_2.e(position)
            // All four edges are inclusive: a position exactly on bounds.c or bounds.d still
            // counts as inside.
            if (bounds.a <= x && x <= bounds.c) {
                val y = n2.c_2.f(position)
                if (bounds.b <= y && y <= bounds.d) {
                    inBounds = true
                }
            }
        }
    }
    return inBounds
}

/**
 * Rebuilds the media child of view: it sizes the view to the media's aspect ratio, destroys any
 * previous WebView, and then adds a WebView (ordinal 0 or 1) or an ImageView (ordinal 2). Other
 * ordinals leave the view empty. The assets object is optional; when it has a cached copy of the
 * URL, its stored size sets the ratio and its URI is used for images.
 */
fun loadMediaInfo(view: MediaView, mediaInfo: y20.i_2, assets: v20.a_2?) {
    if (view.width == 0) {
        // Retry once the view has been laid out.
        val viewReference = WeakReference(view)
        // Holding only a weak reference lets the deferred call drop its hold on the view if the
        // view is discarded before layout finishes.
        b0_2.a(view, m.g_2(view, viewReference, mediaInfo, assets, 14, 0))
    } else {
        val url = mediaInfo.a
        // With no cached size, a 16:9 ratio is used.
        var width = 16
        var height = 9
        var cachedUrl: String? = null
        if (assets != null) {
            cachedUrl = assets.c(url)?.toString()
            if (cachedUrl != null) {
                // Each cached dimension is raised to at least 16 and 9. A 0x0 cached size
                // therefore falls back to 16x9 rather than dividing by zero.
                val size: Size = assets.e(url)
                width = Math.max(size.width, 16)
                height = Math.max(size.height, 9)
            }
        }
        val layoutParams = view.layoutParams
        // A height of -2 is WRAP_CONTENT, so the height is derived from the width. Example: a
        // width of 600 at 16:9 gives round(600 / 16 * 9) = round(337.5) = 338.
        if (layoutParams.height == -2) {
            layoutParams.height = Math.round(view.width.toFloat() / width * height)
        } else {
            val aspectRatio = width.toFloat() / height
            // With fixed bounds, the media is fitted inside them. Example: a 600x300 view and a
            // 16:9 ratio (1.78) against a view ratio of 2.0 takes the else branch, so width =
            // round(300 * 1.78) = 533 and the height stays 300.
            if (aspectRatio >= view.width.toFloat() / view.height) {
                layoutParams.height = Math.round(view.width / aspectRatio)
            } else {
                layoutParams.width = Math.round(view.height * aspectRatio)
            }
        }
        view.layoutParams = layoutParams
        view.removeAllViewsInLayout()
        // The previous WebView is stopped, unhooked from its chrome client and destroyed before
        // view.a is cleared, so no older page keeps loading behind the new child.
        val oldWebView = view.a
        if (oldWebView != null) {
            oldWebView.stopLoading()
            oldWebView.webChromeClient = null
            oldWebView.destroy()
        }
        view.a = null
        val mediaType = mediaInfo.b.ordinal
        val description = mediaInfo.c
        // The media type is matched on its enum ordinal, so reordering that enum changes which
        // branch runs.
        when (mediaType) {
            0, 1 -> {
                val webView = WebView(view.context)
                val frameLayout: ViewGroup = FrameLayout(view.context)
                // A value of -1 is MATCH_PARENT and gravity 17 is Gravity.CENTER, so the WebView
                // fills the frame while the progress bar, added later at wrap size, sits centred
                // on top of it.
                val webViewParams = FrameLayout.LayoutParams(-1, -1)
                webViewParams.gravity = 17
                frameLayout.addView(webView, webViewParams)
                val progressBar = ProgressBar(view.context)
                progressBar.isIndeterminate = true
                progressBar.id = android.R.id.progress
                val progressParams = FrameLayout.LayoutParams(-2, -2)
                progressParams.gravity = 17
                frameLayout.addView(progressBar, progressParams)
                val settings: WebSettings = webView.settings
                settings.mediaPlaybackRequiresUserGesture = true
                settings.javaScriptEnabled = true
                // DOM storage and database are enabled only when p30.h_2.y() returns true;
                // JavaScript is always enabled for this branch.
                if (p30.h_2.y()) {
                    settings.domStorageEnabled = true
                    settings.databaseEnabled = true
                }
                val webViewReference = WeakReference(webView)
                val loadRunnable = ky.o_2(12, webViewReference, mediaInfo)
                webView.webChromeClient = view.b
                webView.contentDescription = description
                // Visibility 4 is View.INVISIBLE. The WebViewClient below is built from the same
                // load runnable and the progress bar.
                webView.visibility = 4
                webView.webViewClient = a30.k_2(loadRunnable, progressBar)
                view.addView(frameLayout)
                // The first load starts immediately. The new WebView is stored in view.a only
                // afterwards, and the next call to this method destroys it.
                loadRunnable.run()
                view.a = webView
            }
            2 -> {
                val imageView = ImageView(view.context)
                imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                imageView.adjustViewBounds = true
                imageView.contentDescription = description
                // The cached URI is preferred when assets had one; otherwise the raw URL is
                // loaded.
                val imageUrl = cachedUrl ?: url
                b0_2.a(imageView, m.g_2(imageView, view, imageView, imageUrl, 15, 0))
                view.addView(imageView)
            }
            else -> {}
        }
    }
}

/**
 * Shifts every bound by the given amounts and clamps the result at 0. Infinite maxima stay
 * infinite. Example: a width range of 100..300 with horizontal = -150 becomes 0..150. Because min
 * and max move by the same amount before clamping, their order is kept, so createConstraints
 * accepts the result.
 */
fun offsetConstraints(horizontal: Int, vertical: Int, constraints: Long): Long {
    var minWidth = z3.a_2.j(constraints) + horizontal
    if (minWidth < 0) {
        minWidth = 0
    }
    var maxWidth = z3.a_2.h(constraints)
    // Int.MAX_VALUE marks an unbounded maximum; adding to it would overflow, so it is left
    // untouched.
    if (maxWidth != Int.MAX_VALUE) {
        maxWidth += horizontal
        if (maxWidth < 0) {
            maxWidth = 0
        }
    }
    var minHeight = z3.a_2.i(constraints) + vertical
    if (minHeight < 0) {
        minHeight = 0
    }
    var maxHeight = z3.a_2.g(constraints)
    if (maxHeight != Int.MAX_VALUE) {
        val offsetHeight = maxHeight + vertical
        maxHeight = if (offsetHeight >= 0) offsetHeight else 0
    }
    return createConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Bit 1 of mask replaces horizontal with 0 and bit 2 replaces vertical with 0. For example, mask 3
 * shifts nothing.
 */
fun offsetConstraintsDefault(constraints: Long, horizontal: Int, vertical: Int, mask: Int): Long {
    return offsetConstraints(
        if ((mask and 1) != 0) 0 else horizontal,
        if ((mask and 2) != 0) 0 else vertical,
        constraints,
    )
}

/**
 * On API 31 and above, returns the distance that i5.e_2.c reports as consumed. Below that,
 * i5.d_2.a is called and the full deltaDistance is returned as if all of it were consumed.
 */
fun onPullDistanceCompat(effect: EdgeEffect, deltaDistance: Float, displacement: Float): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return i5.e_2.c(effect, deltaDistance, displacement)
    }
    i5.d_2.a(effect, deltaDistance, displacement)
    return deltaDistance
}

/**
 * Chains a PointerHoverIconModifierElement after modifier, passing false as its second argument.
 */
fun pointerHoverIcon(modifier: androidx.compose.ui.Modifier, icon: a3.a_2): androidx.compose.ui.Modifier {
    return modifier.l(PointerHoverIconModifierElement(icon, false))
}

/**
 * Writes input as a structure with two optional fields, described by descriptors that carry the
 * trait names "UserAttributes" and "UserId". The descriptors are built on every call and combined
 * into one object descriptor, which opens the structure on serializer.
 */
fun serializeUserAttributesDocument(serializer: ob.m_2, input: w_2) {
    val userAttributesDescriptor = ob.h_2(ob.k_2.h, 0, setOf<ob.b_2>(qb.l_2("UserAttributes")))
    val entryDescriptor = ob.h_2(ob.k_2.f, 0, emptySet())
    val userIdDescriptor = ob.h_2(ob.k_2.i, 0, setOf<ob.b_2>(qb.l_2("UserId")))
    val objectDescriptor = d4.a_2.x(9, userAttributesDescriptor, userIdDescriptor)
    val struct = serializer.e(ob.i_2(objectDescriptor))
    // Each field is written only when its value is non-null, so an input with both fields null
    // yields an empty structure.
    if (input.a != null) {
        struct.n(userAttributesDescriptor, ElementWriter(1, input, entryDescriptor))
    }
    val userId = input.b
    if (userId != null) {
        struct.m(userIdDescriptor, userId)
    }
    // The structure is closed only after all field writes; writing after this call would fall
    // outside it.
    struct.l()
}

/**
 * Stores value in the current remembered slot and applies block to the node when the node is being
 * inserted or when value differs from the stored one by equals. An unchanged value costs only the
 * comparison.
 */
fun <T, V> set(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> Unit) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    if (composerImpl.inserting || composerImpl.rememberedValue() != value) {
        composerImpl.updateRememberedValue(value)
        composerImpl.apply(value, block)
    }
}

/**
 * Like set, but on insertion it only records value without applying block. It applies block only
 * when an existing node receives a different value.
 */
fun <T, V> update(composer: androidx.compose.runtime.Composer, value: V, block: (T, V) -> Unit) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    val inserting = composerImpl.inserting
    if (inserting || composerImpl.rememberedValue() != value) {
        composerImpl.updateRememberedValue(value)
        if (!inserting) {
            composerImpl.apply(value, block)
        }
    }
}

/**
 * Draws a dropdown whose open state lives in a remembered MutableState that starts false. The
 * state, the menu modifier and a content lambda holding the text, state, items and callback are
 * passed to d4_2.a. Bits in defaults mark arguments the caller left out: 1 modifier, 4 shape, 8
 * items and 0x10 onItemSelected are replaced by defaults, while bit 2 only marks selectedText as
 * unchanged.
 */
fun DropdownSelector(
    modifier: androidx.compose.ui.Modifier?,
    selectedText: String,
    shape: o2.v0_2?,
    items: List<*>?,
    onItemSelected: (String) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(-983066392)
    // Each argument owns a group of bits in changed: bits 1-3 for modifier, 4-6 for selectedText,
    // 7-9 for shape, 10-12 for items and 13-15 for onItemSelected. 6 on the low slot means a
    // defaulted argument that needs no comparison.
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: androidx.compose.ui.Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        // When the caller did not report the modifier's state, it is compared here: 4 records a
        // change and 2 records no change.
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(selectedText)) 32 else 16)
    }
    var currentShape: o2.v0_2?
    if ((changed and 0x380) == 0) {
        val shapeBits: Int
        if ((defaults and 4) == 0) {
            currentShape = shape
            shapeBits = if (composerImpl.changed(shape)) 256 else 128
        } else {
            currentShape = shape
            shapeBits = 128
        }
        dirty = dirty or shapeBits
    } else {
        currentShape = shape
    }
    val itemsDefault = defaults and 8
    if (itemsDefault != 0) {
        dirty = dirty or 0x400
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(onItemSelected)) 16384 else 8192)
    }
    var currentItems: List<*>?
    if (itemsDefault == 8 && (dirty and 0xb6db) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
        currentItems = items
    } else {
        composerImpl.startDefaults()
        // Bit 1 of changed, when defaults are still valid, means the defaults were already
        // computed, so the stored values are kept and the default block is skipped.
        if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
            composerImpl.skipToGroupEnd()
            currentItems = items
        } else {
            if (modifierDefault != 0) {
                currentModifier = androidx.compose.ui.Modifier
            }
            if ((defaults and 4) != 0) {
                currentShape = androidx.compose.foundation.shape.RoundedCornerShape(10f)
            }
            // An omitted item list becomes an empty list, so the menu content never receives null
            // from a defaulted call.
            currentItems = if (itemsDefault != 0) emptyList<Any?>() else items
        }
        composerImpl.endDefaults()
        composerImpl.startReplaceableGroup(-14702074)
        // Q reads the next remembered slot, and androidx.compose.runtime.Composer.Empty marks one never written. So each of these
        // blocks creates its value once and stores it with l0.
        var rememberedExpanded = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (rememberedExpanded == empty) {
            // The state is created once per call site and survives recomposition; toggling it
            // recomposes only readers of expanded.
            rememberedExpanded = c0_2.A(false, androidx.compose.runtime.structuralEqualityPolicy())
            composerImpl.updateRememberedValue(rememberedExpanded)
        }
        val expanded = rememberedExpanded as MutableState
        composerImpl.endReplaceableGroup()
        val menuModifier = androidx.compose.ui.draw.a_2.j(currentModifier, 4f, currentShape, false, 28)
        val isExpanded = expanded.value as Boolean
        composerImpl.startReplaceableGroup(-14696016)
        var rememberedOnExpandedChange = composerImpl.rememberedValue()
        if (rememberedOnExpandedChange == empty) {
            // The toggle lambda is created once and closes over the same MutableState, so d4_2.a
            // always receives an identical callback instance.
            rememberedOnExpandedChange = StateLambda(expanded, 3)
            composerImpl.updateRememberedValue(rememberedOnExpandedChange)
        }
        val onExpandedChange = rememberedOnExpandedChange as (Boolean) -> Unit
        composerImpl.endReplaceableGroup()
        d4_2.a(
            isExpanded,
            onExpandedChange,
            menuModifier,
            d2.b_2.c(-2050137730, DropdownMenuContent(selectedText, expanded, currentItems, onItemSelected), composerImpl),
            composerImpl,
            3120,
            0,
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda keeps the resolved modifier, shape and items, together with the
        // original changed and defaults, so a later restart redraws with the same inputs.
        scope.d = SelectorRestartLambda(currentModifier, selectedText, currentShape, currentItems, onItemSelected, changed, defaults, 1)
    }
}

/**
 * Draws a full-width card with elevation 24, 10-unit rounded corners and the theme's card
 * background, then fills it with an ItemListContent built from the list arguments. It has no skip
 * check, so the card is redrawn on every composition of the caller. The defaults bits are 1
 * modifier, 4 selected, 8 extraItems and 0x10 otherItems; items is always required.
 */
fun ItemListCard(
    modifier: androidx.compose.ui.Modifier?,
    items: List<*>,
    selected: String?,
    extraItems: List<*>?,
    otherItems: List<*>?,
    onItemClick: (Any?) -> Unit,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(303648364)
    // The companion Modifier stands in for an omitted modifier, and the omitted optional lists
    // become null.
    val currentModifier: androidx.compose.ui.Modifier? = if ((defaults and 1) != 0) androidx.compose.ui.Modifier else modifier
    val currentSelected: String? = if ((defaults and 4) != 0) null else selected
    val currentExtraItems: List<*>? = if ((defaults and 8) != 0) null else extraItems
    val currentOtherItems: List<*>? = if ((defaults and 0x10) != 0) null else otherItems
    val fillWidth = androidx.compose.foundation.layout.d_2.c(currentModifier, 1.0f)
    val elevation = k5_2.f(24f, composerImpl, 62)
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(10f)
    composerImpl.startReplaceableGroup(1723246840)
    // The colours are read from the LocalAppColors composition local, so the card follows
    // whichever AppColors the nearest provider supplies.
    val appColors = composerImpl.consume(AppTheme.LocalAppColors) as AppColors
    composerImpl.endReplaceableGroup()
    ul.a_2.d(
        fillWidth,
        shape,
        k5_2.i(appColors.cardBackground(), composerImpl, 0, 14),
        elevation,
        null,
        d2.b_2.c(
            -1676763846,
            ItemListContent(currentSelected, items, currentExtraItems, currentOtherItems, onItemClick),
            composerImpl,
        ),
        composerImpl,
        196608,
        16,
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda receives the already resolved values, so a restart does not re-apply
        // the defaults differently.
        scope.d = ItemListRestartLambda(
            currentModifier, items, currentSelected, currentExtraItems, currentOtherItems, onItemClick, changed, defaults,
        )
    }
}

/**
 * Emits a row node that is clickable over its whole area, holding the title text, a weighted
 * spacer and a 16-unit chevron icon tinted with the theme icon colour. Argument change bits use
 * the same three-bit slots as DropdownSelector: 1-3 modifier, 4-6 title and 7-9 onClick.
 */
fun ChevronRowButton(modifier: androidx.compose.ui.Modifier, title: String, onClick: () -> Unit, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(845149641)
    var dirty = if ((changed and 0xe) == 0) {
        (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 32 else 16)
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(onClick)) 256 else 128)
    }
    // Skips only when 0x2db masked to 146 holds, meaning bits 2, 16 and 128 (all unchanged) are
    // set and bit 1 (forced) is clear.
    if ((dirty and 0x2db) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        composerImpl.startReplaceableGroup(-1206765901)
        // The wrapped click handler is rebuilt only when onClick's slot reads 256, which means
        // changed, or when no handler has been stored yet. Otherwise the stored one is reused so
        // the clickable modifier stays equal.
        val onClickChanged = (dirty and 0x380) == 256
        val remembered = composerImpl.rememberedValue()
        val clickHandler = (if (onClickChanged || remembered == androidx.compose.runtime.Composer.Empty) d4.a_2.z(7, onClick, composerImpl) else remembered) as () -> Unit
        composerImpl.endReplaceableGroup()
        val clickableModifier = androidx.compose.foundation.a_2.j(modifier, false, null, clickHandler, 7)
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.Start, verticalAlignment, composerImpl, 48)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.currentCompositionLocalMap
        val materialized = androidx.compose.ui.materialize(composerImpl, clickableModifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // Nodes can only be emitted through a androidx.compose.runtime.Applier applier; anything else ends in an exception.
        if (composerImpl.a !is androidx.compose.runtime.Applier) {
            h0_2.w()
            throw NullPointerException()
        }
        // Node emission follows a fixed order: start the node, create it on insertion or reuse the
        // existing one, set the measure policy, composition locals, key hash and modifier, emit
        // the children, then endNode. Every startReusableNode must be matched by the endNode
        // below.
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        set(composerImpl, rowPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
        set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        // The key hash is written only on insertion or when it differs from the stored one, like
        // set, but through a1.a_2.s.
        if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
            a1.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
        }
        set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
        val bodyStyle = AppTheme.typography(composerImpl).body
        val titleStyle = TextStyle.b(0, 16777212, AppTheme.colors(composerImpl).primaryText(), bc.u_2.y(16), 0L, bodyStyle, null, null)
        // Shifting dirty right by 3 and masking with 0xe moves title's change bits from slot 4-6
        // into the first-argument slot of the text call, so the text can skip when the title is
        // unchanged.
        ma_2.b(
            title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl,
            (dirty shr 3) and 0xe, 0, 65534,
        )
        val companion = androidx.compose.ui.Modifier
        if (!(1.0f > 0.0)) {
            val message = i1.l_2.i("invalid weight ", 1.0f, "; must be greater than zero")
            throw IllegalArgumentException(message.toString())
        }
        // Spacer that pushes the chevron to the end of the row.
        androidx.compose.foundation.layout.a_2.g(
            LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true),
            composerImpl,
        )
        val iconModifier = androidx.compose.foundation.layout.d_2.m(companion, 16f)
        val painter = fu.a_2.Q(R.drawable.ic_carat_right, composerImpl, 0)
        val tint = AppTheme.colors(composerImpl).iconTint()
        // The tint filter is built by o2.p_2.a.a on API 29 and above; older versions get a
        // PorterDuffColorFilter made from the converted colour and mode.
        androidx.compose.foundation.a_2.c(
            painter, null, iconModifier, null, null, 0.0f,
            o2.o_2(
                tint,
                5,
                if (Build.VERSION.SDK_INT >= 29) {
                    o2.p_2.a.a(tint, 5)
                } else {
                    PorterDuffColorFilter(androidx.compose.ui.graphics.a_2.x(tint), androidx.compose.ui.graphics.a_2.A(5))
                },
            ),
            composerImpl, 440, 56,
        )
        // Closes the row node opened above; the title, spacer and icon emitted before it become
        // its children.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        // The restart lambda re-invokes with the same modifier, title, onClick and changed bits.
        scope.d = RestartLambda(modifier, title, onClick, changed, 1)
    }
}

/**
 * Validates and packs a constraint set. It requires both maxima to be at least their minima and
 * both minima to be at least 0. Example: (0, 100, 0, 50) passes, while (10, 5, 0, 0) is rejected
 * by the first check. Int.MAX_VALUE as a maximum means unbounded.
 */
fun createConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    if (!(maxWidth >= minWidth)) {
        Preconditions.throwIllegalArgument("maxWidth($maxWidth) must be >= than minWidth($minWidth)")
        throw NullPointerException()
    }
    if (!(maxHeight >= minHeight)) {
        Preconditions.throwIllegalArgument("maxHeight($maxHeight) must be >= than minHeight($minHeight)")
        throw NullPointerException()
    }
    if (!(minWidth >= 0 && minHeight >= 0)) {
        Preconditions.throwIllegalArgument("minWidth($minWidth) and minHeight($minHeight) must be >= 0")
        throw NullPointerException()
    }
    // Validation must come first: packConstraints assumes ordered, non-negative values and would
    // encode bad input without complaint.
    return packConstraints(minWidth, maxWidth, minHeight, maxHeight)
}

/**
 * Builds constraints with both minima at 0. Mask bit 2 makes the width unbounded and bit 8 makes
 * the height unbounded, ignoring the passed maxima.
 */
fun createConstraintsDefault(maxWidth: Int, maxHeight: Int, mask: Int): Long {
    return createConstraints(
        0,
        if ((mask and 2) != 0) Int.MAX_VALUE else maxWidth,
        0,
        if ((mask and 8) != 0) Int.MAX_VALUE else maxHeight,
    )
}

/**
 * Builds the parking-spot screen: a column holding a title bar wired to onAction and, below it, a
 * weighted constraint layout that hosts ParkingSpotMapContent. The user's location is kept in a
 * remembered MutableState that starts null and is filled by UserLocationEffect. Whenever it holds
 * a value, the shared camera state is pointed at it.
 */
fun FindMyParkingSpotContent(
    state: ParkingSpotState,
    onAction: ((Any?) -> Unit)?,
    locationProvider: uu.b_2?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(1539534352)
    composerImpl.startReplaceableGroup(72150974)
    var rememberedMapSettings = composerImpl.rememberedValue()
    val empty = androidx.compose.runtime.Composer.Empty
    if (rememberedMapSettings == empty) {
        // The map settings object is created once and remembered, so the same instance reaches
        // ParkingSpotMapContent on every pass.
        rememberedMapSettings = sz.h0_2(767)
        composerImpl.updateRememberedValue(rememberedMapSettings)
    }
    val mapSettings = rememberedMapSettings as sz.h0_2
    var rememberedLocation = i1.l_2.g(composerImpl, false, 72154149)
    if (rememberedLocation == empty) {
        // The location state starts at null; the camera is moved only after the effect below
        // writes a LatLng into it.
        rememberedLocation = c0_2.A(null, androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(rememberedLocation)
    }
    val currentUserLocation = rememberedLocation as MutableState
    composerImpl.endReplaceableGroup()
    val logger = eb0.b_2.a
    logger.i("FindMyParkingSpotContent")
    logger.a("Initial currentUserLocation: " + (currentUserLocation.value as LatLng?))
    val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
    logger.i("FindMyParkingSpotContent")
    logger.a("context: $context")
    // Keyed on locationProvider, so the effect restarts only when a different provider is passed.
    // It receives the context and the location state it writes into.
    androidx.compose.runtime.RecomposeScopeImplKt.f(locationProvider, UserLocationEffect(context, locationProvider, currentUserLocation, null), composerImpl)
    val companion = androidx.compose.ui.Modifier
    val columnPolicy = z_2.a(androidx.compose.foundation.layout.Arrangement.Top, androidx.compose.ui.Alignment.Start, composerImpl, 0)
    val compositeKeyHash = composerImpl.P
    val localMap = composerImpl.currentCompositionLocalMap
    val materialized = androidx.compose.ui.materialize(composerImpl, companion)
    val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
    if (composerImpl.a !is androidx.compose.runtime.Applier) {
        h0_2.w()
        throw NullPointerException()
    }
    composerImpl.startReusableNode()
    if (composerImpl.inserting) {
        composerImpl.createNode(factory)
    } else {
        composerImpl.useNode()
    }
    set(composerImpl, columnPolicy, androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy)
    set(composerImpl, localMap, androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals)
    val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
    if (composerImpl.inserting || composerImpl.rememberedValue() != compositeKeyHash) {
        a1.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
    }
    set(composerImpl, materialized, androidx.compose.ui.node.ComposeUiNode.SetModifier)
    val title = af_2.t(R.string.account_find_my_parking_spot, composerImpl)
    composerImpl.startReplaceableGroup(-981385975)
    // The back callback is rebuilt when onAction's bits (4-6 of changed) say it changed, or when
    // they are unset and the composer sees a different value. Otherwise the stored callback is
    // kept.
    val onActionChanged = ((changed and 0x70) xor 0x30) > 32 && composerImpl.changed(onAction) || (changed and 0x30) == 32
    val rememberedOnBack = composerImpl.rememberedValue()
    val onBack = (if (onActionChanged || rememberedOnBack == empty) i1.l_2.y(0, onAction, composerImpl) else rememberedOnBack) as () -> Unit
    composerImpl.endReplaceableGroup()
    vz.a_2.b(0, 0, 29, composerImpl, null, null, null, title, onBack)
    composerImpl.startReplaceableGroup(80025593)
    val cameraSaver = sz.c_2.e
    // The camera state is restored through cameraSaver, with an empty key array, so it is not
    // rebuilt when other inputs change.
    val cameraState = w1_2.b(arrayOf<Any>(), cameraSaver, null, CameraStateInitializer(0), composerImpl, 72, 0) as sz.c_2
    composerImpl.endReplaceableGroup()
    val location = currentUserLocation.value as LatLng?
    if (location != null) {
        // Zoom 16.9 with zero tilt and bearing. This block runs on every composition pass while a
        // location is present, so each pass sets the camera to that location again.
        val position = CameraPosition(location, 16.9f, 0.0f, 0.0f)
        // Locking cameraState.c keeps the check of d and the following write together. With no map
        // attached yet, the position is stored in b for later use; once a map exists it is moved
        // directly.
        synchronized(cameraState.c) {
            val map = cameraState.d
            if (map == null) {
                cameraState.b.value = position
            } else {
                map.b(wc_2.z(position))
            }
        }
    }
    if (!(1.0f > 0.0)) {
        val message = i1.l_2.i("invalid weight ", 1.0f, "; must be greater than zero")
        throw IllegalArgumentException(message.toString())
    }
    // Weight 1 makes the map layout take all height the column has left after the title bar.
    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
    composerImpl.startReplaceableGroup(-270267587)
    composerImpl.startReplaceableGroup(-3687241)
    // Measurer, layout scope, remeasure flag and constraint set are each created once and shared:
    // the measure policy and the helper callback below both hold the same instances, so they must
    // not be recreated separately.
    var rememberedMeasurer = composerImpl.rememberedValue()
    if (rememberedMeasurer == empty) {
        rememberedMeasurer = e4.z_2()
        composerImpl.updateRememberedValue(rememberedMeasurer)
    }
    composerImpl.endReplaceableGroup()
    val measurer = rememberedMeasurer as e4.z_2
    composerImpl.startReplaceableGroup(-3687241)
    var rememberedLayoutScope = composerImpl.rememberedValue()
    if (rememberedLayoutScope == empty) {
        rememberedLayoutScope = e4.q_2()
        composerImpl.updateRememberedValue(rememberedLayoutScope)
    }
    composerImpl.endReplaceableGroup()
    val layoutScope = rememberedLayoutScope as e4.q_2
    composerImpl.startReplaceableGroup(-3687241)
    var rememberedRemeasureRequester = composerImpl.rememberedValue()
    if (rememberedRemeasureRequester == empty) {
        rememberedRemeasureRequester = c0_2.A(false, androidx.compose.runtime.structuralEqualityPolicy())
        composerImpl.updateRememberedValue(rememberedRemeasureRequester)
    }
    composerImpl.endReplaceableGroup()
    val remeasureRequester = rememberedRemeasureRequester as MutableState
    composerImpl.startReplaceableGroup(-441911751)
    composerImpl.startReplaceableGroup(-3687241)
    var rememberedConstraintSet = composerImpl.rememberedValue()
    if (rememberedConstraintSet == empty) {
        rememberedConstraintSet = e4.s_2(layoutScope)
        composerImpl.updateRememberedValue(rememberedConstraintSet)
    }
    composerImpl.endReplaceableGroup()
    val constraintSet = rememberedConstraintSet as e4.s_2
    // The policy pair is keyed on the constant 257. The changed check therefore only fires if the
    // stored key differs, and the pair is otherwise built once.
    val optimizationLevel: Int = 257
    composerImpl.startReplaceableGroup(-3686930)
    val optimizationLevelChanged = composerImpl.changed(optimizationLevel)
    var rememberedPolicy = composerImpl.rememberedValue()
    if (optimizationLevelChanged || rememberedPolicy == empty) {
        val newMeasurePolicy = e4.n_2(measurer, constraintSet, remeasureRequester)
        val newHelpersCallback = w0_2(21, remeasureRequester, constraintSet)
        val policyPair = Pair(newMeasurePolicy, newHelpersCallback)
        composerImpl.updateRememberedValue(policyPair)
        rememberedPolicy = policyPair
    }
    composerImpl.endReplaceableGroup()
    val policy = rememberedPolicy as Pair<*, *>
    composerImpl.endReplaceableGroup()
    val measurePolicy = policy.first as r0_2
    val onHelpersChanged = policy.second as () -> Unit
    // The layout modifier chains the weight element with a wrapper around the measurer. The
    // content lambda gets the layout scope, the helper callback and all screen state, including
    // changed for its own skipping.
    androidx.compose.ui.layout.a_2.a(
        l3.m_2.a(weightElement, false, r3_2(measurer, 25)),
        d2.b_2.b(
            composerImpl,
            -819894182,
            ParkingSpotMapContent(layoutScope, onHelpersChanged, state, onAction, mapSettings, cameraState, changed, currentUserLocation),
        ),
        measurePolicy,
        composerImpl,
        48,
        0,
    )
    // The restart lambda, tagged 6, replays state, onAction and locationProvider.
    val scope = d4.a_2.y(composerImpl, false, true)
    if (scope != null) {
        scope.d = RestartLambda(state, onAction, locationProvider, changed, 6)
    }
}

/**
 * Places one map marker at position with markerState and the given title. Shifting changed right
 * by 3 moves title's change bits into the slot the marker call expects for it.
 */
fun TitledMarker(position: LatLng?, title: String, markerState: xu.b_2?, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(1015378175)
    fu.a_2.l(
        position, 0.0f, 0L, false, false, markerState, 0L, 0.0f, null, null, title, false, 0.0f, null, null, null, null,
        composerImpl, 262152, (changed shr 3) and 0xe, 261086,
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = RestartLambda(position, title, markerState, changed, 7)
    }
}

/**
 * Draws a column holding a full-width row, with the image from imageUrl tinted by iconColor and
 * the title spaced apart, plus an optional subtitle line underneath in 12-unit caption style. Bits
 * in defaults: 1 replaces modifier with Modifier and 8 replaces subtitle with null. Bits 2, 4 and
 * 0x10 only mark imageUrl, iconColor and title as unchanged.
 */
fun ImageTitleRow(
    modifier: androidx.compose.ui.Modifier?,
    imageUrl: String?,
    iconColor: Long,
    subtitle: String?,
    title: String?,
    composer: androidx.compose.runtime.Composer,
    changed: Int,
    defaults: Int,
) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(903099526)
    val modifierDefault = defaults and 1
    var dirty: Int
    var currentModifier: androidx.compose.ui.Modifier?
    if (modifierDefault != 0) {
        dirty = changed or 6
        currentModifier = modifier
    } else if ((changed and 0xe) == 0) {
        currentModifier = modifier
        dirty = (if (composerImpl.changed(modifier)) 4 else 2) or changed
    } else {
        currentModifier = modifier
        dirty = changed
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 0x30
    } else if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.changed(imageUrl)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 0x180
    } else if ((changed and 0x380) == 0) {
        dirty = dirty or (if (composerImpl.changed(iconColor)) 256 else 128)
    }
    val subtitleDefault = defaults and 8
    var currentSubtitle: String?
    if (subtitleDefault != 0) {
        dirty = dirty or 0xc00
        currentSubtitle = subtitle
    } else if ((changed and 0x1c00) == 0) {
        currentSubtitle = subtitle
        dirty = dirty or (if (composerImpl.changed(subtitle)) 2048 else 1024)
    } else {
        currentSubtitle = subtitle
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 0x6000
    } else if ((0xe000 and changed) == 0) {
        dirty = dirty or (if (composerImpl.changed(title)) 16384 else 8192)
    }
    // Same skip rule as DropdownSelector: all five slots must show their unchanged bit (2, 16,
    // 128, 1024, 8192) and bit 1 must be clear.
    if ((0xb6db and dirty) == 9362 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val companion = androidx.compose.ui.Modifier
        // Defaults are applied only when the body runs; on a skip the restart lambda still sees
        // the raw subtitle.
        if (modifierDefault != 0) {
            currentModifier = companion
        }
        if (subtitleDefault != 0) {
            currentSubtitle = null
        }
        val modifierBits = dirty and 0xe
        val verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
        val horizontalAlignment = androidx.compose.ui.Alignment.Start
        val shiftedBits = modifierBits shr 3
        val columnPolicy = z_2.a(verticalArrangement, horizontalAlignment, composerImpl, (shiftedBits and 0x70) or (shiftedBits and 0xe))
        val columnKeyHash = composerImpl.P
        val columnLocalMap = composerImpl.currentCompositionLocalMap
        val columnModifier = androidx.compose.ui.materialize(composerImpl, currentModifier)
        val factory = androidx.compose.ui.node.ComposeUiNode.Constructor
        // The applier check is done once and the result is reused for the nested row node, since
        // both nodes go into the same composer.
        val hasApplier = composerImpl.a is androidx.compose.runtime.Applier
        if (!hasApplier) {
            h0_2.w()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.SetMeasurePolicy
        set(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocalMap = androidx.compose.ui.node.ComposeUiNode.SetResolvedCompositionLocals
        set(composerImpl, columnLocalMap, setLocalMap)
        val setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SetCompositeKeyHash
        if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
            a1.a_2.s(columnKeyHash, composerImpl, columnKeyHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.ComposeUiNode.SetModifier
        set(composerImpl, columnModifier, setModifier)
        val rowFillWidth = androidx.compose.foundation.layout.d_2.c(companion, 1.0f)
        val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
        // SpaceBetween pushes the image and the title to opposite ends of the full-width row.
        val rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.SpaceBetween, verticalAlignment, composerImpl, 54)
        val rowKeyHash = composerImpl.P
        val rowLocalMap = composerImpl.currentCompositionLocalMap
        val rowModifier = androidx.compose.ui.materialize(composerImpl, rowFillWidth)
        if (!hasApplier) {
            h0_2.w()
            throw NullPointerException()
        }
        composerImpl.startReusableNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(factory)
        } else {
            composerImpl.useNode()
        }
        set(composerImpl, rowPolicy, setMeasurePolicy)
        set(composerImpl, rowLocalMap, setLocalMap)
        if (composerImpl.inserting || composerImpl.rememberedValue() != rowKeyHash) {
            a1.a_2.s(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
        }
        set(composerImpl, rowModifier, setModifier)
        // The image call receives imageUrl's and iconColor's change bits (slots 4-6 and 7-9)
        // unshifted, so they line up with its own second and third argument slots.
        com.bumptech.glide.c_2.a(null, imageUrl, iconColor, 0L, null, null, composerImpl, (dirty and 0x70) or (dirty and 0x380), 57)
        val titleStyle = AppTheme.typography(composerImpl).title
        ma_2.b(
            title, null, AppTheme.colors(composerImpl).titleText(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
            0, null, titleStyle, composerImpl, (dirty shr 12) and 0xe, 0, 65530,
        )
        // Ends the row node; the subtitle that follows is emitted as a sibling of the row inside
        // the column.
        composerImpl.endNode()
        composerImpl.startReplaceableGroup(24120690)
        // The subtitle is wrapped in its own replaceable group, so switching between null and
        // non-null adds or removes only this part.
        if (currentSubtitle != null) {
            val captionStyle = AppTheme.typography(composerImpl).caption
            val subtitleStyle = TextStyle.b(0, 16777213, 0L, bc.u_2.y(12), 0L, captionStyle, null, null)
            ma_2.b(
                currentSubtitle, null, AppTheme.colors(composerImpl).secondaryText(), 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, subtitleStyle, composerImpl, (dirty shr 9) and 0xe, 0, 65530,
            )
        }
        composerImpl.endReplaceableGroup()
        // Ends the column node opened first, matching the two startReusableNode calls.
        composerImpl.endNode()
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = RowRestartLambda(currentModifier, imageUrl, iconColor, currentSubtitle, title, changed, defaults, 0)
    }
}

/**
 * Draws a full-width card with elevation 10, 10-unit rounded corners and the theme card
 * background, containing InfoCardContent for item. Only defaults bit 1 is honoured, and it
 * replaces modifier with Modifier. No skip check exists, so the card is rebuilt on each
 * composition of its caller.
 */
fun InfoCard(modifier: androidx.compose.ui.Modifier?, item: InfoItem?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(-1228826921)
    var currentModifier = modifier
    if ((defaults and 1) != 0) {
        currentModifier = androidx.compose.ui.Modifier
    }
    val fillWidth = androidx.compose.foundation.layout.d_2.c(currentModifier, 1.0f)
    val dimension = 10f
    val elevation = k5_2.f(dimension, composerImpl, 62)
    val shape = androidx.compose.foundation.shape.RoundedCornerShape(dimension)
    composerImpl.startReplaceableGroup(1723246840)
    val appColors = composerImpl.consume(AppTheme.LocalAppColors) as AppColors
    composerImpl.endReplaceableGroup()
    ul.a_2.d(
        fillWidth,
        shape,
        k5_2.i(appColors.cardBackground(), composerImpl, 0, 14),
        elevation,
        null,
        d2.b_2.c(1884018853, InfoCardContent(item, 1), composerImpl),
        composerImpl,
        196608,
        16,
    )
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = ModifierRestartLambda(changed, defaults, 6, currentModifier, item)
    }
}

/**
 * Draws one text-selection handle for manager. A remembered drag observer and position provider
 * are passed, with the handle's side and direction, to c0_2.j. Change bits here use two-bit slots:
 * 1-2 for isStartHandle, 4-5 for direction and 7-8 for manager.
 */
fun SelectionHandle(isStartHandle: Boolean, direction: y3.h_2?, manager: v0_2, composer: androidx.compose.runtime.Composer, changed: Int) {
    val composerImpl = composer as androidx.compose.runtime.ComposerImpl
    composerImpl.startRestartGroup(-1344558920)
    var dirty = if ((changed and 6) == 0) {
        (if (composerImpl.changed(isStartHandle)) 4 else 2) or changed
    } else {
        changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.changed(direction)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.changed(manager)) 256 else 128)
    }
    // 0x93 masked to 146 means all three unchanged bits (2, 16, 128) are set and bit 1 is clear.
    if ((dirty and 0x93) == 146 && composerImpl.skipping) {
        composerImpl.skipToGroupEnd()
    } else {
        val startHandleBits = dirty and 0xe
        // The observer is rebuilt when isStartHandle's slot reads 4 (changed) or when the composer
        // reports a different manager.
        val observerInvalid = (startHandleBits == 4) or composerImpl.changed(manager)
        var rememberedObserver = composerImpl.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (observerInvalid || rememberedObserver == empty) {
            rememberedObserver = t0_2(manager, isStartHandle)
            composerImpl.updateRememberedValue(rememberedObserver)
        }
        val observer = rememberedObserver as c2_2
        val positionInvalid = composerImpl.changed(manager) or (startHandleBits == 4)
        var rememberedPositionProvider = composerImpl.rememberedValue()
        if (positionInvalid || rememberedPositionProvider == empty) {
            rememberedPositionProvider = n1.w0_2(manager, isStartHandle)
            composerImpl.updateRememberedValue(rememberedPositionProvider)
        }
        val positionProvider = rememberedPositionProvider as n1.m_2
        // Derived from field b of manager.l() and passed to the handle call, so it is recomputed
        // on every composition that is not skipped.
        val handlesCrossed = n3.l0_2.f(manager.l().b)
        val companion = androidx.compose.ui.Modifier
        val observerChanged = composerImpl.changed(observer)
        var rememberedPointerInput = composerImpl.rememberedValue()
        // The pointer-input block is remembered per observer, so a new observer also replaces the
        // block bound to it.
        if (observerChanged || rememberedPointerInput == empty) {
            rememberedPointerInput = x0_2(observer, null)
            composerImpl.updateRememberedValue(rememberedPointerInput)
        }
        val handleModifier = a3.g0_2.a(companion, observer, rememberedPointerInput as (Any?, Any?) -> Any?)
        val shiftedDirty = dirty shl 3
        // Shifting dirty left by 3 moves isStartHandle's and direction's bits into the slots
        // c0_2.j expects for its second and third arguments.
        c0_2.j(
            positionProvider, isStartHandle, direction, handlesCrossed, 0L, handleModifier, composerImpl,
            (shiftedDirty and 0x70) or (shiftedDirty and 0x380), 16,
        )
    }
    val scope = composerImpl.endRestartGroup()
    if (scope != null) {
        scope.d = n1.f_2(changed, 1, direction, manager, isStartHandle)
    }
}

/**
 * Gives the largest finite value the other dimension can hold, given the bits this size takes in
 * packConstraints. Each limit is 2^n - 2 because values are stored as value + 1 with 0 reserved.
 * Examples: 1000 (13 bits) leaves 18 bits, so 262142; 10000 gives 65534; 40000 gives 32766; 100000
 * gives 8190.
 */
fun maxAllowedForSize(size: Int): Int {
    val maxAllowed: Int
    if (size < 8191) {
        maxAllowed = 262142
    } else if (size < 32767) {
        maxAllowed = 65534
    } else if (size < 65535) {
        maxAllowed = 32766
    } else {
        // Sizes of 262143 and above need more than 18 bits and cannot be stored in any layout.
        if (size >= 262143) {
            throw IllegalArgumentException(i1.l_2.k("Can't represent a size of ", size, " in Constraints"))
        }
        maxAllowed = 8190
    }
    return maxAllowed
}

/**
 * Styles button from buttonInfo: the text first, through applyTextInfo with default gravity 17
 * (Gravity.CENTER), then a background drawable built from the fill, pressed, border and stroke
 * values. borderRadiusFlag is passed straight to the builder.
 */
fun applyButtonInfo(button: Button, buttonInfo: y20.c_2, borderRadiusFlag: Int) {
    // A stroke width of 2 is used when the integer resource is absent.
    var strokeWidth = 2
    try {
        strokeWidth = button.context.resources.getInteger(R.integer.ua_iam_button_stroke_width_dps)
    } catch (e: Resources.NotFoundException) {
        // Keep the default stroke width.
    }
    val textInfo = buttonInfo.b
    applyTextInfo(button, textInfo, 17)
    val textColor = textInfo.b
    val textColorValue = if (textColor != null) textColor.a else button.currentTextColor
    val backgroundColor = buttonInfo.e
    val backgroundColorValue = if (backgroundColor != null) backgroundColor.a else 0
    // The pressed colour comes from the text colour and 20% of its alpha. Example: alpha 255 gives
    // round(51.0) = 51.
    val pressedColor = u4.d_2.d(textColorValue, Math.round(Color.alpha(textColorValue) * 0.2f))
    val borderColor = buttonInfo.f
    // Without a border colour the border matches the background, which is 0 (fully transparent)
    // when no background colour is set.
    val borderColorValue = if (borderColor != null) borderColor.a else backgroundColorValue
    val context = button.context
    val backgroundBuilder = a30.a_2(context)
    backgroundBuilder.b = backgroundColorValue
    backgroundBuilder.g = borderRadiusFlag
    backgroundBuilder.f = buttonInfo.g
    backgroundBuilder.d = pressedColor
    backgroundBuilder.c = borderColorValue
    backgroundBuilder.e = strokeWidth
    // The builder's fields must all be set before a() is called; the drawable reflects their
    // values at that moment.
    val drawable = backgroundBuilder.a()
    val viewAnimators: WeakHashMap<*, *> = b1_2.a
    button.background = drawable
}

/**
 * Uses 1 as the gravity applied when the alignment is CENTER.
 */
fun applyTextInfo(view: TextView, textInfo: y20.o_2) {
    applyTextInfo(view, textInfo, 1)
}

/**
 * Applies font size, colour, an optional leading drawable, styles, alignment and font family to
 * view, in that order. The drawable step reads the text size and colour just set, so it must
 * follow them. Gravity changes only when textInfo has an alignment.
 */
fun applyTextInfo(view: TextView, textInfo: y20.o_2, defaultGravity: Int) {
    val fontSize: Number? = textInfo.c
    if (fontSize != null) {
        // The Kotlin textSize setter calls TextView.setTextSize(float), which treats the value as
        // SP.
        view.textSize = fontSize.toFloat()
    }
    val color = textInfo.b
    if (color != null) {
        view.setTextColor(color.a)
    }
    val context = view.context
    var typeface: Typeface? = null
    val drawableName = textInfo.g
    val identifier: Int
    if (drawableName != null) {
        // getIdentifier returns 0 for an unknown name, and lookup errors are mapped to 0 as well,
        // so 0 means no drawable from here on.
        identifier = try {
            context.resources.getIdentifier(drawableName, "drawable", context.packageName)
        } catch (e: Exception) {
            UALog.d(null, y00.j_2(drawableName, 23))
            0
        }
    } else {
        identifier = 0
    }
    val drawable: Drawable?
    if (identifier != 0) {
        drawable = try {
            val viewContext = view.context
            val lock: Any = r4.g_2.a
            r4.a_2.b(viewContext, identifier)
        } catch (e: Resources.NotFoundException) {
            UALog.d(i1.l_2.k("Drawable ", identifier, " no longer exists."))
            null
        }
    } else {
        drawable = null
    }
    val text = textInfo.a
    if (drawable != null) {
        // The icon is a square the size of the text, tinted by multiplying with the text colour
        // already applied.
        val size = Math.round(view.textSize)
        val currentTextColor = view.currentTextColor
        try {
            val mutated = drawable.mutate()
            mutated.setBounds(0, 0, size, size)
            mutated.colorFilter = PorterDuffColorFilter(currentTextColor, PorterDuff.Mode.MULTIPLY)
            val imageSpan = a30.h_2(mutated)
            // The first character holds the drawable, the second one a spacing span.
            val spannable = SpannableString("  $text")
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed next to the image or spacing span
            // does not extend them.
            spannable.setSpan(imageSpan, 0, 1, 33)
            spannable.setSpan(v3.a_2(1), 1, 2, 33)
            view.text = spannable
        } catch (e: Resources.NotFoundException) {
            UALog.e(e, "Unable to find button drawable.")
            view.text = text
        }
    } else {
        view.text = text
    }
    var style = view.typeface.style
    // 0x81 adds anti-aliasing (1) and subpixel text (0x80) to the current flags; nothing is
    // cleared.
    var paintFlags = view.paintFlags or 0x81
    val textStyles = textInfo.f
    // Styles are OR-ed into the view's existing typeface style: BOLD sets 1, ITALIC sets 2, and
    // both give 3. UNDERLINE adds Paint flag 8. A null list adds nothing.
    for (textStyle in textStyles ?: emptyList()) {
        when (textStyle) {
            y20.m_2.BOLD -> style = style or 1
            y20.m_2.ITALIC -> style = style or 2
            y20.m_2.UNDERLINE -> paintFlags = paintFlags or 8
            else -> {}
        }
    }
    val alignment = textInfo.e
    var gravity = defaultGravity
    if (alignment != null) {
        // LEFT maps to Gravity.START (8388611) and RIGHT to Gravity.END (8388613), so the sides
        // follow layout direction. CENTER keeps defaultGravity.
        when (alignment) {
            y20.k_2.LEFT -> gravity = 8388611
            y20.k_2.CENTER -> {}
            y20.k_2.RIGHT -> gravity = 8388613
        }
        view.gravity = gravity
    }
    val fontContext = view.context
    val fontFamilies = textInfo.d
    // Takes the first family that is not rejected by p30.h_2.r and that the font cache resolves.
    // If none qualifies, the view's current typeface is kept.
    if (fontFamilies != null) {
        for (fontFamily in fontFamilies as List<String>) {
            if (p30.h_2.r(fontFamily)) {
                continue
            }
            val candidate = u00.o_2.b(fontContext).a(fontFamily)
            if (candidate != null) {
                typeface = candidate
                break
            }
        }
    }
    // The chosen or current typeface is set with the combined style, so bold or italic requested
    // above applies even when no family is found.
    view.setTypeface(typeface ?: view.typeface, style)
    view.paintFlags = paintFlags
}

/**
 * Bits needed to store size + 1, with thresholds at 2^n - 1. Example: 8190 needs 13 and 8191 needs
 * 15. 255 for oversized values makes any sum exceed 31, so packConstraints rejects it.
 */
fun bitsNeedForSize(size: Int): Int {
    return if (size < 8191) 13 else if (size < 32767) 15 else if (size < 65535) 16 else if (size < 262143) 18 else 255
}

/**
 * Checks min before max, so when min > max the result is min.
 */
fun clamp(value: Int, min: Int, max: Int): Int {
    if (value < min) {
        return min
    }
    if (value > max) {
        return max
    }
    return value
}

/**
 * Creates a destination from the navigator registered for k6.i_2 and content, then sets its route,
 * adds each named argument and deep link, and appends it to builder.i. Duplicated routes are not
 * checked here.
 */
fun addComposableDestination(
    builder: i6.d0_2,
    route: String,
    arguments: List<androidx.navigation.NamedNavArgument>,
    deepLinks: List<androidx.navigation.NavDeepLink>,
    content: androidx.compose.runtime.internal.ComposableLambdaImpl,
) {
    val navigatorProvider = builder.g
    val navigator = navigatorProvider.b(k6.i_2::class) as k6.i_2
    val destination = k6.h_2(navigator, content)
    destination.v(route)
    for (argument in arguments) {
        destination.b(argument.a, argument.b)
    }
    for (deepLink in deepLinks) {
        destination.c(deepLink)
    }
    // Fields l, m, n and o are set to null explicitly.
    destination.l = null
    destination.m = null
    destination.n = null
    destination.o = null
    builder.i.add(destination)
}

/**
 * When condition is true, block receives the empty Modifier, not this. Its result is chained after
 * this, so block should build only the extra elements.
 */
fun androidx.compose.ui.Modifier.thenIf(condition: Boolean, block: (androidx.compose.ui.Modifier) -> androidx.compose.ui.Modifier): androidx.compose.ui.Modifier {
    return if (condition) this.l(block(androidx.compose.ui.Modifier)) else this
}

/**
 * Clamps the packed size's width (high 32 bits) and height (low 32 bits) into the constraint
 * ranges and repacks them. Example: 300x50 against widths 0..200 and heights 100..400 becomes
 * 200x100.
 */
fun constrainSize(constraints: Long, size: Long): Long {
    return bb.l0_2.j(
        (size shr 32).toInt().coerceIn(z3.a_2.j(constraints), z3.a_2.h(constraints)),
        (size and 0xffffffffL).toInt().coerceIn(z3.a_2.i(constraints), z3.a_2.g(constraints)),
    )
}

/**
 * Narrows other to fit inside constraints by clamping each of its four bounds into the matching
 * range. Example: a width range of 0..200 with other at 100..400 gives 100..200. Ordered input
 * stays ordered, so createConstraints accepts the result.
 */
fun constrainConstraints(constraints: Long, other: Long): Long {
    return createConstraints(
        z3.a_2.j(other).coerceIn(z3.a_2.j(constraints), z3.a_2.h(constraints)),
        z3.a_2.h(other).coerceIn(z3.a_2.j(constraints), z3.a_2.h(constraints)),
        z3.a_2.i(other).coerceIn(z3.a_2.i(constraints), z3.a_2.g(constraints)),
        z3.a_2.g(other).coerceIn(z3.a_2.i(constraints), z3.a_2.g(constraints)),
    )
}

/**
 * Returns height clamped into the minimum and maximum height of constraints.
 */
fun constrainHeight(height: Int, constraints: Long): Int {
    return height.coerceIn(z3.a_2.i(constraints), z3.a_2.g(constraints))
}

/**
 * Returns width clamped into the minimum and maximum width of constraints.
 */
fun constrainWidth(width: Int, constraints: Long): Int {
    return width.coerceIn(z3.a_2.j(constraints), z3.a_2.h(constraints))
}

/**
 * Packs four bounds into one Long. Bits 0-1 hold a focus code chosen by the width's bit count,
 * minWidth starts at bit 2, and the encoded maxWidth starts at bit 33. Height fields follow at
 * offsets that depend on focus. Width and height share 31 bits for minima and 31 for maxima, so a
 * wide width leaves fewer bits for the height.
 */
fun packConstraints(minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int): Long {
    // An unbounded maximum is stored as 0 and needs no bits, so the minimum sets the size;
    // otherwise the maximum covers both, since min is at most max.
    val heightValue: Int = if (maxHeight == Int.MAX_VALUE) {
        minHeight
    } else {
        maxHeight
    }
    val heightBits = bitsNeedForSize(heightValue)
    val widthValue: Int = if (maxWidth == Int.MAX_VALUE) {
        minWidth
    } else {
        maxWidth
    }
    val widthBits = bitsNeedForSize(widthValue)
    // Example: a width of 100000 needs 18 bits and a height of 10000 needs 15, totalling 33, which
    // throws; a height of 8000 (13 bits) would fit.
    if (heightBits + widthBits > 31) {
        throw IllegalArgumentException(
            i1.l_2.m("Can't represent a width of ", widthValue, " and height of ", heightValue, " in Constraints"),
        )
    }
    // Infinite maxima are stored as 0, everything else as value + 1.
    val maxWidthPlusOne = maxWidth + 1
    // maxWidth + 1 overflows to Int.MIN_VALUE for Int.MAX_VALUE, whose shr 31 is all ones, so the
    // inverted mask yields 0. For ordinary values, the mask keeps value + 1, for example 100
    // becomes 101.
    val encodedMaxWidth = maxWidthPlusOne and (maxWidthPlusOne shr 31).inv()
    val maxHeightPlusOne = maxHeight + 1
    val encodedMaxHeight = maxHeightPlusOne and (maxHeightPlusOne shr 31).inv()
    // The focus codes are: 13 width bits give 0, 15 give 1, 16 give 2 and 18 give 3.
    var focus = 0
    if (widthBits != 13) {
        if (widthBits != 18) {
            if (widthBits != 15) {
                if (widthBits == 16) {
                    focus = 2
                }
            } else {
                focus = 1
            }
        } else {
            focus = 3
        }
    }
    // Focus 0, 1, 2 and 3 give offsets 0, 2, 3 and 5. For focus 0, minHeight starts at bit 15 with
    // 18 bits and maxHeight at bit 46 with 18 bits, filling all 64 bits.
    val heightOffset = ((focus and 2) shr 1) * 3 + ((focus and 1) shl 1)
    // Example: (0, 100, 0, 50) has focus 0 and offset 0, giving 101 shl 33 or 51 shl 46 with both
    // minima 0.
    return (encodedMaxWidth.toLong() shl 33) or
        (focus.toLong() or (minWidth.toLong() shl 2)) or
        (minHeight.toLong() shl (heightOffset + 15)) or
        (encodedMaxHeight.toLong() shl (heightOffset + 46))
}

/**
 * The current stretch distance exists only from API 31 on; older versions always report 0.
 */
fun getDistanceCompat(effect: EdgeEffect): Float {
    if (Build.VERSION.SDK_INT >= 31) {
        return i5.e_2.b(effect)
    }
    return 0.0f
}

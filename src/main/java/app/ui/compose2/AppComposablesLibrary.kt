/*
 * Gathers unrelated helpers in one object. A pager composable builds its item provider, measure
 * policy, semantics and fling behaviour as remembered values and hands them to LazyLayout.
 * Alongside it sit named marker values and two boolean wrappers, plus debug text for
 * continuations. There is a trace check that, below API 29, looks up Trace members by reflection
 * and caches them in the object's two vars, the only mutable state here. The rest are views over
 * mapped collections and maps, a lifecycle scope created once through compare-and-set, a
 * composition context kept in the slot table, and the choice of a retry strategy from SDK settings
 * or a profile.
 */
package app.ui.compose2

// Library code that the decompiler put into AppComposables (Compose pager and composition context internals, coroutine symbols and debug strings, tracing, lifecycle scope, AWS SDK retry settings and mapped collections); moved out of it.

import android.os.Build
import android.os.Trace
import android.util.Log
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import aws.sdk.kotlin.runtime.ConfigurationException
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import app.collections.KeyValueMap
import app.collections.views.MappedCollection
import app.collections.views.MappedList
import app.collections.views.MappedMap
import app.config.LazyProfile
import app.config.PlatformEnvironment
import app.config.SdkSettings
import app.config.resolveSetting
import app.containers.ValueSet
import app.containers.ValueSetView
import app.coroutine.ResumeState
import app.retry.AdaptiveRetryStrategy
import app.retry.RetryMode
import app.retry.RetryStrategy
import app.retry.StandardRetryStrategy
import app.shared.propertyDisplayName
import app.tracing.TraceApi29
import app.ui.details.ServiceProvider
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

object AppComposablesLibrary {

    /**
     * Each remembered value below is rebuilt only when one of its keys changes, so recompositions
     * with equal inputs reuse the same objects.
     */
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
        // A negative count fails here with IllegalArgumentException; for -1 the message ends with
        // "you selected -1".
        require(beyondViewportPageCount >= 0) {
            "beyondViewportPageCount should be greater than or equal to 0, you selected $beyondViewportPageCount"
        }

        val pageCountLambda = remember(state) { e1.g_2(state, 1) }
        // The updated-state objects themselves stay the same, so a fresh pageContent or key lambda
        // on each recomposition does not rebuild the item provider; the derived states read the
        // newest lambda instead.
        val currentPageContent = rememberUpdatedState(pageContent)
        val currentKey = rememberUpdatedState(key)
        // The item provider is derived from the latest content and key lambdas.
        val itemProviderLambda = remember(state, currentPageContent, currentKey, pageCountLambda) {
            // With referential equality, a derived value counts as changed only when a different
            // instance is computed, not when an equal one is.
            val intervalContentState = derivedStateOf(
                referentialEqualityPolicy(),
                v0.r_2(currentPageContent, currentKey, pageCountLambda, 2),
            )
            val itemProviderState = derivedStateOf(
                referentialEqualityPolicy(),
                v0.w0_2(2, intervalContentState, state),
            )
            // The provider is returned as the getter of the derived state, so each call reads the
            // current provider rather than one captured at this point.
            itemProviderState::value
        }
        val coroutineScope = rememberCoroutineScope()
        val pageCountProvider = remember(state) { e1.g_2(state, 0) }
        // The coroutine scope is a key as well; rememberCoroutineScope returns the same scope for
        // as long as this call stays in the composition.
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
        // Scroll semantics are added only when the user may scroll; otherwise then(Modifier)
        // returns the chain unchanged.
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

    /**
     * The marker values below are separate instances that differ only in their name string.
     */
    val COMPLETING_RETRY: ServiceProvider = ServiceProvider("COMPLETING_RETRY", 15)

    /**
     * Cache of the reflected Trace.isTagEnabled method for devices below API 29. It stays null
     * until a lookup succeeds, so a failed lookup is tried again on the next call.
     */
    var isTagEnabledMethod: Method? = null

    /**
     * Value of Trace.TRACE_TAG_APP read by reflection; it is 0 until that read happens.
     */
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

    /**
     * A ResumeState prints itself. Any other continuation prints as its own text, "@" and its
     * identity hex string, and falls back to the class name when its toString throws.
     */
    fun continuationToString(continuation: Continuation<*>): String {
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

    /**
     * Returns the wrapper's state, or the value itself when it is not a ComposableLambda2Wrapper.
     * A wrapper whose state is null is also returned unchanged.
     */
    fun unwrapValue(v: Any?): Any? {
        return (v as? ComposableLambda2Wrapper)?.state ?: v
    }
    fun ValueSet.asView(): ValueSetView {
        return ValueSetView(this, 0)
    }

    /**
     * From API 29 the platform answers directly; below that, isTagEnabled is called by reflection
     * with the app tag.
     */
    fun isTraceEnabled(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return TraceApi29.isEnabled()
        } else {
            try {
                // The field is read before the method is looked up, so a non-null method means
                // traceTagApp is already set.
                if (isTagEnabledMethod == null) {
                    traceTagApp = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    isTagEnabledMethod = Trace::class.java.getMethod("isTagEnabled", Long::class.javaPrimitiveType)
                }

                return isTagEnabledMethod!!.invoke(null, traceTagApp) as Boolean
            } catch (e: Exception) {
                // An exception thrown inside isTagEnabled arrives wrapped. Its cause is rethrown
                // as is when it is a RuntimeException, and is otherwise wrapped in one, including
                // when it is an Error.
                if (e is InvocationTargetException) {
                    val cause = e.cause
                    if (cause is RuntimeException) {
                        throw cause
                    } else {
                        throw RuntimeException(cause)
                    }
                } else {
                    // Any other failure, such as a missing field or method or refused access, is
                    // logged at verbose level and reported as tracing being off.
                    Log.v("Trace", "Unable to call isTagEnabled via reflection", e)
                    return false
                }
            }
        }
    }

    /**
     * The three mapped-view helpers pass the receiver and one conversion function for each
     * direction to the view's constructor; maps take separate pairs for keys and for values.
     */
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

    /**
     * Returns the lifecycle's single coroutine scope, creating it on first use without a lock.
     */
    fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScopeImpl {
        val lifecycle = lifecycle

        while (true) {
            val existingValue = lifecycle.internalScopeRef.get() as LifecycleCoroutineScopeImpl?
            if (existingValue != null) {
                return existingValue
            }

            // The supervisor job keeps a failing child from cancelling the scope and its other
            // children. Main.immediate runs on the main thread, and runs at once when already
            // there.
            val newValue = LifecycleCoroutineScopeImpl(
                lifecycle,
                SupervisorJob() + Dispatchers.Main.immediate,
            )

            do {
                // Only the instance that wins the swap is registered and returned. If another
                // thread stored a scope first, the inner loop ends because the slot is no longer
                // null, the outer loop returns that stored scope, and this new instance is dropped
                // unregistered.
                if (lifecycle.internalScopeRef.compareAndSet(null, newValue)) {
                    newValue.launch(Dispatchers.Main.immediate) { newValue.register() }
                    return newValue
                }
            } while (lifecycle.internalScopeRef.get() == null)
        }
    }


    // Reuses the context stored in the slot table or creates and stores a new one, then refreshes its locals.
    fun rememberParentContext(composer: Composer): v1.p_2 {
        val composerImpl = composer as androidx.compose.runtime.ComposerImpl
        composerImpl.Y(206, androidx.compose.runtime.RecomposeScopeImplKt.e)
        if (composerImpl.inserting) {
            v1.x2_2.u(composerImpl.H)
        }
        // Anything in this slot that is not the holder type, as on the first composition at this
        // position, leads to a new holder whose context is built from this composer.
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
        // The locals are written on every call, not only when the holder is new, so a reused
        // context never keeps the locals of the composition that created it.
        val localScope = composerImpl.currentCompositionLocalMap
        val context = holder.a
        context.f.value = localScope
        composerImpl.endReplaceableGroup()
        return context
    }

    suspend fun resolveRetryStrategy(platform: PlatformEnvironment, profile: LazyProfile): RetryStrategy {
        // Each setting is looked up in the SDK settings before the profile. A profile value of "5"
        // gives 5, while "abc" throws ConfigurationException. A value in neither source leaves
        // null, and the create block then sets nothing.
        val maxAttempts: Int? = resolveSetting(SdkSettings.maxAttempts, platform)
            ?: profile.get().getOrNull("max_attempts", null)?.let { value ->
                value.toIntOrNull()
                    ?: throw ConfigurationException(
                        "Failed to parse config property " + propertyDisplayName("max_attempts", null) + " as an integer",
                    )
            }

        // The profile's retry_mode matches without regard to case, so "Adaptive" selects ADAPTIVE.
        // An unknown value throws an exception that lists the lowercase names, and with no value
        // in either source STANDARD is used.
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
            // LEGACY builds the same standard strategy as STANDARD.
            RetryMode.STANDARD, RetryMode.LEGACY -> StandardRetryStrategy.factory
            RetryMode.ADAPTIVE -> AdaptiveRetryStrategy.factory
        }
        return factory.create {
            if (maxAttempts != null) {
                this.maxAttempts = maxAttempts
            }
        }
    }
}

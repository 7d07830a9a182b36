/*
 * Wraps an upstream flow so that collecting it routes each value through a helper chosen by kind.
 * For kinds 0 to 9, collect wraps the downstream collector in a collector object built with
 * argument, then collects the single source Flow through it. For kinds 10, 11 and any other value,
 * it hands a Flow array, the downstream collector, a shared factory and an object built from
 * argument to e2_2.f. The instance holds no mutable state, so each collect call builds a fresh
 * wrapper.
 */
package app.auth;

import analytics.AnalyticsTracker;

import android.content.Context;

import app.attractions.list.AttractionsEventCollector;

import com.zenvinix.mobile.cedarfair.view.explore.list.AttractionsListViewModel;
import com.zenvinix.mobile.cedarfair.view.explore.poidetails.PoiDetailsViewModel;

import event.UiEventCollector;

import app.flow2.SwitchingFlowCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import parse.ParseResult;

import pending.PendingState;

import playback.PlaybackState;

import app.poidetails.e2_2;

import splash.SplashCollector;
import splash.SplashEvent;

import app.ui3.Holder;

public final class TokenObserver implements Flow {

    // Selects which wrapped flow variant collect() runs.
    public final int kind;
    /**
     * Upstream to collect from: a single Flow for kinds 0 to 9 and a Flow array for every other
     * kind; the wrong shape throws ClassCastException inside collect.
     */
    public final Object source;
    /**
     * Extra value handed to the wrapper, and its required type depends on kind, for example a
     * Context for kind 1 or an AnalyticsTracker for kind 5.
     */
    public final Object argument;

    /**
     * Stores the values without checking them, so a kind that does not match the types of source
     * and argument only fails when collect runs.
     */
    public TokenObserver(int kind, Object source, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    /**
     * Returns Unit when the upstream finishes without suspending, or the COROUTINE_SUSPENDED
     * marker, so that the caller suspends too and is resumed through continuation.
     */
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object collected;
        int kind = this.kind;
        Object argument = this.argument;
        Object source = this.source;
        // Normal completion value; cases 0 to 9 return it whenever the upstream collect did not
        // suspend.
        Object result = Unit.INSTANCE;
        // One factory instance is shared by the kind 10, kind 11 and default branches.
        o90.h1_2 factory = o90.h1_2.a;
        switch (kind) {
            case 0:
                // Kind 0 passes variant number 4, the downstream collector and the
                // CognitoAuthDataSource to SwitchingFlowCollector, then collects the upstream
                // through that wrapper.
                SwitchingFlowCollector authCollector = new SwitchingFlowCollector(4, collector, (CognitoAuthDataSource) argument);
                collected = ((Flow) source).collect(authCollector, continuation);
                // The suspension marker is passed back unchanged so the caller suspends as well;
                // any other result means collection ended, and Unit is returned instead.
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 1:
                SwitchingFlowCollector contextCollector = new SwitchingFlowCollector(6, collector, (Context) argument);
                collected = ((Flow) source).collect(contextCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 2:
                // Kinds 2, 3 and 4 use dedicated collector classes rather than
                // SwitchingFlowCollector, but follow the same rule for the return value.
                AttractionsEventCollector attractionsEventCollector = new AttractionsEventCollector(collector, (AttractionsListViewModel) argument);
                collected = ((Flow) source).collect(attractionsEventCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 3:
                UiEventCollector uiEventCollectorEmit = new UiEventCollector(collector, (PoiDetailsViewModel) argument);
                collected = ((Flow) source).collect(uiEventCollectorEmit, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 4:
                SplashCollector splashCollector = new SplashCollector(collector, (SplashEvent) argument);
                collected = ((Flow) source).collect(splashCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 5:
                // Kinds 5 to 9 repeat the kind 0 pattern with variant numbers 17, 18, 20, 21 and
                // 25, each paired with its own argument type.
                SwitchingFlowCollector analyticsCollector = new SwitchingFlowCollector(17, collector, (AnalyticsTracker) argument);
                collected = ((Flow) source).collect(analyticsCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 6:
                SwitchingFlowCollector holderCollector = new SwitchingFlowCollector(18, collector, (Holder) argument);
                collected = ((Flow) source).collect(holderCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 7:
                SwitchingFlowCollector pendingCollector = new SwitchingFlowCollector(20, collector, (PendingState) argument);
                collected = ((Flow) source).collect(pendingCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 8:
                SwitchingFlowCollector playbackCollector = new SwitchingFlowCollector(21, collector, (PlaybackState) argument);
                collected = ((Flow) source).collect(playbackCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 9:
                SwitchingFlowCollector parseCollector = new SwitchingFlowCollector(25, collector, (ParseResult) argument);
                collected = ((Flow) source).collect(parseCollector, continuation);
                if (collected != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                return collected;
            case 10:
                // Kind 10 casts argument to Function4, wraps it in a new o1.e_2 with 8, and passes
                // it with the factory, collector and Flow array to e2_2.f.
                result = e2_2.f(continuation, factory, new o1.e_2(null, (kotlin.jvm.functions.Function4) argument, 8), collector, (Flow[]) source);
                // Here result is overwritten, so Unit is returned explicitly unless e2_2.f
                // reported suspension.
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            case 11:
                result = e2_2.f(continuation, factory, new o1.e_2(null, (v60.q_2) argument, 9), collector, (Flow[]) source);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
            // Any kind other than 0 to 11 lands here, negatives included, so a bad kind is never
            // rejected and only fails at the casts.
            default:
                result = e2_2.f(continuation, factory, new o1.e_2(null, (v60.r_2) argument, 10), collector, (Flow[]) source);
                if (result != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return Unit.INSTANCE;
                }
                return result;
        }
    }
}

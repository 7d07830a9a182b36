/*
 * Coroutine body that acts when r4.g_2.a returns 0 for either the fine or the coarse location
 * permission. It then asks the FusedLocationClient for its last location and registers a success
 * listener built from a StateUpdateLambda over the shared MutableState. It never suspends:
 * invokeSuspend returns Unit at once, and the listener runs later, when the task succeeds. If both
 * checks return something other than 0, nothing is requested.
 */
package app.map.events;

import android.content.Context;

import app.checkout.screens.ResultCallback;
import app.checkout.screens.StateUpdateLambda;

import kotlin.Unit;

import app.ui.compose2.e0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;

public final class RequestLocationContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final fusedlocation.FusedLocationClient locationProvider;
    public final MutableState locationCallback;

    public RequestLocationContinuation(Context context, fusedlocation.FusedLocationClient locationProvider, MutableState locationCallback, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.locationProvider = locationProvider;
        this.locationCallback = locationCallback;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        // Each start gets a fresh instance holding the same three captured values; the value
        // argument is unused.
        return new RequestLocationContinuation(context, locationProvider, locationCallback, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to e0_2, so an argument of another type throws
        // ClassCastException before the body runs.
        return ((RequestLocationContinuation) create((e0_2) obj, (kotlin.coroutines.Continuation) obj2))
                .invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        Context context = this.context;
        if (r4.g_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0 || r4.g_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
            com.google.android.gms.tasks.Task locationTask = locationProvider.getLastLocation();
            StateUpdateLambda stateUpdateLambda = new StateUpdateLambda(locationCallback, 6);
            locationTask.addOnSuccessListener(new ResultCallback(2, stateUpdateLambda));
        }
        return kotlin.Unit.INSTANCE;
    }
}

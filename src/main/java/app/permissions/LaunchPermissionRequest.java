/*
 * Coroutine body that acts unless d_2.a() returns true for the stored request. In that case it
 * collects field a of each g_2 in the request's b into a String array and passes the array to e.a.
 * It runs without suspending and returns Unit; if e is null at that point, it throws
 * IllegalStateException instead.
 */
package app.permissions;

import app.ui.lambdas.a_2;
import app.ui.lambdas.d_2;
import app.ui.lambdas.g_2;
import app.ui.lambdas.h_2;

import f.c_2;

import kotlin.Unit;

import j60.r_2;

import java.util.ArrayList;

import app.ui.compose2.e0_2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class LaunchPermissionRequest extends SuspendLambda implements Function2<Object, Object, Object> {

    public final a_2 permissionsRequest;

    public LaunchPermissionRequest(a_2 permissionsRequest, Continuation continuation) {
        super(2, continuation);
        this.permissionsRequest = permissionsRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a fresh instance capturing the same request; the obj argument is unused.
        return new LaunchPermissionRequest(permissionsRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchPermissionRequest) create((e0_2) obj, (Continuation) obj2)).
                invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        // The stored a_2 is cast to d_2, so any other implementation throws ClassCastException
        // here.
        d_2 permissionsState = (d_2) this.permissionsRequest;
        if (!permissionsState.a()) {
            c_2 launcher = permissionsState.e;
            Unit unit = null;
            if (launcher != null) {
                Iterable<h_2> iterable = (Iterable) permissionsState.b;
                ArrayList arrayList = new ArrayList(r_2.R(10, iterable));
                for (h_2 permission : iterable) {
                    // Each element of b is cast to g_2, so an element of another h_2 type throws
                    // ClassCastException.
                    arrayList.add(((g_2) permission).a);
                }
                launcher.a(arrayList.toArray(new String[0]));
                unit = kotlin.Unit.INSTANCE;
            }
            if (unit == null) {
                throw new IllegalStateException("ActivityResultLauncher cannot be null");
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

package app.permissions;

import app.ui.lambdas.a_2;
import app.ui.lambdas.d_2;
import app.ui.lambdas.g_2;
import app.ui.lambdas.h_2;

import f.c_2;

import i60.b0_2;

import j60.r_2;

import java.util.ArrayList;

import app.ui.compose2.e0_2;

import m60.e_2;

import o60.i_2;

import v60.n_2;

/**
 * Coroutine body that launches the system permission request unless every permission has already
 * been granted.
 */
public final class LaunchPermissionRequest extends i_2 implements n_2 {

    public final a_2 permissionsRequest;

    public LaunchPermissionRequest(a_2 permissionsRequest, e_2 continuation) {
        super(2, continuation);
        this.permissionsRequest = permissionsRequest;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation) {
        return new LaunchPermissionRequest(permissionsRequest, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchPermissionRequest) create((e0_2) obj, (e_2) obj2)).
                invokeSuspend(b0_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        n60.a_2 coroutineSingletons = n60.a_2.COROUTINE_SUSPENDED;
        at.i_2.F(obj);
        d_2 permissionsState = (d_2) this.permissionsRequest;
        // Once every permission is granted, nothing is launched and the call finishes normally.
        if (!permissionsState.a()) {
            c_2 launcher = permissionsState.e;
            b0_2 unit = null;
            if (launcher != null) {
                // Collects the raw permission names from the state's entries, in their original
                // order.
                Iterable<h_2> iterable = (Iterable) permissionsState.b;
                ArrayList arrayList = new ArrayList(r_2.R(10, iterable));
                for (h_2 permission : iterable) {
                    arrayList.add(((g_2) permission).a);
                }
                launcher.a(arrayList.toArray(new String[0]));
                unit = b0_2.a;
            }
            // Permissions are still missing but no launcher has been registered, which is treated
            // as a programming error.
            if (unit == null) {
                throw new IllegalStateException("ActivityResultLauncher cannot be null");
            }
        }
        return b0_2.a;
    }
}

package wallet.addcard;

import af.h0_2;

import android.content.Context;

import app.ui.compose2.a0_2;
import app.ui.compose2.q0_2;
import app.ui.compose2.u1_2;

import app.poidetails.g1_2;

import q90.t_2;

/**
 * Helpers that return a context or dispatcher after a null check through g1_2.i, failing before
 * the value is used.
 */
public abstract class AddCardContextUtils implements javax.inject.Provider {
    public static Context requireContext(h0_2 holder) {
        Context ctx = holder.a;
        g1_2.i(ctx);
        return ctx;
    }

    public static a0_2 requireMainDispatcher() {
        // The scheduler local is never read; only the dispatcher instance is returned.
        r90.f_2 scheduler = q0_2.a;
        r90.e_2 instance = r90.e_2.c;
        g1_2.i(instance);
        return instance;
    }

    public static a0_2 requireIoDispatcher() {
        r90.f_2 scheduler = q0_2.a;
        u1_2 dispatcher = t_2.a;
        g1_2.i(dispatcher);
        return dispatcher;
    }
}

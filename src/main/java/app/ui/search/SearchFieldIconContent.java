package app.ui.search;

import a1.s_2;

import app.screens.h_2;

import d3.r0_2;

import f3.j_2;
import f3.k_2;
import f3.l_2;

import h2.i_2;
import h2.o_2;

import i60.b0_2;

import app.wallet.ui.d0_2;

import app.ui.compose2.h0_2;

import app.mapper.Mappers;

import composables.g0_2;

import v1.r_2;
import v1.y1_2;

import v60.n_2;

/**
 * Composable lambda that lays out a full-width box holding a button and
 * further content built from the given values.
 */
public final class SearchFieldIconContent implements n_2 {
    public final v60.a_2 onBack;
    public final int resourceId;
    public final Integer firstArgument;
    public final Integer secondArgument;

    public SearchFieldIconContent(v60.a_2 function0, int n, Integer n2, Integer n3) {
        this.onBack = function0;
        this.resourceId = n;
        this.firstArgument = n2;
        this.secondArgument = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        v1.n_2 composer = (v1.n_2) object;
        r_2 composerImpl;
        // Skips work when the change flags say nothing changed and the composer allows skipping.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (r_2) composer).G()) {
            composerImpl.V();
        } else {
            o_2 modifierCompanion = o_2.b;
            h2.r_2 modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float f = 14;
            h2.r_2 modifier2 = androidx.compose.foundation.layout.a_2.y(modifier, 18, f, 0.0F, f, 4);
            i_2 alignment = h2.b_2.d;
            v60.a_2 function0 = this.onBack;
            int n = this.resourceId;
            Integer n2 = this.firstArgument;
            Integer n3 = this.secondArgument;
            r0_2 boxPolicy = s_2.e(alignment, false);
            r_2 composer22 = (r_2) composer;
            int compositeKeyHash = composer22.P;
            y1_2 compositionContext = composer22.n();
            h2.r_2 modifier3 = h2.a_2.d(composer, modifier2);
            l_2.z0.getClass();
            j_2 composeUiNodeFactory = k_2.b;
            // The box node can be inserted only by the composer's own applier. Any other applier
            // throws.
            if (!(composer22.a instanceof v1.f_2)) {
                h0_2.w();
                throw null;
            }
            composer22.f0();
            // A node is created only during insertion. Recomposition reuses the current node.
            if (composer22.O) {
                composer22.m(composeUiNodeFactory);
            } else {
                composer22.o0();
            }
            h_2.I(composer, boxPolicy, k_2.g);
            h_2.I(composer, compositionContext, k_2.f);
            f3.i_2 setCompositeKeyHash = k_2.j;
            // The key hash is set only on insert or when it changed.
            if (composer22.O || !d0_2.h(composer22.Q(), compositeKeyHash)) {
                a1.a_2.s(compositeKeyHash, composer22, compositeKeyHash, setCompositeKeyHash);
            }
            h_2.I(composer, modifier3, k_2.d);
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // The button is aligned with the same alignment as the box, and the remaining content
            // is laid out in the box scope.
            Mappers.ActionButton(boxScope.a(modifierCompanion, alignment), 0.0F, function0, 0L, null, composer, 0, 26);
            g0_2.d(boxScope, n, n2, n3, composer, 6);
            composer22.s(true);
        }
        return b0_2.a;
    }
}

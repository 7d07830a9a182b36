package app.ui.card;

import a1.s_2;

import d3.r0_2;

import ec.a0_2;

import f3.j_2;
import f3.k_2;
import f3.l_2;

import h2.i_2;
import h2.o_2;

import i60.b0_2;

import app.wallet.ui.d0_2;

import app.ui.compose2.h0_2;

import s1.j6_2;

import v1.n_2;
import v1.r_2;
import v1.y1_2;

import v60.p_2;

/**
 * Content slot for an async image: an empty box that holds a single progress indicator with its
 * default arguments.
 */
public final class SubcomposeImageContent implements p_2 {
    public static final SubcomposeImageContent instance = new SubcomposeImageContent();

    @Override
    public final Object d(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        a0_2 subcomposeAsyncImage = (a0_2) scopeArg;
        ec.g_2 asyncImagePainter = (ec.g_2) stateArg;
        n_2 composer = (n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        d0_2.m(subcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        d0_2.m(asyncImagePainter, "it");
        r_2 skippingComposer;
        // Skip only when the changed flags show no argument changed and the composer allows
        // skipping; otherwise emit the box again.
        if ((intValue & 641) == 128 && (skippingComposer = (r_2) composer).G()) {
            skippingComposer.V();
        } else {
            i_2 alignment = h2.b_2.e;
            o_2 modifierCompanion = o_2.b;
            r0_2 measurePolicy = s_2.e(alignment, false);
            r_2 composerImpl = (r_2) composer;
            int currentCompositeKeyHash = composerImpl.P;
            y1_2 compositionLocalMap = composerImpl.n();
            h2.r_2 modifier = h2.a_2.d(composer, modifierCompanion);
            l_2.z0.getClass();
            j_2 composeUiNodeFactory = k_2.b;
            // The node can only be emitted into a composer whose applier is of this type; any
            // other applier ends in a throw.
            if (!(composerImpl.a instanceof v1.f_2)) {
                h0_2.w();
                throw null;
            }
            composerImpl.f0();
            // While inserting, a new node is created from the factory; when recomposing, the
            // existing node is reused.
            if (composerImpl.O) {
                composerImpl.m(composeUiNodeFactory);
            } else {
                composerImpl.o0();
            }
            aa.h_2.I(composer, measurePolicy, k_2.g);
            aa.h_2.I(composer, compositionLocalMap, k_2.f);
            f3.i_2 composeUiNodeSetter = k_2.j;
            // The composite key hash is written when the node is new or the stored value differs,
            // so unchanged recompositions skip the setter.
            if (composerImpl.O || !d0_2.h(composerImpl.Q(), currentCompositeKeyHash)) {
                a1.a_2.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, composeUiNodeSetter);
            }
            aa.h_2.I(composer, modifier, k_2.d);
            j6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
            // Closes the node opened by the start call above; the start and end calls must stay
            // paired.
            composerImpl.s(true);
        }
        return b0_2.a;
    }
}

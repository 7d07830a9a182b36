package app.ui.search;

import a1.b2_2;
import a1.d2_2;

import app.checkout.screens.StateUpdateLambda;

import f3.i_2;
import f3.l_2;

import g3.k3_2;
import g3.q_2;

import h2.h_2;
import h2.o_2;

import i1.o1_2;
import i1.p1;

import i60.b0_2;

import app.wallet.ui.d0_2;

import ji.SearchDecorationBox;

import app.ui.compose2.h0_2;

import m2.j_2;

import n3.m0_2;

import o1.t0_2;
import o1.x4_2;
import o1.y4_2;

import o2.w_2;

import app.poidetails.AppTheme;

import s1.eb_2;

import app.mapper.Mappers;

import v1.m1_2;
import v1.r_2;
import v1.y1_2;
import v1.y3_2;

import v60.k_2;
import v60.n_2;

import z0.m_2;

import app.wallet.ui2.FocusAndSearchActions;

/**
 * Composable lambda for the search bar row: a button, a spacer and a bordered
 * single-line text field bound to the search text.
 */
public final class SearchFieldContent implements n_2 {
    public final v60.a_2 onBack;
    public final m_2 interactionSource;
    public final m1_2 text;
    public final k_2 onSuggestion;
    public final k3_2 focusRequester;
    public final j_2 colors;
    public final v60.a_2 onSearchClose;

    public SearchFieldContent(v60.a_2 function0, m_2 mutableInteractionSource,
                              m1_2 state, k_2 function1,
                              k3_2 focusRequester2, j_2 searchColors, v60.a_2 function02) {
        this.onBack = function0;
        this.interactionSource = mutableInteractionSource;
        this.text = state;
        this.onSuggestion = function1;
        this.focusRequester = focusRequester2;
        this.colors = searchColors;
        this.onSearchClose = function02;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        v1.n_2 composer = (v1.n_2) object;
        r_2 composerImpl;
        // Bit mask 0xB with value 2 means nothing changed and the composer can skip. In that case
        // the whole row is skipped.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (r_2) composer).G()) {
            composerImpl.V();
        } else {
            o_2 modifierCompanion = o_2.b;
            h2.r_2 modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float f = 14;
            float f2 = 18;
            h2.r_2 modifier2 = androidx.compose.foundation.layout.a_2.x(modifier, f2, f, f2, f);
            h_2 verticalAlignment = h2.b_2.k;
            v60.a_2 function0 = this.onBack;
            k_2 function1 = this.onSuggestion;
            k3_2 keyboard = this.focusRequester;
            j_2 searchColors = this.colors;
            d2_2 rowPolicy = b2_2.b(a1.n_2.a, verticalAlignment, composer, 48);
            r_2 composer22 = (r_2) composer;
            int compositeKeyHash = composer22.P;
            y1_2 compositionContext = composer22.n();
            h2.r_2 modifier3 = h2.a_2.d(composer, modifier2);
            l_2.z0.getClass();
            f3.j_2 composeUiNodeFactory = f3.k_2.b;
            // The row must be built by the composer's own node applier, otherwise the node cannot
            // be inserted. This guard throws.
            if (!(composer22.a instanceof v1.f_2)) {
                h0_2.w();
                throw null;
            }
            composer22.f0();
            // While inserting, a new layout node is created. On recomposition the existing node is
            // reused.
            if (composer22.O) {
                composer22.m(composeUiNodeFactory);
            } else {
                composer22.o0();
            }
            aa.h_2.I(composer, rowPolicy, f3.k_2.g);
            aa.h_2.I(composer, compositionContext, f3.k_2.f);
            i_2 setCompositeKeyHash = f3.k_2.j;
            // The key hash is written only on insert or when it differs, which avoids needless
            // node updates.
            if (composer22.O || !d0_2.h(composer22.Q(), compositeKeyHash)) {
                a1.a_2.s(compositeKeyHash, composer22, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, modifier3, f3.k_2.d);
            Mappers.ActionButton(modifierCompanion, 0.0F, function0, 0L, null, composer, 6, 26);
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.q(modifierCompanion, 10), composer);
            m1_2 mutableState = this.text;
            String string2 = (String) mutableState.getValue();
            r_2 composer23 = (r_2) composer;
            composer23.b0(-1338191457);
            y3_2 typographyLocal = AppTheme.LocalTypography;
            // Typography must be provided by the app theme. A missing local throws before anything
            // is read.
            if (typographyLocal == null) {
                d0_2.z("LocalTypography");
                throw null;
            }
            eb_2 typographySet = (eb_2) composer23.l(typographyLocal);
            composer23.s(false);
            m0_2 typography = typographySet.l;
            h2.r_2 modifier4 = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float borderWidth = 1;
            // The field gets a 1-wide border with corner radius 6 over a background shape also
            // sized 1.
            h2.r_2 modifier5 = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.f(modifier4, borderWidth, rk.a_2.j,
                    h1.f_2.a(6)), w_2.h, h1.f_2.a(borderWidth));
            t0_2 fieldColors = y4_2.c(composer);
            // An indicator thickness of 0 for both focused and unfocused states hides the
            // underline, leaving only the border.
            float lineThickness = 0;
            d0_2.m(modifier5, "$this$indicatorLine");
            m_2 mutableInteractionSource = this.interactionSource;
            d0_2.m(mutableInteractionSource, "interactionSource");
            h2.r_2 modifier6 = androidx.compose.foundation.layout.d_2.e(h2.a_2.b(modifier5, q_2.o,
                    new x4_2(mutableInteractionSource, fieldColors, lineThickness, lineThickness)), 45);
            p1 keyboardOptions = new p1(0, null, 0, 3, 119);
            // The keyboard search action uses the suggestion callback, focus, colors and the text
            // state.
            o1_2 keyboardActions = new o1_2(null, new FocusAndSearchActions(function1, keyboard, searchColors, mutableState, 2), 47);
            composer22.b0(-1536703411);
            // The change lambda is remembered and rebuilt only when the text state object changes,
            // so recompositions reuse it.
            boolean changed = composer22.g(mutableState);
            Object object4 = composer22.Q();
            if (changed || object4 == v1.m_2.a) {
                object4 = new StateUpdateLambda(mutableState, 4);
                composer22.l0(object4);
            }
            k_2 function12 = (k_2) object4;
            composer22.s(false);
            v60.a_2 function02 = this.onSearchClose;
            // The field is single-line and enabled, and its decoration box receives the close
            // callback that can clear the text.
            i1.k_2.a(string2, function12, modifier6, true, false, typography, keyboardOptions, keyboardActions, true, 0, 0,
                    null, null, mutableInteractionSource, null,
                    d2.b_2.c(101725030, new SearchDecorationBox(mutableInteractionSource, mutableState, function02), composer),
                    composer, 102239232, 199680, 24080);
            // Closes the row group opened before the node was created.
            composer22.s(true);
        }
        return b0_2.a;
    }
}

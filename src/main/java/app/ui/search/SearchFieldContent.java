/*
 * Compose content for the search bar row. It emits a row layout node by hand, then places inside
 * it an action button wired to onBack, a 10-unit spacer, and a text field that shows the current
 * text state. Value changes go to a remembered StateUpdateLambda bound to that state. Keyboard
 * actions come from FocusAndSearchActions, built from the suggestion callback, focus requester,
 * colors and text. The field's decoration is a SearchDecorationBox that shares the interaction
 * source and text state and receives onSearchClose. All fields are fixed at construction and read
 * again on each composition.
 */
package app.ui.search;

import a1.b2_2;
import a1.d2_2;

import app.checkout.screens.StateUpdateLambda;

import kotlin.jvm.functions.Function2;
import f3.l_2;

import g3.k3_2;
import g3.q_2;

import h2.h_2;
import androidx.compose.ui.Modifier.Companion;

import i1.o1_2;
import i1.p1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import ji.SearchDecorationBox;

import app.ui.compose2.h0_2;

import m2.j_2;

import androidx.compose.ui.text.TextStyle;

import o1.t0_2;
import o1.x4_2;
import o1.y4_2;

import o2.w_2;

import app.poidetails.AppTheme;

import androidx.compose.material3.Typography;

import app.mapper.Mappers;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

import kotlin.jvm.functions.Function1;

import z0.m_2;

import app.wallet.ui2.FocusAndSearchActions;

/**
 * Composable lambda for the search bar row: a button, a spacer and a bordered
 * single-line text field bound to the search text.
 */
public final class SearchFieldContent implements Function2 {
    /**
     * Passed to the leading ActionButton.
     */
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * One source drives both the indicator-line modifier and the text field, so the indicator and
     * the decoration box react to the same focus and press events.
     */
    public final m_2 interactionSource;
    /**
     * Holds the field's text: it is read for display, updated through StateUpdateLambda, and
     * shared with the keyboard actions and the decoration box.
     */
    public final MutableState text;
    /**
     * Used only inside FocusAndSearchActions, together with the focus requester, colors and text
     * state.
     */
    public final Function1 onSuggestion;
    public final k3_2 focusRequester;
    public final j_2 colors;
    /**
     * Passed only to SearchDecorationBox.
     */
    public final kotlin.jvm.functions.Function0 onSearchClose;

    public SearchFieldContent(kotlin.jvm.functions.Function0 function0, m_2 mutableInteractionSource,
                              MutableState state, Function1 function1,
                              k3_2 focusRequester2, j_2 searchColors, kotlin.jvm.functions.Function0 function02) {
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
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ComposerImpl composerImpl;
        // When the masked change flags equal 2 and the composer reports that skipping is allowed,
        // this composition is skipped and the previous row is kept.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // d_2.c is given 1.0F, and a_2.x then adds the values 18, 14, 18, 14 around it.
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float f = 14;
            float f2 = 18;
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.x(modifier, f2, f, f2, f);
            h_2 verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            kotlin.jvm.functions.Function0 function0 = this.onBack;
            Function1 function1 = this.onSuggestion;
            k3_2 keyboard = this.focusRequester;
            j_2 searchColors = this.colors;
            // The row measure policy is built from a start arrangement and vertical centering. It
            // must exist before the node starts, because the setter below stores it on the node.
            d2_2 rowPolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            ComposerImpl composer22 = (ComposerImpl) composer;
            // The key hash, the current locals and the materialized modifier are the values the
            // node setters below write, and they are read before the node is opened.
            int compositeKeyHash = composer22.P;
            CompositionLocalMap compositionContext = composer22.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
            l_2.z0.getClass();
            kotlin.jvm.functions.Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // With any other applier, h0_2.w is called and then throw null ends the method, so no
            // node is emitted.
            if (!(composer22.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h0_2.w();
                throw null;
            }
            composer22.startReusableNode();
            // On first composition a new UI node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer22.getInserting()) {
                composer22.createNode(composeUiNodeFactory);
            } else {
                composer22.useNode();
            }
            aa.h_2.I(composer, rowPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            aa.h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs,
            // which avoids redundant updates on recomposition.
            if (composer22.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer22.rememberedValue(), compositeKeyHash)) {
                a1.a_2.s(compositeKeyHash, composer22, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, modifier3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            Mappers.ActionButton(modifierCompanion, 0.0F, function0, 0L, null, composer, 6, 26);
            // A 10-unit spacer from d_2.q separates the button from the field.
            androidx.compose.foundation.layout.a_2.g(androidx.compose.foundation.layout.d_2.q(modifierCompanion, 10), composer);
            MutableState mutableState = this.text;
            String string2 = (String) mutableState.getValue();
            ComposerImpl composer23 = (ComposerImpl) composer;
            composer23.startReplaceableGroup(-1338191457);
            ProvidableCompositionLocal typographyLocal = AppTheme.LocalTypography;
            // LocalTypography is a late-initialized property. If AppTheme has not set it,
            // composition fails here with UninitializedPropertyAccessException.
            if (typographyLocal == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                throw null;
            }
            androidx.compose.material3.Typography typographySet = (androidx.compose.material3.Typography) composer23.consume(typographyLocal);
            composer23.endReplaceableGroup();
            // The field text uses Typography's l style, not the getBodySmall style used by
            // SearchTitleText.
            TextStyle typography = typographySet.l;
            androidx.compose.ui.Modifier modifier4 = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float borderWidth = 1;
            // a_2.f is given width 1, color rk.a_2.j and a 6-radius rounded shape; a_2.e is then
            // given w_2.h and a rounded shape whose radius is borderWidth. Changing borderWidth
            // therefore changes both the width and that radius.
            androidx.compose.ui.Modifier modifier5 = androidx.compose.foundation.a_2.e(androidx.compose.foundation.a_2.f(modifier4, borderWidth, rk.a_2.j,
                    androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(6)), w_2.h, androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(borderWidth));
            t0_2 fieldColors = y4_2.c(composer);
            // lineThickness 0 is passed as both widths to x4_2, so the indicator line tracks the
            // interaction source but is drawn with zero thickness.
            float lineThickness = 0;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modifier5, "$this$indicatorLine");
            m_2 mutableInteractionSource = this.interactionSource;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mutableInteractionSource, "interactionSource");
            // The indicator modifier from ComposedModifierKt.b is then given 45 by d_2.e.
            androidx.compose.ui.Modifier modifier6 = androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.ComposedModifierKt.b(modifier5, q_2.o,
                    new x4_2(mutableInteractionSource, fieldColors, lineThickness, lineThickness)), 45);
            p1 keyboardOptions = new p1(0, null, 0, 3, 119);
            // FocusAndSearchActions is built in mode 2 with the suggestion callback, focus
            // requester, colors and text state.
            o1_2 keyboardActions = new o1_2(null, new FocusAndSearchActions(function1, keyboard, searchColors, mutableState, 2), 47);
            composer22.startReplaceableGroup(-1536703411);
            // The change lambda is remembered and rebuilt only when the text state object changes
            // or nothing has been stored yet, so each recomposition passes the same instance to
            // the field.
            boolean changed = composer22.changed(mutableState);
            Object object4 = composer22.rememberedValue();
            if (changed || object4 == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                object4 = new StateUpdateLambda(mutableState, 4);
                composer22.updateRememberedValue(object4);
            }
            Function1 function12 = (Function1) object4;
            composer22.endReplaceableGroup();
            kotlin.jvm.functions.Function0 function02 = this.onSearchClose;
            // The decoration box is wrapped by composableLambda with a fixed key, so the same
            // lambda object is kept across recompositions while it reads the current text and
            // close callback.
            i1.k_2.a(string2, function12, modifier6, true, false, typography, keyboardOptions, keyboardActions, true, 0, 0,
                    null, null, mutableInteractionSource, null,
                    androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(101725030, new SearchDecorationBox(mutableInteractionSource, mutableState, function02), composer),
                    composer, 102239232, 199680, 24080);
            // Closes the row node opened by startReusableNode; everything emitted above sits
            // inside it.
            composer22.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}

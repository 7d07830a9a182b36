package app.checkout.compose;

import d3.r0_2;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.screens.NodeUpdater;
import app.screens.ScreenComposables;

import app.wallet.ui.d0_2;

import app.ui.compose2.h0_2;

import n3.m0_2;

import s1.eb_2;
import s1.ma_2;
import s1.t4_2;

import v1.y1_2;
import v1.y3_2;

/**
 * Decoration lambda for the search field. It draws a rounded bordered box, a placeholder while the
 * text is empty, and then either a clickable decoration or a plain one.
 */
public final class SearchTextFieldContent implements v60.o_2 {
    public final boolean enabled;
    public final long focusedColor;
    public final float padding;
    public final String text;
    public final Integer placeholderRes;
    public final v60.a_2 onTrailingClick;
    public final long textColor;
    public final long backgroundColor;
    public final v60.n_2 leading;

    public SearchTextFieldContent(long backgroundColor, boolean enabled, long focusedColor, String text, Integer placeholderRes, long textColor, v60.a_2 onTrailingClick, v60.n_2 leading, float padding) {
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.focusedColor = focusedColor;
        this.text = text;
        this.placeholderRes = placeholderRes;
        this.textColor = textColor;
        this.onTrailingClick = onTrailingClick;
        this.leading = leading;
        this.padding = padding;
    }

    @Override
    public final Object invoke(Object fieldArg, Object composerArg, Object changedArg) {
        v60.n_2 composable = (v60.n_2) fieldArg;
        v1.n_2 composer = (v1.n_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        d0_2.m(composable, "innerTextField");
        // When the caller gave no change bits for the inner field, they are computed here: 4 if it
        // changed, else 2.
        int changedFlags = (intValue & 0xe) == 0 ? intValue | (((v1.r_2) composer).i(composable) ? 4 : 2) : intValue;
        v1.r_2 skippingComposer;
        // Skips the whole body only when every checked parameter is unchanged and the composer
        // allows it.
        if ((changedFlags & 0x5b) == 18 && (skippingComposer = (v1.r_2) composer).G()) {
            skippingComposer.V();
        } else {
            h2.r_2 modifier2 = androidx.compose.foundation.layout.d_2.c(h2.o_2.b, 1.0F);
            float cornerRadius = 40;
            h1.e_2 roundedCornerShape = h1.f_2.a(cornerRadius);
            // The border colour follows focusedColor only when enabled; otherwise it is the fixed
            // colour. Padding is 24 horizontal and 12 vertical.
            h2.r_2 modifier3 = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.e(modifier2, this.backgroundColor, roundedCornerShape),
                            1,
                            this.enabled ? this.focusedColor : o2.w_2.d,
                            h1.f_2.a(cornerRadius)),
                    24,
                    12);
            h2.i_2 alignment = h2.b_2.d;
            long placeholderColor = this.textColor;
            v60.n_2 leadingContent = this.leading;
            float contentPadding = this.padding;
            r0_2 boxMeasurePolicy = a1.s_2.e(alignment, false);
            v1.r_2 currentComposer = (v1.r_2) composer;
            int compositeKeyHash = currentComposer.P;
            y1_2 compositionContext = currentComposer.n();
            h2.r_2 materialized = h2.a_2.d(composer, modifier3);
            f3.l_2.z0.getClass();
            f3.j_2 factory = f3.k_2.b;
            if (!(currentComposer.a instanceof v1.f_2)) {
                h0_2.w();
                throw null;
            }
            currentComposer.f0();
            if (currentComposer.O) {
                currentComposer.m(factory);
            } else {
                currentComposer.o0();
            }
            NodeUpdater.set(composer, boxMeasurePolicy, f3.k_2.g);
            NodeUpdater.set(composer, compositionContext, f3.k_2.f);
            f3.i_2 setCompositeKeyHash = f3.k_2.j;
            if (currentComposer.O || !d0_2.h(currentComposer.Q(), compositeKeyHash)) {
                a1.a_2.s(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, materialized, f3.k_2.d);
            currentComposer.b0(-1198518966);
            // The placeholder is shown only while the field is empty.
            if (this.text.length() == 0) {
                Integer placeholderId = this.placeholderRes;
                // A null resource id shows no placeholder even while the text is empty.
                if (placeholderId != null) {
                    String placeholderText = AppScreens.getStringRes(placeholderId, composer);
                    v1.r_2 typographyComposer = (v1.r_2) composer;
                    typographyComposer.b0(-1338191457);
                    y3_2 typographyLocal = AppTheme.LocalTypography;
                    if (typographyLocal == null) {
                        d0_2.z("LocalTypography");
                        throw null;
                    }
                    eb_2 typography = (eb_2) typographyComposer.l(typographyLocal);
                    typographyComposer.s(false);
                    ma_2.b(
                            placeholderText,
                            null,
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            m0_2.b(0, 16777214, placeholderColor, 0L, 0L, typography.k, null, null),
                            composer,
                            0,
                            0,
                            65534);
                }
            }
            currentComposer.s(false);
            v60.a_2 trailingClick = this.onTrailingClick;
            // With a click handler, the content is wrapped in a clickable surface with a
            // CompositionLocal forced to false. Without one, the decoration is drawn directly.
            if (trailingClick != null) {
                currentComposer.b0(1500998462);
                b0.d_2.g(
                        t4_2.a.c(Boolean.FALSE),
                        d2.b_2.c(-595153211, new IconFieldContent(trailingClick, composable, leadingContent, contentPadding), composer),
                        composer,
                        56);
                currentComposer.s(false);
            } else {
                currentComposer.b0(1501722870);
                ScreenComposables.fieldDecoration(
                        composable,
                        leadingContent,
                        contentPadding,
                        composer,
                        changedFlags & 14,
                        0);
                currentComposer.s(false);
            }
            currentComposer.s(true);
        }
        return i60.b0_2.a;
    }
}

/*
 * Builds the decoration around a text input: a rounded box with surface background and a one-unit
 * border, wrapping a row. When placeholder is empty and iconRes is set, the string for iconRes is
 * drawn above the row as plain text. The row holds a weighted box that runs the supplied
 * innerTextField. When placeholder is non-empty, the row also ends in a clickable hide/show link.
 * The link label, tag and click action all depend on visibilityState and passwordVisible. Node
 * creation follows the same start, create-or-reuse, then set policy, context, key hash and
 * modifier sequence for each of the three nested nodes.
 */
package app.checkout.compose;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.ui.components.BoxHelper;
import app.ui.components.ColumnScopeHolder;
import app.ui.components.ComposerHelper;
import app.ui.components.LayoutKind;
import app.ui.components.MeasurePolicies;
import app.ui.compose2.AppComposables;
import app.util.HashUtils;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import com.cedarfair.dorneypark.R;

import font.FontWeight;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import graphics.ColorCompanion;

import input.TextComposables;
import input.TextUtils2;

import material.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import ranges.Ranges;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.ComposerCompanion;
import runtime.CompositionContext;
import androidx.compose.runtime.MutableState;
import runtime.StateHolder;

import shapes.CornerShapes;

import style.TextDecoration;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import ui.VerticalAlignment;

public final class FormFieldContent implements Function3 {
    /**
     * Chooses the border color: backgroundColor when true, ColorCompanion.DEFAULT_BORDER
     * otherwise. It does not affect the fill.
     */
    public final boolean hasCustomBackground;
    public final long backgroundColor;
    public final String placeholder;
    /**
     * Read as a string resource id for the hint text, and only used while placeholder is empty.
     */
    public final Integer iconRes;
    public final long textColor;
    public final boolean passwordVisible;
    /**
     * Its Boolean value picks the link label and tag, and it is handed to the remembered click
     * action.
     */
    public final MutableState visibilityState;

    public FormFieldContent(boolean hasCustomBackground, long backgroundColor, String placeholder, Integer iconRes, long textColor, boolean passwordVisible, MutableState visibilityState) {
        this.hasCustomBackground = hasCustomBackground;
        this.backgroundColor = backgroundColor;
        this.placeholder = placeholder;
        this.iconRes = iconRes;
        this.textColor = textColor;
        this.passwordVisible = passwordVisible;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Function2 innerTextField = (Function2) p0;
        Composer composer = (Composer) p1;
        int changed = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(innerTextField, "innerTextField");
        // If the caller left the innerTextField bits unset, the composer is asked whether that
        // lambda changed. The mask then gets 4 if it did and 2 if not, so the skip test has
        // definite bits.
        int dirty = (changed & 0xe) == 0 ? changed | (((androidx.compose.runtime.Composer) composer).changed(innerTextField) ? 4 : 2) : changed;
        androidx.compose.runtime.Composer skippingComposer;
        // The whole decoration is reused only when the masked flags equal 18 and the composer
        // reports it may skip.
        if ((dirty & 0x5b) == 18 && (skippingComposer = (androidx.compose.runtime.Composer) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            Modifier modifier = androidx.compose.foundation.layout.d_2.c(companion, 1.0F);
            long surface = AppTheme.currentAppColors(composer).getSurface();
            float cornerRadius = 40;
            // The fill and the border share the 40-radius rounded shape, so the border follows the
            // background edge.
            Modifier modifier2 = androidx.compose.foundation.a_2.f(androidx.compose.foundation.a_2.e(modifier, surface, CornerShapes.rounded(cornerRadius)), 1,
                    this.hasCustomBackground ? this.backgroundColor : ColorCompanion.DEFAULT_BORDER, CornerShapes.rounded(cornerRadius));
            long textColor = this.textColor;
            Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            // This policy aligns content to the top start. The same alignment is used again for
            // the weighted box further down.
            MeasurePolicy boxMeasurePolicy = BoxHelper.rememberBoxMeasurePolicy(topStart, false);
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            int compositeKeyHash = composer2.compositeKeyHash;
            CompositionContext localMap = composer2.buildContext();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Constructor;
            // Computed once and checked before each of the three node starts in this branch.
            boolean validApplier = composer2.getApplier() instanceof Applier;
            if (!validApplier) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // The same constructor builds the outer box, the row and the weighted box. Only the
            // policy and modifier set afterwards tell them apart.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            kotlin.jvm.functions.Function2 setMeasurePolicy = ComposeUiNode.SetMeasurePolicy;
            aa.h_2.I(composer, boxMeasurePolicy, setMeasurePolicy);
            kotlin.jvm.functions.Function2 setCompositionContext = ComposeUiNode.SetCompositionContext;
            aa.h_2.I(composer, localMap, setCompositionContext);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            // The key hash is set only on insertion or when the remembered value no longer
            // matches.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                ComposerHelper.updateKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            kotlin.jvm.functions.Function2 setModifier = ComposeUiNode.SetModifier;
            aa.h_2.I(composer, materialized, setModifier);
            composer2.startReplaceableGroup(1688911135);
            String placeholder = this.placeholder;
            // An empty placeholder means no link is drawn, so the hint text from iconRes is shown
            // instead. A null iconRes shows nothing here.
            if (placeholder.length() == 0) {
                Integer iconRes = this.iconRes;
                if (iconRes != null) {
                    Modifier modifier3 = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.c(companion,
                            1.0F), 24, 12);
                    // The hint is drawn in the theme body style, recolored with the captured
                    // textColor.
                    TextComposable.Text(AppScreens.getStringRes(iconRes, composer), modifier3, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.copyOf(0, 16777214, textColor, 0L, 0L, AppTheme.currentTypography(composer).bodyStyle, null, null), composer, 48, 0, 65532);
                }
            }
            composer2.setSkipping(false);
            Modifier rowModifier = androidx.compose.foundation.layout.a_2.v(androidx.compose.foundation.layout.d_2.c(companion, 1.0F), 24,
                    12);
            VerticalAlignment centerVertically = androidx.compose.ui.Alignment.Companion.getCenterVertically();
            // Children start at the leading edge and are centered vertically, so the link lines up
            // with the field's text.
            ColumnScopeHolder rowMeasurePolicy = MeasurePolicies.rowMeasurePolicy(LayoutKind.START, centerVertically, composer, 48);
            int rowKeyHash = composer2.compositeKeyHash;
            CompositionContext rowLocalMap = composer2.buildContext();
            Modifier rowMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            if (!validApplier) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            aa.h_2.I(composer, rowMeasurePolicy, setMeasurePolicy);
            aa.h_2.I(composer, rowLocalMap, setCompositionContext);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), rowKeyHash)) {
                ComposerHelper.updateKeyHash(rowKeyHash, composer2, rowKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, rowMaterialized, setModifier);
            // With the constant 1.0 this check never throws. It enforces the rule that a weight
            // must be positive.
            if (!(1.0F > 0.0)) {
                String message = TextUtils2.formatMessage("invalid weight ", 1.0F, "; must be greater than zero");
                throw new IllegalArgumentException(message.toString());
            }
            // Coerces the weight to at most Float.MAX_VALUE with fill true. This weighted box
            // takes the row width left over after the link.
            LayoutWeightElement weightElement = new LayoutWeightElement(Ranges.coerceAtMost(1.0F, Float.MAX_VALUE), true);
            MeasurePolicy weightMeasurePolicy = BoxHelper.rememberBoxMeasurePolicy(topStart, false);
            int weightKeyHash = composer2.compositeKeyHash;
            CompositionContext weightLocalMap = composer2.buildContext();
            Modifier weightMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, weightElement);
            if (!validApplier) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            aa.h_2.I(composer, weightMeasurePolicy, setMeasurePolicy);
            aa.h_2.I(composer, weightLocalMap, setCompositionContext);
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), weightKeyHash)) {
                ComposerHelper.updateKeyHash(weightKeyHash, composer2, weightKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, weightMaterialized, setModifier);
            // Only the innerTextField bits of dirty are forwarded, matching the bits tested at the
            // top.
            innerTextField.invoke(composer, dirty & 0xe);
            composer2.setSkipping(true);
            composer2.startReplaceableGroup(-503641561);
            // A non-empty placeholder adds the hide/show link after the field.
            if (placeholder.length() > 0) {
                StateHolder visibilityState = this.visibilityState;
                // Picks link_hide when visibilityState holds true and link_show when it holds
                // false.
                Modifier linkModifier = androidx.compose.ui.platform.a_2.k(companion,
                        ((Boolean) visibilityState.getValue()).booleanValue() ? "link_hide" : "link_show");
                // The label reads hide while the state is true and show while it is false.
                AnnotatedString labelText = new AnnotatedString(AppScreens.getStringRes(((Boolean) visibilityState.getValue()).booleanValue() ? R.string.hide : R.string.show,
                        composer), null, 6);
                TextStyle bodyStyle = AppTheme.currentTypography(composer).bodyStyle;
                FontWeight linkWeight = FontWeight.LINK_WEIGHT;
                // Body style with the theme link color, LINK_WEIGHT and LINK_DECORATION layered
                // on.
                TextStyle linkStyle = TextStyle.copyOf(0, 16773114, AppTheme.currentAppColors(composer).getLink(), 0L, 0L, bodyStyle, linkWeight, TextDecoration.LINK_DECORATION);
                composer2.startReplaceableGroup(-503613743);
                boolean passwordVisible = this.passwordVisible;
                boolean visibleChanged = composer2.changedBoolean(passwordVisible);
                Object remembered = composer2.rememberedValue();
                // The click action is rebuilt only when passwordVisible changed or nothing is
                // remembered yet. Otherwise the same instance is passed to ClickableText on every
                // recomposition.
                if (visibleChanged || remembered == ComposerCompanion.EMPTY) {
                    remembered = new ToggleAction(passwordVisible, visibilityState, 2);
                    composer2.updateRememberedValue(remembered);
                }
                Function1 onClick = (Function1) remembered;
                composer2.setSkipping(false);
                TextComposables.ClickableText(labelText, linkModifier, linkStyle, false, 0, 0, null, onClick, composer, 0, 120);
            }
            // Runs whether or not the link was drawn, so the same groups close on both placeholder
            // paths.
            HashUtils.endGroups(composer2, false, true, true);
        }
        return Unit.INSTANCE;
    }
}

/*
 * Draws a horizontal row of charCount character boxes as a composable lambda that takes inner
 * content, a composer and change flags. The inner content argument is only null-checked and is not
 * drawn. On each call the lambda either skips its whole group or emits a row node, then one
 * bordered box for each index from zero up to charCount minus one. Each box shows the character of
 * text at that index, or an empty string once text runs out. The border width depends on whether
 * the box is the active one. Border and text colors depend on whether label is non-empty. Spacers
 * of strokeWidth width sit between consecutive boxes.
 */
package app.checkout.compose;

import app.ui.components.BoxHelper;
import app.ui.components.ColumnScopeHolder;
import app.ui.components.ComposerHelper;
import app.ui.components.HorizontalArrangement;
import app.ui.components.LayoutKind;
import app.ui.components.MeasurePolicies;
import app.ui.compose2.AppComposables;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import graphics.ColorCompanion;

import material.TextComposable;

import androidx.compose.ui.layout.MeasurePolicy;

import app.navigation.NavArgumentConfigurer;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.CompositionContext;

import shapes.CornerShapes;

import spacing.Spacers;

import style.TextAlign;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
/**
 * The constructor sets every field once and invoke only reads them, so changing any setting means
 * building a new instance.
 */
public final class AnimatedTextRow implements Function3 {
    /**
     * Number of boxes drawn. Zero or a negative value draws none, because the loop exits before
     * its first pass.
     */
    public final int charCount;
    /**
     * Characters past charCount are never shown. If the length is charCount or more, no index
     * equals the length, so no box is active.
     */
    public final String text;
    public final float spacing;
    /**
     * A non-null, non-empty label switches every box's border and text to activeColor. A null or
     * empty label keeps labelColor borders and defaultColor text.
     */
    public final String label;
    public final long labelColor;
    public final long activeColor;
    /**
     * Passed negated into the semantics call for each box.
     */
    public final boolean clickable;
    /**
     * Used only as the width of the spacers between boxes, not as a border width.
     */
    public final float strokeWidth;
    public final TextStyle textStyle;
    public final long defaultColor;

    public AnimatedTextRow(int charCount, String text, float spacing, String label, long labelColor, long activeColor, boolean clickable, float strokeWidth, TextStyle textStyle, long defaultColor) {
        this.charCount = charCount;
        this.text = text;
        this.spacing = spacing;
        this.label = label;
        this.labelColor = labelColor;
        this.activeColor = activeColor;
        this.clickable = clickable;
        this.strokeWidth = strokeWidth;
        this.textStyle = textStyle;
        this.defaultColor = defaultColor;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        Function2 content = (Function2) p0;
        Composer composer = (Composer) p1;
        // The third argument arrives boxed and is unboxed into the change mask used for the skip
        // test below.
        int dirty = ((Number) p2).intValue();
        Intrinsics.checkNotNullParameter(content, "it");
        androidx.compose.runtime.Composer skippingComposer;
        // The row is emitted unless the masked flags equal 16 and the composer reports it may
        // skip. In that case the else branch skips to the end of the group.
        if ((dirty & 0x51) != 16 || !(skippingComposer = (androidx.compose.runtime.Composer) composer).getSkipping()) {
            HorizontalArrangement arrangement = LayoutKind.CENTER;
            TextStyle textStyle = this.textStyle;
            androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;
            // The row policy arranges children with LayoutKind.CENTER and aligns them to the top.
            ColumnScopeHolder rowMeasurePolicy = MeasurePolicies.rowMeasurePolicy(arrangement, androidx.compose.ui.Alignment.Companion.getTop(), composer, 6);
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            // The key hash and composition context are read before the node starts, so they belong
            // to the row's own slot.
            int compositeKeyHash = composer2.compositeKeyHash;
            CompositionContext localMap = composer2.buildContext();
            Modifier rowModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = ComposeUiNode.Constructor;
            // Checked once here and reused for every box node in the loop below. A wrong applier
            // type throws before any node is started.
            boolean validApplier = composer2.getApplier() instanceof Applier;
            if (!validApplier) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            composer2.startReusableNode();
            // On insertion a new node is made from the constructor. On recomposition the node
            // already in this slot is reused.
            if (composer2.getInserting()) {
                composer2.createNode(constructor);
            } else {
                composer2.useNode();
            }
            aa.h_2.I(composer, rowMeasurePolicy, ComposeUiNode.SetMeasurePolicy);
            aa.h_2.I(composer, localMap, ComposeUiNode.SetCompositionContext);
            kotlin.jvm.functions.Function2 setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
            // The key hash is written on insertion or when the remembered value differs, so an
            // unchanged recomposition skips the update.
            if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), compositeKeyHash)) {
                ComposerHelper.updateKeyHash(compositeKeyHash, composer2, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, rowModifier, ComposeUiNode.SetModifier);
            // Wraps the loop in its own replaceable group because the number of children varies
            // with charCount.
            composer2.startReplaceableGroup(-871714589);
            int index = 0;
            while (true) {
                int charCount = this.charCount;
                if (index >= charCount) {
                    break;
                }
                String text = this.text;
                // Example with text "42" and charCount 4: index 0 shows "4" and index 1 shows "2".
                // Index 2 is empty and active, and index 3 is empty and inactive.
                String ch = index >= text.length() ? "" : String.valueOf(text.charAt(index));
                // The box right after the entered characters is the active one.
                boolean isActive = index == text.length();
                Modifier boxSize = androidx.compose.foundation.layout.d_2.q(androidx.compose.foundation.layout.d_2.e(companion, 50),
                        this.spacing);
                // The active box gets border width 2 and every other box gets width 1.
                float borderWidth = isActive ? (float) 2 : 1;
                String label = this.label;
                long activeColor = this.activeColor;
                long borderColor;
                // Example: with label "Error", all four boxes use activeColor. With a null label,
                // box 2 uses labelColor and boxes 0, 1 and 3 use labelColor at 0.75 alpha.
                if (label != null && label.length() != 0) {
                    borderColor = activeColor;
                } else {
                    borderColor = this.labelColor;
                    if (!isActive) {
                        borderColor = ColorCompanion.withAlpha(borderColor, 0.75F);
                    }
                }
                // The border uses rounded corners from CornerShapes.roundedPercent(5).
                Modifier boxModifier = AppComposables.semantics(androidx.compose.foundation.a_2.f(boxSize, borderWidth, borderColor, CornerShapes.roundedPercent(5)), !clickable, new NavArgumentConfigurer(27));
                // Each box centers its single text child.
                MeasurePolicy boxMeasurePolicy = BoxHelper.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false);
                // The key hash and context are read again for the box, because it sits one level
                // below the row.
                int boxKeyHash = composer2.compositeKeyHash;
                CompositionContext boxLocalMap = composer2.buildContext();
                Modifier boxMaterialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, boxModifier);
                androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
                Function0 boxConstructor = ComposeUiNode.Constructor;
                if (!validApplier) {
                    AppComposables.throwInvalidApplier();
                    throw null;
                }
                composer2.startReusableNode();
                if (composer2.getInserting()) {
                    composer2.createNode(boxConstructor);
                } else {
                    composer2.useNode();
                }
                aa.h_2.I(composer, boxMeasurePolicy, ComposeUiNode.SetMeasurePolicy);
                aa.h_2.I(composer, boxLocalMap, ComposeUiNode.SetCompositionContext);
                kotlin.jvm.functions.Function2 boxSetCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash;
                if (composer2.getInserting() || !Intrinsics.areEqual(composer2.rememberedValue(), boxKeyHash)) {
                    ComposerHelper.updateKeyHash(boxKeyHash, composer2, boxKeyHash, boxSetCompositeKeyHash);
                }
                aa.h_2.I(composer, boxMaterialized, ComposeUiNode.SetModifier);
                // Copies textStyle with only the color swapped: activeColor when label is
                // non-empty, defaultColor otherwise.
                TextStyle charStyle = TextStyle.copyOf(0, 16777214, label != null && label.length() != 0 ? activeColor : defaultColor, 0L, 0L, textStyle, null, null);
                // Draws the box's character, or an empty string, with charStyle.
                TextComposable.Text(ch, null, 0L, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, charStyle, composer,
                        0, 0, 65022);
                composer2.setSkipping(true);
                composer2.startReplaceableGroup(-871646101);
                // True for every box but the last, so spacers sit only between boxes.
                if (index < charCount - 1) {
                    // Example: charCount 4 places spacers after indices 0, 1 and 2, giving three
                    // spacers and no trailing one.
                    Spacers.HorizontalSpacer(this.strokeWidth, composer, 6, 0);
                }
                composer2.setSkipping(false);
                // Advances to the next box. charCount is re-read from the field at the top of each
                // pass.
                index++;
            }
            composer2.setSkipping(false);
            composer2.setSkipping(true);
        } else {
            // Nothing in this lambda's inputs calls for redrawing, so the composer reuses the
            // previous output.
            skippingComposer.skipToGroupEnd();
        }
        // The result is always Unit; the visible output is the nodes emitted into the composer.
        return Unit.INSTANCE;
    }
}

/*
 * Decorates a search-style text field: given the inner text field lambda, it draws a full-width
 * rounded box, an optional placeholder and the field itself. The box gets a background color and a
 * second color that depends on enabled. Inside the single box node, a placeholder from a string
 * resource appears when the text is empty. The field is then drawn through IconFieldContent when a
 * trailing click handler exists, or directly through fieldDecoration otherwise. The change bits
 * for the inner field are computed here but forwarded only on the direct path.
 */
package app.checkout.compose;

import d3.r0_2;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;
import app.screens.NodeUpdater;
import app.screens.ScreenComposables;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.h0_2;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.material3.Typography;
import s1.ma_2;
import s1.t4_2;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SearchTextFieldContent implements kotlin.jvm.functions.Function3 {
    public final boolean enabled;
    public final long focusedColor;
    public final float padding;
    public final String text;
    /**
     * Nullable; when null, no placeholder is drawn even if the text is empty.
     */
    public final Integer placeholderRes;
    /**
     * Nullable; when null, the direct decoration path is used.
     */
    public final kotlin.jvm.functions.Function0 onTrailingClick;
    /**
     * Also used as the placeholder's color.
     */
    public final long textColor;
    public final long backgroundColor;
    /**
     * Passed as the second lambda after the inner text field on both paths.
     */
    public final kotlin.jvm.functions.Function2 leading;

    public SearchTextFieldContent(long backgroundColor, boolean enabled, long focusedColor, String text, Integer placeholderRes, long textColor, kotlin.jvm.functions.Function0 onTrailingClick, kotlin.jvm.functions.Function2 leading, float padding) {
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
        kotlin.jvm.functions.Function2 composable = (kotlin.jvm.functions.Function2) fieldArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(composable, "innerTextField");
        // If the caller left bits 0xe empty, they are filled from composer.changed on the inner
        // field: 4 when it changed, 2 when not. Example: changedArg 16 with an unchanged field
        // gives 18.
        int changedFlags = (intValue & 0xe) == 0 ? intValue | (((androidx.compose.runtime.ComposerImpl) composer).changed(composable) ? 4 : 2) : intValue;
        androidx.compose.runtime.ComposerImpl skippingComposer;
        // The body is skipped only when the bits masked with 0x5b equal 18 and the composer is
        // skipping. Continuing the example, 18 passes, while changedArg 0 with an unchanged field
        // gives 2 and always draws.
        if ((changedFlags & 0x5b) == 18 && (skippingComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            // The full-width base passes through a_2.e with the background color and shape, then
            // a_2.f with 1 and a color that is focusedColor when enabled and o2.w_2.d otherwise,
            // then a_2.v with 24 and 12.
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
            float cornerRadius = 40;
            h1.e_2 roundedCornerShape = androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(cornerRadius);
            androidx.compose.ui.Modifier modifier3 = androidx.compose.foundation.layout.a_2.v(
                    androidx.compose.foundation.a_2.f(
                            androidx.compose.foundation.a_2.e(modifier2, this.backgroundColor, roundedCornerShape),
                            1,
                            this.enabled ? this.focusedColor : o2.w_2.d,
                            androidx.compose.foundation.shape.RoundedCornerShapeKt.RoundedCornerShape(cornerRadius)),
                    24,
                    12);
            h2.i_2 alignment = androidx.compose.ui.Alignment.Companion.getCenterStart();
            long placeholderColor = this.textColor;
            kotlin.jvm.functions.Function2 leadingContent = this.leading;
            float contentPadding = this.padding;
            // Center-start alignment places each child of the box at the start edge, vertically
            // centered.
            r0_2 boxMeasurePolicy = a1.s_2.e(alignment, false);
            androidx.compose.runtime.ComposerImpl currentComposer = (androidx.compose.runtime.ComposerImpl) composer;
            int compositeKeyHash = currentComposer.P;
            CompositionLocalMap compositionContext = currentComposer.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier3);
            f3.l_2.z0.getClass();
            kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Node setup follows the usual order: applier check, start, create or reuse, then
            // measure policy, composition locals, key hash (only when inserting or changed) and
            // modifier. The endNode at the end closes it.
            if (!(currentComposer.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h0_2.w();
                throw null;
            }
            currentComposer.startReusableNode();
            if (currentComposer.getInserting()) {
                currentComposer.createNode(factory);
            } else {
                currentComposer.useNode();
            }
            NodeUpdater.set(composer, boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            NodeUpdater.set(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (currentComposer.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(currentComposer.rememberedValue(), compositeKeyHash)) {
                a1.a_2.s(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // This group wraps the placeholder check, so its slots stay grouped whether or not a
            // placeholder is drawn.
            currentComposer.startReplaceableGroup(-1198518966);
            // The placeholder is shown only while the field is empty.
            if (this.text.length() == 0) {
                Integer placeholderId = this.placeholderRes;
                if (placeholderId != null) {
                    String placeholderText = AppScreens.getStringRes(placeholderId, composer);
                    androidx.compose.runtime.ComposerImpl typographyComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    typographyComposer.startReplaceableGroup(-1338191457);
                    // Throws an uninitialized-property exception if AppTheme.LocalTypography was
                    // never assigned.
                    ProvidableCompositionLocal typographyLocal = AppTheme.LocalTypography;
                    if (typographyLocal == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                        throw null;
                    }
                    Typography typography = (Typography) typographyComposer.consume(typographyLocal);
                    typographyComposer.endReplaceableGroup();
                    // The placeholder uses typography.k with only the color replaced by textColor.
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
                            TextStyle.b(0, 16777214, placeholderColor, 0L, 0L, typography.k, null, null),
                            composer,
                            0,
                            0,
                            65534);
                }
            }
            currentComposer.endReplaceableGroup();
            kotlin.jvm.functions.Function0 trailingClick = this.onTrailingClick;
            if (trailingClick != null) {
                // The two branches use different group keys, so switching onTrailingClick between
                // null and non-null swaps the content instead of reusing slots from the other
                // branch.
                currentComposer.startReplaceableGroup(1500998462);
                // The inner text field becomes IconFieldContent's leading argument and
                // this.leading its trailing one. DecoratedFieldWrapper then passes them to
                // fieldDecoration in the same order as the direct branch.
                b0.d_2.g(
                        t4_2.a.c(Boolean.FALSE),
                        androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(-595153211, new IconFieldContent(trailingClick, composable, leadingContent, contentPadding), composer),
                        composer,
                        56);
                currentComposer.endReplaceableGroup();
            } else {
                currentComposer.startReplaceableGroup(1501722870);
                // Forwards only the inner field's bits from the computed flags (mask 14) and zero
                // default flags.
                ScreenComposables.fieldDecoration(
                        composable,
                        leadingContent,
                        contentPadding,
                        composer,
                        changedFlags & 14,
                        0);
                currentComposer.endReplaceableGroup();
            }
            // Closes the box node opened above.
            currentComposer.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}

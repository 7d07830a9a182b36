/*
 * Composable body for the promo image's success state. It emits a box node carrying the captured
 * modifier and draws the loaded painter centered in it. It then emits a column placed at top end,
 * top start or top center according to textPosition. The column holds the heading, a spacer, the
 * subheading, a spacer and, only when showButton is set and the link has a non-empty URL, a
 * rounded button whose colors follow buttonColor. Both nodes are set up in the same order as the
 * loading slot: start a reusable node, create or reuse it, hand over the measure policy, locals,
 * key hash and modifier, then emit the children.
 */
package app.ui2;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import colors.AppColors;
import components.ContentLambda;
import compose.UiKit;
import font.FontWeight;
import foundation.Arrangements;
import foundation.BoxLayouts;
import foundation.ColumnLayouts;
import foundation.ColumnMeasurePolicy;
import foundation.Layouts;
import foundation.PaddingValues;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import helpers.ComposeHelpers;
import images.ImageScope;
import images.SuccessState;
import kotlin.jvm.internal.Intrinsics;
import lambdas.ComposableLambdas;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.material3.ButtonColors;
import material.ButtonDefaults;
import material.TextComposable;
import material.Typography;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode.Companion;
import content.Link;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import runtime.DynamicCompositionLocal;
import runtime.StaticCompositionLocal;
import scope.ScopeHelpers;
import shape.RoundedCornerShape;
import shape.Shapes;
import kotlin.Unit;
import style.TextAlign;
import androidx.compose.ui.text.TextStyle;
import theme.ThemeLocals;
import androidx.compose.ui.Alignment;
import ui.ComposedModifiers;
import ui.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import java.util.Locale;

/** Success slot of the promo image: the image with heading, subheading and an optional button on top. */
public final class PromoImageContent implements Function4 {
    /**
     * Set on the outer box, not on the image or the text column.
     */
    public final Modifier modifier;
    public final ContentScale contentScale;
    /**
     * Passed along with the text column's base modifier.
     */
    public final float spacing;
    /**
     * Compared case-insensitively against "left" and "right", and also feeds both text alignments.
     */
    public final String textPosition;
    public final String textColor;
    public final String heading;
    public final String subheading;
    /**
     * Only one of three conditions for the button; the link must also carry a non-empty URL.
     */
    public final boolean showButton;
    public final Link link;
    public final String buttonColor;
    /**
     * May be null: the kind-1 ClickAction built from it then does nothing on click.
     */
    public final Function1 onClick;

    public PromoImageContent(Modifier modifier2, ContentScale contentScale2, float f, String str, String str2, String str3, String str4, boolean z, Link link2, String str5, Function1 clickHandler) {
        this.modifier = modifier2;
        this.contentScale = contentScale2;
        this.spacing = f;
        this.textPosition = str;
        this.textColor = str2;
        this.heading = str3;
        this.subheading = str4;
        this.showButton = z;
        this.link = link2;
        this.buttonColor = str5;
        this.onClick = clickHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ImageScope imageScope = (ImageScope) obj;
        SuccessState successState = (SuccessState) obj2;
        Composer composer = (Composer) obj3;
        // Changed flags arrive boxed as a Number.
        int changed = ((Number) obj4).intValue();
        // Neither may be null; the painter drawn below comes from the success state.
        Intrinsics.checkNotNullParameter(imageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(successState, "it");
        ComposerImpl composer2;
        // When the bits under mask 112 are zero, the composer is asked whether successState
        // changed before the skip test, adding 32 if it did and 16 if not. Example: changed 128
        // with an unchanged state gives 144, and 144 & 721 is 144, so the group is skipped when
        // the composer is skipping. Changed 0 gives 16, which is never skipped.
        if ((((changed & 112) == 0 ? changed | (((ComposerImpl) composer).changed(successState) ? 32 : 16) : changed) & 721) == 144
                && (composer2 = (ComposerImpl) composer).isSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            ContentScale contentScale2 = this.contentScale;
            String str = this.heading;
            String str2 = this.subheading;
            // Reused twice: as the box alignment, and as the column alignment when textPosition is
            // left.
            Alignment topStart = androidx.compose.ui.Alignment.Companion.getTopStart();
            MeasurePolicy boxMeasurePolicy = BoxLayouts.measurePolicy(topStart, false);
            ComposerImpl composer3 = (ComposerImpl) composer;
            // Captured before the box node starts and handed to it once the node exists.
            int i = composer3.getCompoundKeyHash();
            CompositionLocalMap n = composer3.currentCompositionLocalMap();
            Modifier d = ComposedModifiers.materialize(composer, this.modifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Stored so the column node below can reuse the same guard; invalidApplier throws, so
            // throw null is never reached.
            boolean validApplier = composer3.getApplier() instanceof Applier;
            if (!validApplier) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer3.startReusableNode();
            // A new node is built on first insertion; on recomposition the existing one is reused.
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            // Each ComposeUiNode setter is fetched once and reused for the column node.
            Function2 setMeasurePolicy = androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy();
            aa.h_2.I(composer, boxMeasurePolicy, setMeasurePolicy);
            Function2 setLocalMap = androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            aa.h_2.I(composer, n, setLocalMap);
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when the remembered value differs.
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), i)) {
                Layouts.applyCompositeKeyHash(i, composer3, i, setKeyHash);
            }
            Function2 setModifier = androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier();
            aa.h_2.I(composer, d, setModifier);
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            Modifier imageModifier = boxScope.align(androidx.compose.foundation.layout.d_2.c, androidx.compose.ui.Alignment.Companion.getCenter());
            // contentDescription is null, so the image has no accessibility label; contentScale is
            // the caller's.
            ImageKt.Image(successState.painter, null, imageModifier, null, contentScale2, 0.0f, null, composer, 56, 104);
            Modifier u = androidx.compose.foundation.layout.a_2.u(androidx.compose.foundation.layout.d_2.c(modifierCompanion, 0.6f), this.spacing);
            // Locale.ROOT keeps case folding independent of the device language: under a Turkish
            // default locale "RIGHT" would lower-case to a dotless i and miss "right".
            Locale locale = Locale.ROOT;
            String str3 = this.textPosition;
            String position = str3.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(position, "toLowerCase(...)");
            // The column sits at top end for "right", top start for "left" and top center for any
            // other value.
            Modifier a2 = boxScope.align(u, Intrinsics.areEqual(position, "right") ? androidx.compose.ui.Alignment.Companion.getTopEnd() : Intrinsics.areEqual(position, "left") ? topStart : androidx.compose.ui.Alignment.Companion.getTopCenter());
            String position2 = str3.toLowerCase(locale);
            Intrinsics.checkNotNullExpressionValue(position2, "toLowerCase(...)");
            // The same choice drives how the column's children line up horizontally: end, start or
            // centered.
            HorizontalAlignment horizontal = Intrinsics.areEqual(position2, "right") ? androidx.compose.ui.Alignment.Companion.getEnd() : Intrinsics.areEqual(position2, "left") ? androidx.compose.ui.Alignment.Companion.getStart() : androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
            // Children stack from the top.
            ColumnMeasurePolicy columnPolicy = ColumnLayouts.columnMeasurePolicy(Arrangements.Top, horizontal, composer, 0);
            // Same node sequence as the box, now for the column, with its own key hash and locals.
            int i3 = composer3.getCompoundKeyHash();
            CompositionLocalMap n2 = composer3.currentCompositionLocalMap();
            Modifier d3 = ComposedModifiers.materialize(composer, a2);
            if (!validApplier) {
                ComposeHelpers.invalidApplier();
                throw null;
            }
            composer3.startReusableNode();
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            aa.h_2.I(composer, columnPolicy, setMeasurePolicy);
            aa.h_2.I(composer, n2, setLocalMap);
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), i3)) {
                Layouts.applyCompositeKeyHash(i3, composer3, i3, setKeyHash);
            }
            aa.h_2.I(composer, d3, setModifier);
            ComposerImpl composer4 = (ComposerImpl) composer;
            // Typography is read inside its own replaceable group for each text; a null
            // LocalTypography throws UninitializedPropertyAccessException.
            composer4.startReplaceableGroup(-1338191457);
            StaticCompositionLocal localTypography = ThemeLocals.LocalTypography;
            if (localTypography == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                throw null;
            }
            Typography typography = (Typography) composer4.consume(localTypography);
            composer4.endReplaceableGroup();
            // Heading style derives from bodyLarge at 20 sp in bold.
            TextStyle textStyle = typography.bodyLarge;
            String str5 = this.textColor;
            // Heading and subheading both take a value derived from textColor.
            long o = com.bumptech.glide.c_2.o(composer, str5);
            FontWeight fontWeight = FontWeight.Bold;
            TextStyle a5 = TextStyle.copy(0, 16646138, o, 0L, UiKit.sp(20), textStyle, fontWeight, null);
            // Alignment for both texts is derived from the raw textPosition, not from the
            // lowercased copy used for placement.
            int n3 = com.bumptech.glide.c_2.n(str3);
            TextComposable.text(str, null, 0L, 0L, null, null, null, 0L, null, new TextAlign(n3), 0L, 0, false, 0, 0, null, a5, composer, 0, 0, 65022);
            // One spacer of height 4 follows the heading and another follows the subheading.
            float spacerHeight = 4;
            UiKit.verticalSpacer(spacerHeight, composer, 6, 0);
            composer4.startReplaceableGroup(-1338191457);
            StaticCompositionLocal localTypography2 = ThemeLocals.LocalTypography;
            if (localTypography2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                throw null;
            }
            Typography typography2 = (Typography) composer4.consume(localTypography2);
            composer4.endReplaceableGroup();
            // Subheading style derives from bodySmall at 16 sp, without a weight override.
            TextStyle textStyle2 = typography2.bodySmall;
            TextStyle a6 = TextStyle.copy(0, 16646142, com.bumptech.glide.c_2.o(composer, str5), 0L, UiKit.sp(16), textStyle2, null, null);
            int n4 = com.bumptech.glide.c_2.n(str3);
            TextComposable.text(str2, null, 0L, 0L, null, null, null, 0L, null, new TextAlign(n4), 0L, 0, false, 0, 0, null, a6, composer, 0, 0, 65022);
            UiKit.verticalSpacer(spacerHeight, composer, 6, 0);
            // Wraps the optional button, so whether it appears can change between recompositions
            // without disturbing neighbouring groups.
            composer3.startReplaceableGroup(-906744389);
            if (this.showButton) {
                Link link2 = this.link;
                // Example: showButton true with a link whose url is null or empty emits no button,
                // only the two texts and spacers.
                if (link2 != null) {
                    String str6 = link2.url;
                    if (str6 != null && str6.length() > 0) {
                        float minSize = 1;
                        Modifier b2 = androidx.compose.foundation.layout.d_2.a(modifierCompanion, minSize, minSize);
                        // Corner radius 16 for the button.
                        RoundedCornerShape buttonShape = Shapes.rounded(16);
                        composer3.startReplaceableGroup(-1674219999);
                        // Also folded with Locale.ROOT: "primary" and "secondary" pick those color
                        // pairs, and any other value falls back to the primary pair.
                        String str7 = this.buttonColor.toLowerCase(locale);
                        Intrinsics.checkNotNullExpressionValue(str7, "toLowerCase(...)");
                        ButtonColors buttonColors;
                        if (Intrinsics.areEqual(str7, "primary")) {
                            composer3.startReplaceableGroup(-155541648);
                            PaddingValues paddingValues = ButtonDefaults.contentPadding;
                            composer3.startReplaceableGroup(1723246840);
                            // LocalAppColors is consumed twice per branch, once for the button
                            // color and once for its on-color; a null local throws
                            // UninitializedPropertyAccessException.
                            DynamicCompositionLocal compositionLocal = ThemeLocals.LocalAppColors;
                            if (compositionLocal == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors appColors = (AppColors) composer3.consume(compositionLocal);
                            composer3.endReplaceableGroup();
                            long w = appColors.primaryButton();
                            composer3.startReplaceableGroup(1723246840);
                            DynamicCompositionLocal compositionLocal2 = ThemeLocals.LocalAppColors;
                            if (compositionLocal2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors appColors2 = (AppColors) composer3.consume(compositionLocal2);
                            composer3.endReplaceableGroup();
                            buttonColors = ButtonDefaults.buttonColors(w, appColors2.onPrimaryButton(), composer3, 12);
                            composer3.endReplaceableGroup();
                        } else if (Intrinsics.areEqual(str7, "secondary")) {
                            composer3.startReplaceableGroup(-155535064);
                            PaddingValues paddingValues2 = ButtonDefaults.contentPadding;
                            composer3.startReplaceableGroup(1723246840);
                            DynamicCompositionLocal compositionLocal3 = ThemeLocals.LocalAppColors;
                            if (compositionLocal3 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors appColors3 = (AppColors) composer3.consume(compositionLocal3);
                            composer3.endReplaceableGroup();
                            long e0 = appColors3.secondaryButton();
                            composer3.startReplaceableGroup(1723246840);
                            DynamicCompositionLocal compositionLocal4 = ThemeLocals.LocalAppColors;
                            if (compositionLocal4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors appColors4 = (AppColors) composer3.consume(compositionLocal4);
                            composer3.endReplaceableGroup();
                            buttonColors = ButtonDefaults.buttonColors(e0, appColors4.onSecondaryButton(), composer3, 12);
                            composer3.endReplaceableGroup();
                        } else {
                            composer3.startReplaceableGroup(-155528560);
                            PaddingValues paddingValues3 = ButtonDefaults.contentPadding;
                            composer3.startReplaceableGroup(1723246840);
                            DynamicCompositionLocal compositionLocal5 = ThemeLocals.LocalAppColors;
                            if (compositionLocal5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors appColors5 = (AppColors) composer3.consume(compositionLocal5);
                            composer3.endReplaceableGroup();
                            long w2 = appColors5.primaryButton();
                            composer3.startReplaceableGroup(1723246840);
                            DynamicCompositionLocal compositionLocal6 = ThemeLocals.LocalAppColors;
                            if (compositionLocal6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                                throw null;
                            }
                            AppColors appColors6 = (AppColors) composer3.consume(compositionLocal6);
                            composer3.endReplaceableGroup();
                            buttonColors = ButtonDefaults.buttonColors(w2, appColors6.onPrimaryButton(), composer3, 12);
                            composer3.endReplaceableGroup();
                        }
                        // Closes the color group; each branch has already closed its own inner
                        // group.
                        composer3.endReplaceableGroup();
                        float f2 = 8;
                        float f3 = 0;
                        PaddingValues paddingValues4 = new PaddingValues(f2, f3, f2, f3);
                        // The click is a kind-1 ClickAction over the same link, so a null onClick
                        // makes the button a no-op instead of throwing; the label is a
                        // ContentLambda over that link.
                        UiKit.button(new ClickAction(this.onClick, link2, 1), b2, false, buttonShape, buttonColors, null, null, paddingValues4, null,
                                ComposableLambdas.composableLambda(-609316293, new ContentLambda(link2, 10), composer), composer, 817889328, 356);
                    }
                }
            }
            // Reached whether or not the button was emitted. No other call after the showButton
            // group closes that group or the column and box nodes, so this call must stay on both
            // paths.
            ScopeHelpers.endGroups(composer3, false, true, true);
        }
        return Unit.INSTANCE;
    }
}

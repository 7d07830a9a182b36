/*
 * Draws the content placed inside a button's row scope: one layout node whose three children are a
 * left drawable, a text label and a right drawable, in that order. The class is a stateless
 * Function3 singleton. PerksButtonLambdas wraps the instance in a ComposableLambdaImpl, so invoke
 * receives the scope, the composer and the changed flags. The text colour and text style are read
 * from the AppTheme composition locals on every composition that is not skipped.
 */
package app.ticket.ui;

import a1.b2_2;
import a1.d2_2;
import a1.e2_2;

import app.poidetails.AppTheme;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.h0_2;

import androidx.compose.ui.text.TextStyle;

import o1.x5_2;

import androidx.compose.material3.Typography;

import theme.AppColors;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function3;

public final class BeldaVexPerksButton implements Function3 {
    /**
     * One shared instance is enough because the class holds no fields, so every call behaves the
     * same.
     */
    public static final BeldaVexPerksButton instance = new BeldaVexPerksButton();

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The arguments arrive as Object because Function3 is used raw. An argument of the wrong
        // runtime type fails here with a ClassCastException.
        e2_2 rowScope = (e2_2) scopeArg;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // A null receiver scope throws at once, before anything is emitted to the composer.
        Intrinsics.checkNotNullParameter(rowScope, "$this$ElevatedButton");
        androidx.compose.runtime.ComposerImpl skipComposer;
        // Skip when nothing changed since the last composition
        if ((intValue & 0x51) == 16 && (skipComposer = (androidx.compose.runtime.ComposerImpl) composer).getSkipping()) {
            skipComposer.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier rowModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0F);
            // Built from SpaceBetween and CenterVertically and installed below through
            // getSetMeasurePolicy. With three children this puts the first at the start, the last
            // at the end and the label between them, all centred vertically.
            d2_2 measurePolicy = b2_2.b(androidx.compose.foundation.layout.Arrangement.INSTANCE.getSpaceBetween(), androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 54);
            androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
            // Read before the node starts so that it matches this position in the composition. It
            // is compared with the remembered value further down.
            int compositeKeyHash = composerImpl.P;
            CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, rowModifier);
            f3.l_2.z0.getClass();
            kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // This branch ends in a throw, so composition cannot go on unless the composer's
            // applier is a Compose Applier.
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h0_2.w();
                throw null;
            }
            // Emit the row layout node and apply its properties
            composerImpl.startReusableNode();
            // On first insertion a new node is built from the factory. On recomposition the node
            // already in the slot table is reused, and only the property setters below update it.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(nodeFactory);
            } else {
                composerImpl.useNode();
            }
            aa.h_2.I(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            aa.h_2.I(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The hash is written to the node only when the node is new or the remembered value
            // differs from the current hash. This avoids a redundant write on an ordinary
            // recomposition.
            if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(compositeKeyHash))) {
                a1.a_2.s(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // First child. Emission order sets the child order, so this call must stay before the
            // label. It receives an empty description string.
            androidx.compose.foundation.a_2.c(fu.a_2.Q(R.drawable.ic_season_pass_perks_left, composer, 0), "", null, null,
                    null, 0.0F, null, composer, 56, 124);
            androidx.compose.runtime.ComposerImpl themeComposer = (androidx.compose.runtime.ComposerImpl) composer;
            // Each theme read sits in its own replaceable group so that the consume call keeps a
            // stable slot. Every start must be paired with the endReplaceableGroup that follows
            // it.
            themeComposer.startReplaceableGroup(-1338191457);
            androidx.compose.runtime.ProvidableCompositionLocal typographyLocal = AppTheme.LocalTypography;
            // AppTheme must have set LocalTypography before this composes. A null local raises
            // UninitializedPropertyAccessException.
            if (typographyLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalTypography");
                throw null;
            }
            Typography typography = (Typography) themeComposer.consume(typographyLocal);
            themeComposer.endReplaceableGroup();
            TextStyle textStyle = typography.m;
            themeComposer.startReplaceableGroup(1723246840);
            ProvidableCompositionLocal appColorsLocal = AppTheme.LocalAppColors;
            if (appColorsLocal == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) themeComposer.consume(appColorsLocal);
            themeComposer.endReplaceableGroup();
            // The label is a literal string. Its style comes from TextStyle.b, combining the
            // theme's button text colour with the typography's m style read above.
            x5_2.b("View My Pass Perks", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    TextStyle.b(0, 16777214, appColors.getButtonTextColor(), 0L, 0L, textStyle, null, null), composer, 6, 0,
                    65534);
            androidx.compose.foundation.a_2.c(fu.a_2.Q(R.drawable.ic_season_pass_perks_right, composer, 0), "", null,
                    null, null, 0.0F, null, composer, 56, 124);
            // Closes the node opened by startReusableNode. The three children emitted in between
            // belong to this node.
            composerImpl.endNode();
        }
        // Returns Unit as Kotlin function types require, whether the body ran or was skipped.
        return Unit.INSTANCE;
    }
}

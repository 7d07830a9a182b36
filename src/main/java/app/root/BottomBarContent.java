package app.root;

import com.cedarfair.dorneypark.R;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;

import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;
import s1.ma_2;
import s1.o4_2;

public final class BottomBarContent implements kotlin.jvm.functions.Function3 {
    public final kotlin.jvm.functions.Function0 content;
    public final boolean showBottomBar;

    public BottomBarContent(kotlin.jvm.functions.Function0 content, boolean showBottomBar) {
        this.content = content;
        this.showBottomBar = showBottomBar;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changed) {
        t0.g0_2 animatedVisibilityScope = (t0.g0_2) scopeObj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Number) changed).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.y(baseModifier, 0.0f, 43, 0.0f, 0.0f, 13);
        h2.g_2 horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        kotlin.jvm.functions.Function0 clickAction = this.content;
        // The measure policy stacks children vertically using the given horizontal alignment.
        a1.a0_2 measurePolicy = a1.z_2.a(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        int currentCompositeKeyHash = composerImpl.P;
        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // The node can only be emitted when the composer's applier has the expected type.
        // Otherwise the call above throws.
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            l90.h0_2.w();
            throw null;
        }
        composerImpl.startReusableNode();
        // When inserting, a new node is created from the factory. When recomposing, the existing
        // node is reused.
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        aa.h_2.I(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The composite key hash is written only on insert or when the stored value differs, which
        // avoids redundant writes on recomposition.
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            a1.a_2.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash);
        }
        aa.h_2.I(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        androidx.compose.ui.Modifier shadow = androidx.compose.foundation.layout.d_2.m(baseModifier, 45);
        androidx.compose.runtime.ComposerImpl themeComposer = (androidx.compose.runtime.ComposerImpl) composer;
        // This group wraps the theme colour read and is closed straight after by s(false).
        themeComposer.startReplaceableGroup(1723246840);
        androidx.compose.runtime.ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
        // The colours local must already be initialised before this composable runs.
        if (localAppColors == null) {
            kotlin.jvm.internal.Intrinsics.z("LocalAppColors");
            throw null;
        }
        rk.AppColors appColors = (rk.AppColors) themeComposer.consume(localAppColors);
        themeComposer.endReplaceableGroup();
        long secondary = appColors.getSecondary();
        o4_2.a(clickAction, shadow, androidx.compose.foundation.shape.RoundedCornerShapeKt.a, secondary, 0L, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(1145637080, new zj.BottomBarButtonContent(this.showBottomBar, 2), composer), composer, 12582960, 112);
        androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.a_2.y(baseModifier, 0.0f, 11, 0.0f, 0.0f, 13);
        String text = AppScreens.getStringRes(R.string.bottom_bar_iwantto, composer);
        androidx.compose.ui.text.TextStyle baseTextStyle = ((Typography) themeComposer.consume(androidx.compose.material3.TypographyKt.getLocalTypography())).getBodySmall();
        androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.TextStyle.b(0, 16777213, 0L, bc.u_2.y(12), 0L, baseTextStyle, null, null);
        ma_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, new y3.i_2(3), 0L, 0, false, 1, 0, null, textStyle, composer, 48, 3072, 56828);
        // This closes the node opened above. Every start needs this matching end, or the
        // composer's groups get out of step.
        composerImpl.endNode();
        return kotlin.Unit.INSTANCE;
    }
}

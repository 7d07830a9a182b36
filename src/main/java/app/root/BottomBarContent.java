/*
 * Builds the content shown inside an AnimatedVisibility scope: a column that stacks its children
 * from the top and centres each one horizontally. The column holds a call to o4_2.a, given a
 * circle shape and the theme's secondary colour, and below it a call to ma_2.b with the
 * bottom_bar_iwantto string. The column node is created and filled by hand through ComposerImpl,
 * so the steps between startReusableNode and endNode must keep their order. The two constructor
 * values are the only state: content becomes the first argument of o4_2.a, and showBottomBar goes
 * to the inner zj.BottomBarButtonContent.
 */
package app.root;

import com.cedarfair.dorneypark.R;

import androidx.compose.ui.res.StringResources_androidKt;
import app.poidetails.AppTheme;

import androidx.compose.material3.TypographyKt;
import s1.ma_2;
import s1.o4_2;

public final class BottomBarContent implements kotlin.jvm.functions.Function3 {
    /**
     * Function0 passed unchanged to o4_2.a as its first argument on every invoke.
     */
    public final kotlin.jvm.functions.Function0 content;
    /**
     * Only read when building the zj.BottomBarButtonContent that o4_2.a receives as its composable
     * content.
     */
    public final boolean showBottomBar;

    public BottomBarContent(kotlin.jvm.functions.Function0 content, boolean showBottomBar) {
        this.content = content;
        this.showBottomBar = showBottomBar;
    }

    @Override
    public final Object invoke(Object scopeObj, Object composerObj, Object changed) {
        androidx.compose.animation.AnimatedVisibilityScope animatedVisibilityScope = (androidx.compose.animation.AnimatedVisibilityScope) scopeObj;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerObj;
        ((Number) changed).intValue();
        // The AnimatedVisibility receiver is checked for null and is not read after that.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
        androidx.compose.ui.Modifier.Companion baseModifier = androidx.compose.ui.Modifier.Companion;
        androidx.compose.ui.Modifier paddedModifier = androidx.compose.foundation.layout.a_2.y(baseModifier, 0.0f, 43, 0.0f, 0.0f, 13);
        androidx.compose.ui.Alignment.Horizontal horizontalAlignment = androidx.compose.ui.Alignment.Companion.getCenterHorizontally();
        kotlin.jvm.functions.Function0 clickAction = this.content;
        // Column measure policy built from a top arrangement and a centre-horizontal alignment.
        androidx.compose.ui.layout.MeasurePolicy measurePolicy = androidx.compose.foundation.layout.ColumnKt.columnMeasurePolicy(androidx.compose.foundation.layout.Arrangement.INSTANCE.getTop(), horizontalAlignment, composer, 48);
        androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
        int currentCompositeKeyHash = composerImpl.getCompoundKeyHash();
        androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
        androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, paddedModifier);
        kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
        // The node can only be emitted into a composer whose applier is an Applier. Otherwise
        // throwInvalidApplier is called, and the throw after it means nothing below runs.
        if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
            app.ui.compose2.AppComposables.throwInvalidApplier();
            throw null;
        }
        // On first composition (inserting) a new layout node is built from the ComposeUiNode
        // constructor; on recomposition the existing node is reused. The setters that follow push
        // the measure policy, composition locals, key hash and modifier onto that node.
        composerImpl.startReusableNode();
        if (composerImpl.getInserting()) {
            composerImpl.createNode(nodeFactory);
        } else {
            composerImpl.useNode();
        }
        aa.h_2.I(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
        // The key hash is written only when inserting or when the remembered value differs from
        // the current hash, so a recomposition with an unchanged hash skips the update.
        if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), Integer.valueOf(currentCompositeKeyHash))) {
            a1.a_2.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, setCompositeKeyHash);
        }
        aa.h_2.I(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
        androidx.compose.ui.Modifier shadow = androidx.compose.foundation.layout.d_2.m(baseModifier, 45);
        androidx.compose.runtime.ComposerImpl themeComposer = (androidx.compose.runtime.ComposerImpl) composer;
        // The theme colour lookup is done inside its own replaceable group, which is closed before
        // the colour is used.
        themeComposer.startReplaceableGroup(1723246840);
        androidx.compose.runtime.ProvidableCompositionLocal localAppColors = AppTheme.LocalAppColors;
        // LocalAppColors must be assigned before this content composes; if it is still unset, an
        // UninitializedPropertyAccessException is thrown.
        if (localAppColors == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
            throw null;
        }
        colors.AppColors appColors = (colors.AppColors) themeComposer.consume(localAppColors);
        themeComposer.endReplaceableGroup();
        long secondary = appColors.getSecondary();
        // The first child of the column: the click Function0, the circle shape, the secondary
        // colour and a composable lambda wrapping zj.BottomBarButtonContent are passed to o4_2.a.
        o4_2.a(clickAction, shadow, androidx.compose.foundation.shape.RoundedCornerShapeKt.getCircleShape(), secondary, 0L, null, null, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambda(composer, 1145637080, true, new zj.BottomBarButtonContent(this.showBottomBar, 2)), composer, 12582960, 112);
        androidx.compose.ui.Modifier textModifier = androidx.compose.foundation.layout.a_2.y(baseModifier, 0.0f, 11, 0.0f, 0.0f, 13);
        String text = StringResources_androidKt.stringResource(R.string.bottom_bar_iwantto, composer, 0);
        androidx.compose.ui.text.TextStyle baseTextStyle = themeComposer.consume(androidx.compose.material3.TypographyKt.getLocalTypography()).getBodySmall();
        // The caption style is derived from the current typography's bodySmall, with 12 sp passed
        // in.
        androidx.compose.ui.text.TextStyle textStyle = androidx.compose.ui.text.TextStyles.b(0, 16777213, 0L, androidx.compose.ui.unit.TextUnitKt.getSp(12), 0L, baseTextStyle, null, null);
        ma_2.b(text, textModifier, 0L, 0L, null, null, null, 0L, null, new y3.i_2(3), 0L, 0, false, 1, 0, null, textStyle, composer, 48, 3072, 56828);
        // Closes the node opened by startReusableNode, after both children have been emitted into
        // it.
        composerImpl.endNode();
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Renders one of two point-of-interest action layouts as a composable lambda. The constructor used
 * sets `classId`, and `render` branches on it. With `classId` 0 it emits a full-width column
 * holding an optional badge and, when the action is shown, an optional divider and an action
 * button, then places a 24-unit spacer after the column. With `classId` 1 it emits one of two
 * things: when blur is visible, a column with an optional action button, a divider and a
 * show-times label; otherwise, a padded card button followed by a 10-unit spacer. Both layouts
 * show the action only when blur is visible and, if a tracker is present, the enabled flag is also
 * true.
 */
package app.poi;

import app.poidetails.AppTheme;

import app.ui.AppScreensKt;

import app.ui.compose2.AppComposables;

import a1.Arrangement;
import a1.ColumnKt;
import a1.ColumnMeasurePolicy;
import a1.ComposeUtilsKt;
import a1.VerticalArrangement;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.layout.LayoutKt;
import androidx.compose.foundation.layout.SizeKt;

import c70.ActionButtonKt;

import kotlin.jvm.internal.Intrinsics;

import d4.StringBuilderAppender;

import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.node.ComposeUiNode.Companion;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import h2.HorizontalAlignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

import o2.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;

import park.signature.SignatureEvent;

import palette.AppColors;

import composables.MainScreensKt;
import composables.PoiActionsKt;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.CompositionLocalMap;


public final class PoiActionContent implements Function2 {
    /**
     * Click callback shared by both layouts. Layout 0 gives it to the action button. Layout 1
     * gives it to the show-times label or, through a remembered wrapper, to the card button.
     */
    public final Function0 $onClick;
    public final boolean $enabled;
    public final boolean $isBlurVisible;
    /**
     * Set to 0 or 1 by the constructor that ran. `render` treats any value other than 0 as the
     * second layout.
     */
    public final int classId;
    /**
     * Holds an `Integer` badge (possibly null) for `classId` 0 and a `Function0` action for
     * `classId` 1. Each constructor fixes the type, which is what keeps the casts in `render`
     * valid.
     */
    public final Object $extra;
    /**
     * Only checked for null in this class: its presence adds the `$enabled` requirement to showing
     * the action.
     */
    public final SignatureEvent $tracker;

    /**
     * Builds the badge layout (`classId` 0). The badge goes into `$extra`.
     */
    public PoiActionContent(Integer badge, SignatureEvent tracker, boolean isBlurVisible, boolean enabled, Function0 onClick) {
        this.classId = 0;
        this.$extra = badge;
        this.$tracker = tracker;
        this.$isBlurVisible = isBlurVisible;
        this.$enabled = enabled;
        this.$onClick = onClick;
    }

    /**
     * Emits the layout picked by `classId` into the composer. `changedFlags` carries Compose
     * change bits and is only used for the skip test.
     */
    public final void render(Composer composer, int changedFlags) {
        HorizontalAlignment horizontalAlignment = androidx.compose.ui.Alignment.Companion.getStart();
        Shape shape = RectangleShapeKt.RectangleShape;
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion.Default;
        switch (this.classId) {
            case 0:
                // Skipping is possible only when the masked bits equal 2 and the composer reports
                // skipping. For example, flags 2 or 6 give 2 (6 & 11 = 2), while flags 3 give 3
                // and always compose.
                if ((changedFlags & 11) == 2) {
                    ComposerImpl skipComposer = (ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }
                // Column setup: full width, top arrangement, start alignment. The modifier is
                // materialized before the node starts.
                Modifier fillModifier = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                VerticalArrangement verticalArrangement = Arrangement.Top;
                Integer badge = (Integer) this.$extra;
                ColumnMeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composer, 54);
                ComposerImpl columnComposer = (ComposerImpl) composer;
                int keyHash = columnComposer.getCompoundKeyHash();
                CompositionLocalMap localMap = columnComposer.getCurrentCompositionLocalMap();
                Modifier materialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
                ComposeUiNode.Companion.getClass();
                kotlin.jvm.functions.Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // The applier type must be checked before `startNode`. If `throwInvalidApplier`
                // returned, the `throw null` would still end this path with a
                // `NullPointerException`.
                if (!(columnComposer.getApplier() instanceof Applier)) {
                    AppComposables.throwInvalidApplier();
                    throw null;
                }
                columnComposer.startNode();
                // On first insertion a new UI node is built from the factory. On recomposition the
                // existing node is reused.
                if (columnComposer.getInserting()) {
                    columnComposer.createNode(composeUiNodeFactory);
                } else {
                    columnComposer.useNode();
                }
                aa.h_2.I(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                aa.h_2.I(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 composeUiNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The compound key hash is written on insertion or when the remembered value
                // differs. For example, a node remembered with hash 7 and reached now with hash 9
                // gets 9 written.
                if (columnComposer.getInserting() || !Intrinsics.areEqual(columnComposer.rememberedValue(), Integer.valueOf(keyHash))) {
                    ComposeUtilsKt.setCompositeKeyHash(keyHash, columnComposer, keyHash, composeUiNodeSetter);
                }
                aa.h_2.I(composer, materialize, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                // The optional badge sits in its own replaceable group, so the slot layout stays
                // consistent whether `badge` is null or not.
                columnComposer.startReplaceableGroup(1395007405);
                if (badge != null) {
                    PoiActionsKt.Badge(badge.intValue(), composer, 0);
                }
                columnComposer.endReplaceableGroup();
                Object tracker = this.$tracker;
                // Resulting cases: blur hidden hides the action; blur visible with no tracker
                // shows it; blur visible with a tracker shows it only if `$enabled` is true.
                boolean showAction = this.$isBlurVisible;
                // With a tracker the action also needs to be enabled.
                if (tracker != null) {
                    showAction = showAction && this.$enabled;
                }
                columnComposer.startReplaceableGroup(1395018277);
                if (showAction) {
                    columnComposer.startReplaceableGroup(1395019450);
                    // The divider appears only when a badge precedes the button. It is a 1-wide,
                    // 44-tall spacer painted with the theme background in a rectangle.
                    if (badge != null) {
                        Modifier dividerModifier = SizeKt.height(SizeKt.width(modifierCompanion, 1), 44);
                        ComposerImpl colorsComposer = (ComposerImpl) composer;
                        colorsComposer.startReplaceableGroup(1723246840);
                        CompositionLocal compositionLocal = AppTheme.LocalAppColors;
                        // `AppTheme.LocalAppColors` must be initialized before this renders;
                        // otherwise an uninitialized-property exception stops composition.
                        if (compositionLocal == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                            throw null;
                        }
                        AppColors appColors = (AppColors) colorsComposer.consume(compositionLocal);
                        colorsComposer.endReplaceableGroup();
                        LayoutKt.Spacer(BackgroundKt.background(dividerModifier, appColors.getBackground(), shape), composer);
                    }
                    columnComposer.endReplaceableGroup();
                    ActionButtonKt.ActionButton(0, 1, composer, null, this.$onClick);
                }
                columnComposer.endReplaceableGroup();
                // The node is closed before the 24-unit spacer, so the spacer lands after the
                // column, not inside it.
                columnComposer.endNode();
                LayoutKt.Spacer(SizeKt.size(modifierCompanion, 24), composer);
                return;
            default:
                if ((changedFlags & 11) == 2) {
                    ComposerImpl skipComposer = (ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }
                // Same visibility rule as the first layout, but here it only gates the action
                // button. Whether the column appears at all depends on `$isBlurVisible` alone.
                Object tracker2 = this.$tracker;
                boolean showAction2 = this.$isBlurVisible;
                if (tracker2 != null) {
                    showAction2 = showAction2 && this.$enabled;
                }
                if (this.$isBlurVisible) {
                    ComposerImpl rowComposer = (ComposerImpl) composer;
                    // Each branch opens a replaceable group with its own key, so switching between
                    // the blur-visible column and the card replaces the content instead of reusing
                    // it.
                    rowComposer.startReplaceableGroup(2015948239);
                    Modifier fillModifier2 = SizeKt.fillMaxWidth(modifierCompanion, 1.0f);
                    VerticalArrangement verticalArrangement2 = Arrangement.Top;
                    Function0 action = (Function0) this.$extra;
                    ColumnMeasurePolicy measurePolicy2 = ColumnKt.columnMeasurePolicy(verticalArrangement2, horizontalAlignment, rowComposer, 54);
                    int keyHash2 = rowComposer.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = rowComposer.getCurrentCompositionLocalMap();
                    Modifier materialize2 = androidx.compose.ui.ComposedModifierKt.materializeModifier(rowComposer, fillModifier2);
                    ComposeUiNode.Companion.getClass();
                    kotlin.jvm.functions.Function0 composeUiNodeFactory2 = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                    if (!(rowComposer.getApplier() instanceof Applier)) {
                        AppComposables.throwInvalidApplier();
                        throw null;
                    }
                    rowComposer.startNode();
                    if (rowComposer.getInserting()) {
                        rowComposer.createNode(composeUiNodeFactory2);
                    } else {
                        rowComposer.useNode();
                    }
                    aa.h_2.I(rowComposer, measurePolicy2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                    aa.h_2.I(rowComposer, localMap2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    kotlin.jvm.functions.Function2 composeUiNodeSetter2 = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                    if (rowComposer.getInserting() || !Intrinsics.areEqual(rowComposer.rememberedValue(), Integer.valueOf(keyHash2))) {
                        ComposeUtilsKt.setCompositeKeyHash(keyHash2, rowComposer, keyHash2, composeUiNodeSetter2);
                    }
                    aa.h_2.I(rowComposer, materialize2, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                    rowComposer.startReplaceableGroup(-1441098637);
                    // The button uses the `Function0` from `$extra`, not `$onClick`, which goes to
                    // the show-times label below.
                    if (showAction2) {
                        ActionButtonKt.ActionButton(0, 1, rowComposer, null, action);
                    }
                    rowComposer.endReplaceableGroup();
                    Modifier dividerModifier2 = SizeKt.height(SizeKt.width(modifierCompanion, 1), 44);
                    rowComposer.startReplaceableGroup(1723246840);
                    CompositionLocal compositionLocal2 = AppTheme.LocalAppColors;
                    // The colors group is opened before the null check and is closed only on the
                    // success path. The order that follows is: end the colors group, draw the
                    // divider and label, end the node, place the spacer, end the outer group.
                    if (compositionLocal2 != null) {
                        AppColors appColors2 = (AppColors) rowComposer.consume(compositionLocal2);
                        rowComposer.endReplaceableGroup();
                        LayoutKt.Spacer(BackgroundKt.background(dividerModifier2, appColors2.getBackground(), RectangleShapeKt.RectangleShape), rowComposer);
                        MainScreensKt.ShowTimesLabel(this.$onClick, rowComposer, 0);
                        rowComposer.endNode();
                        AppScreensKt.verticalSpacer(24, rowComposer, 6, 0);
                        rowComposer.endReplaceableGroup();
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                    throw null;
                }
                // Blur-hidden branch: a single card button in a padded full-width row, followed by
                // a 10-unit spacer.
                ComposerImpl cardComposer = (ComposerImpl) composer;
                cardComposer.startReplaceableGroup(2016708204);
                Modifier paddedModifier = LayoutKt.padding$default(SizeKt.fillMaxWidth(modifierCompanion, 1.0f), 20, 0.0f, 2);
                cardComposer.startReplaceableGroup(1723246840);
                CompositionLocal compositionLocal3 = AppTheme.LocalAppColors;
                if (compositionLocal3 != null) {
                    AppColors appColors3 = (AppColors) cardComposer.consume(compositionLocal3);
                    cardComposer.endReplaceableGroup();
                    long surface = appColors3.getSurface();
                    cardComposer.startReplaceableGroup(-1320411072);
                    // The wrapper lambda is rebuilt only when `$onClick` changed or nothing is
                    // remembered yet. Otherwise the remembered instance is reused, so `CardButton`
                    // gets the same callback across recompositions.
                    boolean changed = cardComposer.changed(this.$onClick);
                    Object rememberedValue = cardComposer.rememberedValue();
                    if (changed || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        rememberedValue = StringBuilderAppender.rememberLambda(15, this.$onClick, cardComposer);
                    }
                    cardComposer.endReplaceableGroup();
                    // The card uses the theme surface color, and its content comes from
                    // `PoiComposables.cardButtonContent`.
                    MainScreensKt.CardButton(paddedModifier, surface, (Function0) rememberedValue, false, null, PoiComposables.cardButtonContent, cardComposer, 196614, 24);
                    AppScreensKt.verticalSpacer(10, cardComposer, 6, 0);
                    cardComposer.endReplaceableGroup();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
        }
    }

    /**
     * Both cases call `render` with the same arguments, because `render` does its own `classId`
     * branching. Returns `Unit`.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                render((Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    /**
     * Builds the second layout (`classId` 1). The extra action callback goes into `$extra`.
     */
    public PoiActionContent(SignatureEvent tracker, boolean isBlurVisible, boolean enabled, Function0 onClick, Function0 action) {
        this.classId = 1;
        this.$tracker = tracker;
        this.$isBlurVisible = isBlurVisible;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$extra = action;
    }
}

/*
 * Supplies two Compose lambdas, selected by mode. Mode 0 is a composed-modifier body: it resolves
 * the fade colour, remembers a ScrollFadeDrawer for the current size, scroll state and colour, and
 * passes that drawer to a_2.f. Mode 1 is AnimatedVisibility content: it emits a column layout node
 * and renders a ComparisonRow for each entry of a set of map entries from the sixth entry on, with
 * the width taken from the constraints of the c_2 value.
 */
package app.ui.scroll;

import androidx.compose.foundation.layout.c_2;
import androidx.compose.foundation.layout.d_2;
import androidx.compose.ui.draw.a_2;

import animation.AnimatedVisibilityScope;

import kotlin.Unit;

import telnedor.ui.ComparisonRow;

import app.ui.compose2.AppComposables;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import graphics.ColorCompanion;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

import layout.Layout2;
import layout.LayoutKind;
import layout.LayoutNodeUtils;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode.Companion;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.CompositionContext;

import scrolling.ScrollState;

import theme.ColorScheme;
import theme.LocalAppValues;

import androidx.compose.ui.Modifier;
import unit.SizeConstraints;

import util.CollectionUtils;

public final class ScrollFadeModifier implements Function3 {

    /**
     * Mode 0 comes from the (colour, size, scroll state) constructor and mode 1 from the (set,
     * c_2, size) constructor; invoke switches on it.
     */
    public final int mode;

    /**
     * In mode 0 this is the fade length. In mode 1 it is passed unchanged to ComparisonRow.render.
     */
    public final float size;

    /**
     * In mode 0, primary is the optional fade colour and secondary is the ScrollState. In mode 1,
     * primary is the set of map entries and secondary is the c_2 value.
     */
    public final Object primary;

    public final Object secondary;

    public ScrollFadeModifier(ColorCompanion colorCompanion, float size, ScrollState scrollState) {
        this.mode = 0;
        this.primary = colorCompanion;
        this.size = size;
        this.secondary = scrollState;
    }

    @Override
    public final Object invoke(Object first, Object composerArg, Object changedArg) {
        int mode = this.mode;
        Object primary = this.primary;
        Object secondary = this.secondary;
        Unit unit = Unit.INSTANCE;
        switch (mode) {
            case 0:
                Modifier composed = (Modifier) first;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(composed, "$this$composed");
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
                composer2.startGroup(469880845);
                ColorCompanion colorCompanion = (ColorCompanion) primary;
                composer2.startGroup(-2076880773);
                // A null colour falls back to the background of the colour scheme provided through
                // LocalAppValues.COLOR_SCHEME.
                long fadeColor = colorCompanion == null ? ((ColorScheme) composer2.consume(LocalAppValues.COLOR_SCHEME)).getBackground() : colorCompanion.value;
                composer2.endReplaceableGroup();
                composer2.startGroup(-2076877441);
                // The drawer is rebuilt only when the fade length, the scroll state instance or
                // the resolved colour changes, or when nothing has been remembered yet. Using |
                // rather than || makes all three checks run on every recomposition.
                boolean changed = composer2.changedFloat(this.size) | composer2.changedInstance((ScrollState) secondary) | composer2.changedLong(fadeColor);
                Object drawer = composer2.rememberedValue();
                if (changed || drawer == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                    drawer = new ScrollFadeDrawer(this.size, fadeColor, (ScrollState) secondary);
                    composer2.updateRememberedValue(drawer);
                }
                composer2.endReplaceableGroup();
                // The remembered drawer goes to a_2.f together with the receiver modifier, and
                // that call's result is what this body returns.
                Modifier result = a_2.f(composed, (Function1) drawer);
                composer2.endReplaceableGroup();
                return result;
            default:
                AnimatedVisibilityScope AnimatedVisibility = (AnimatedVisibilityScope) first;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter(AnimatedVisibility, "$this$AnimatedVisibility");
                androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                MeasurePolicy measurePolicy = Layout2.columnMeasurePolicy(LayoutKind.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer3, 0);
                androidx.compose.runtime.Composer composer12 = (androidx.compose.runtime.Composer) composer3;
                int keyHash = composer12.getCompoundKeyHash();
                CompositionContext locals = composer12.currentLocals();
                Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer3, modifierCompanion);
                ComposeUiNode.COMPANION.getClass();
                Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // If the applier check fails, throwInvalidApplier throws, and the throw below only
                // ends the path.
                if (!(composer12.getApplier() instanceof Applier)) {
                    AppComposables.throwInvalidApplier();
                    throw null;
                }
                composer12.startReusableNode();
                // While inserting, a new node is built from the ComposeUiNode constructor factory.
                // Otherwise the existing node is reused.
                if (composer12.getInserting()) {
                    composer12.createNode(factory);
                } else {
                    composer12.useNode();
                }
                aa.h_2.I(composer3, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                aa.h_2.I(composer3, locals, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 composeUiNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only for a new node or when it differs from the
                // remembered value, which skips a redundant setter call.
                if (composer12.getInserting() || !Intrinsics.areEqual(composer12.rememberedValue(), Integer.valueOf(keyHash))) {
                    LayoutNodeUtils.updateKeyHash(keyHash, composer12, keyHash, composeUiNodeSetter);
                }
                aa.h_2.I(composer3, materialized, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                composer12.startGroup(-1468470097);
                int index = 0;
                for (Object element : (Set) primary) {
                    int nextIndex = index + 1;
                    // index becomes negative only after passing Integer.MAX_VALUE, and that case
                    // is reported as an overflow.
                    if (index < 0) {
                        CollectionUtils.throwIndexOverflow();
                        throw null;
                    }
                    Map.Entry entry = (Map.Entry) element;
                    // Each entry gets its own group, closed whether or not a row is drawn, so
                    // group starts and ends stay balanced.
                    composer12.startGroup(-1468468112);
                    // only entries from the sixth on are shown here
                    if (index >= 5) {
                        c_2 boxScope = (c_2) secondary;
                        long constraints = boxScope.b;
                        float maxWidth;
                        // A bounded maximum width in pixels is converted to dp through boxScope.a.
                        // An unbounded width becomes infinity.
                        if (SizeConstraints.hasBoundedWidth(constraints)) {
                            int maxWidthPx = SizeConstraints.getMaxWidth(constraints);
                            maxWidth = boxScope.a.toDp(maxWidthPx);
                        } else {
                            maxWidth = Float.POSITIVE_INFINITY;
                        }
                        // The row receives the modifier built from maxWidth, its position in the
                        // set, the size value and the entry itself.
                        ComparisonRow.render(d_2.b(modifierCompanion, maxWidth, 0.0f, 2), index, this.size, entry, composer3, 4096, 0);
                    }
                    composer12.endReplaceableGroup();
                    index = nextIndex;
                }
                composer12.endReplaceableGroup();
                composer12.endNode();
                return unit;
        }
    }

    public ScrollFadeModifier(Set set, c_2 boxScope, float size) {
        this.mode = 1;
        this.primary = set;
        this.secondary = boxScope;
        this.size = size;
    }
}

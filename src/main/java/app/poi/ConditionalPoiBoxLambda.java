/*
 * Emits, when the captured flags allow, a column layout node that holds a clickable box wired to
 * onClick, then an element from a 24-valued spacerModifier; otherwise it emits nothing. The four
 * constructor values are read on every run of invoke. Node emission keeps the composer's order:
 * beginNode, create or reuse the node, apply measure policy, composition context, version block
 * and modifier, emit the child, then endNode.
 */
package app.poi;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import columns.ColumnLayouts;
import columns.ColumnScopeHolder;

import runtime.CompositionContext;

import app.ui.compose2.AppComposables;

import park.signature.SignatureEvent;

public final class ConditionalPoiBoxLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Only whether poi is null matters here: a non-null event adds isEnabled to the visibility
     * test.
     */
    public final SignatureEvent poi;
    public final boolean isVisible;
    public final boolean isEnabled;
    /**
     * Handed unchanged as the last argument of clickableBox inside the column.
     */
    public final kotlin.jvm.functions.Function0 onClick;

    public ConditionalPoiBoxLambda(SignatureEvent poi, boolean isVisible, boolean isEnabled, kotlin.jvm.functions.Function0 onClick) {
        this.poi = poi;
        this.isVisible = isVisible;
        this.isEnabled = isEnabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object value, Object changed) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) value;
        // Mask 0xb keeps bits 0, 1 and 3 of changed, and only the result 2 lets the run consider
        // skipping. For example, changed 2 or 6 gives 2, while 3 (bit 0 set) gives 3 and 1 gives
        // 1. Even then it skips only if shouldSkip() agrees.
        if ((((Number) changed).intValue() & 0xb) == 2) {
            androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) composer;
            if (composer2.shouldSkip()) {
                composer2.skipToGroup();
                return Unit.INSTANCE;
            }
        }

        SignatureEvent poi = this.poi;
        boolean visible = this.isVisible;
        // With an event present, the box also requires isEnabled
        boolean show = (poi != null) ? (visible && isEnabled) : visible;

        // Worked cases: with poi null and isVisible true the column shows even if isEnabled is
        // false. With poi present, isVisible true and isEnabled false, nothing is emitted at all,
        // not even the spacer element.
        if (show) {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier fillModifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0f);
            ui.HorizontalAlignment centerHorizontally = ui.Alignments.centerHorizontally;
            // The column's measure scope is built before the node opens and is installed later
            // through setMeasurePolicy.
            ColumnScopeHolder columnScope = ColumnLayouts.column(columns.LayoutKind.TOP, centerHorizontally, composer, 54);

            androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) composer;
            // currentGroup is read before beginNode. It is both the value compared with
            // rememberedValue and the value handed to syncNode.
            int currentGroup = composer3.currentGroup;
            CompositionContext compositionContext = composer3.currentCompositionContext();
            androidx.compose.ui.Modifier materialized = ui.ModifierUtils.materialize(composer, fillModifier);

            nodes.ComposeUiNodeFactory constructor = nodes.ComposeUiNode.constructor;
            // Node operations run only when the applier passes this type check; any other applier
            // goes to the throwing branch.
            if (composer3.getApplier() instanceof androidx.compose.runtime.Applier) {
                composer3.beginNode();
                // On first composition (inserting) a new node comes from
                // ComposeUiNode.constructor; on later runs the existing node is reused.
                if (composer3.getInserting()) {
                    composer3.createNode(constructor);
                } else {
                    composer3.useNode();
                }
                app.screens.Updater.set(composer, columnScope, nodes.ComposeUiNode.setMeasurePolicy);
                app.screens.Updater.set(composer, compositionContext, nodes.ComposeUiNode.setCompositionContext);

                nodes.ComposeUiNodeSetter setVersionBlock = nodes.ComposeUiNode.setVersionBlock;
                // The version block is re-synced only when inserting or when the remembered value
                // differs from currentGroup, so an unchanged recomposition leaves it alone.
                if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), currentGroup)) {
                    columns.ComposerUpdaters.syncNode(currentGroup, composer3, currentGroup, setVersionBlock);
                }
                app.screens.Updater.set(composer, materialized, nodes.ComposeUiNode.setModifier);

                // A fixed-key group is opened and closed back to back before the clickable box;
                // keeping the key constant keeps the composer's slot layout the same on every run.
                composer3.startGroup(-1244525070);
                composer3.endReplaceableGroup();
                clickables.ClickableComposables.clickableBox(0, 1, composer, null, onClick);
                composer3.endNode();
            } else {
                AppComposables.throwInvalidApplier();
                // throw null raises a NullPointerException if throwInvalidApplier returns, so this
                // branch can never fall through to the spacer code.
                throw null;
            }

            // Emitted after endNode, so this element follows the column as a sibling rather than
            // sitting inside it.
            androidx.compose.ui.Modifier spacerModifier = androidx.compose.foundation.layout.d_2.m(modifierCompanion, 24);
            androidx.compose.foundation.layout.a_2.g(spacerModifier, composer);
        }

        return Unit.INSTANCE;
    }
}

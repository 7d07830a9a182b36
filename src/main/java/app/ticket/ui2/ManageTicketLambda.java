package app.ticket.ui2;

import a1.BoxPolicies;

import a1.CompoundKeys;

import app.screens.Updater;

import d3.MeasurePolicy;

import f3.ComposeUiNode;

import f3.ComposeUiNodeFactory;

import f3.ComposeUiNodeSetter;

import h2.Alignments;

import h2.Modifier;

import h2.ModifierCompanion;

import h2.ModifierUtils;

import i60.Unit;

import i6.NavBackStackEntry;

import app.wallet.ui.Intrinsics;

import app.ui.compose2.AppComposables;

import o1.Texts;

import v1.Composer;

import v1.Composer2;

import v1.CompositionContext;

import v1.ComposeApplier;

import v60.ComposableLambda3;

/**
 * Navigation destination body that lays out a top-start box holding the "Manage ticket" text,
 * building the layout node by hand.
 */
public final class ManageTicketLambda implements ComposableLambda3 {
    public static final ManageTicketLambda INSTANCE = new ManageTicketLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        Intrinsics.checkNotNullParameter(entry, "it");
        // The modifier gets the value 200 from the layout helper; the box is then measured with
        // top-start alignment.
        Modifier modifier = androidx.compose.foundation.layout.d_2.e(ModifierCompanion.Modifier, 200);
        MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(Alignments.TopStart, false);
        // Key hash and context are read before the node starts, so they describe this call site
        // rather than the child.
        int compoundKeyHash = ((Composer2)composer).compoundKeyHash;
        CompositionContext compositionContext = ((Composer2)composer).getCompositionContext();
        Modifier materialized = ModifierUtils.materialize(composer, modifier);
        ComposeUiNodeFactory factory = ComposeUiNode.Constructor;
        // Only a ComposeApplier can build these UI nodes; any other applier throws and nothing
        // below runs.
        if (!(((Composer2)composer).applier instanceof ComposeApplier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        // Create the box node while inserting, otherwise reuse the existing one
        ((Composer2)composer).beginNode();
        if (((Composer2)composer).inserting) {
            ((Composer2)composer).createNode(factory);
        } else {
            ((Composer2)composer).useNode();
        }

        Updater.set(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
        Updater.set(composer, compositionContext, ComposeUiNode.SetCompositionContext);
        ComposeUiNodeSetter setter = ComposeUiNode.SetCompoundKeyHash;
        // The key hash is written when inserting or when the remembered value differs, which
        // avoids redundant writes on recomposition.
        if (((Composer2)composer).inserting || !Intrinsics.areEqual(((Composer2)composer).rememberedValue(), compoundKeyHash)) {
            CompoundKeys.applyCompoundKeyHash(compoundKeyHash, (Composer2)composer, compoundKeyHash, setter);
        }

        // The modifier is set after measure policy, context and key hash, keeping the same slot
        // order on every pass.
        Updater.set(composer, materialized, ComposeUiNode.SetModifier);
        Texts.text("Manage ticket", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        ((Composer2)composer).endNode(true);
        return Unit.INSTANCE;
    }
}

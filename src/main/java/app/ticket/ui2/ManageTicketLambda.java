package app.ticket.ui2;

import a1.BoxPolicies;

import a1.CompoundKeys;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.Modifier.Companion;

import kotlin.Unit;

import androidx.navigation.NavBackStackEntry;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.AppComposables;

import o1.Texts;

import androidx.compose.runtime.Composer;


import v1.CompositionContext;

import androidx.compose.runtime.Applier;

import kotlin.jvm.functions.Function3;

/**
 * Navigation destination body that lays out a top-start box holding the "Manage ticket" text,
 * building the layout node by hand.
 */
public final class ManageTicketLambda implements Function3 {
    public static final ManageTicketLambda INSTANCE = new ManageTicketLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        Intrinsics.checkNotNullParameter(entry, "it");
        // The modifier gets the value 200 from the layout helper; the box is then measured with
        // top-start alignment.
        Modifier modifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.Modifier.Companion.Modifier, 200);
        MeasurePolicy measurePolicy = BoxPolicies.boxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false);
        // Key hash and context are read before the node starts, so they describe this call site
        // rather than the child.
        int compoundKeyHash = ((androidx.compose.runtime.Composer)composer).compoundKeyHash;
        CompositionContext compositionContext = ((androidx.compose.runtime.Composer)composer).getCompositionContext();
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 factory = ComposeUiNode.Constructor;
        // Only a Applier can build these UI nodes; any other applier throws and nothing
        // below runs.
        if (!(((androidx.compose.runtime.Composer)composer).applier instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            throw null;
        }
        // Create the box node while inserting, otherwise reuse the existing one
        ((androidx.compose.runtime.Composer)composer).beginNode();
        if (((androidx.compose.runtime.Composer)composer).inserting) {
            ((androidx.compose.runtime.Composer)composer).createNode(factory);
        } else {
            ((androidx.compose.runtime.Composer)composer).useNode();
        }

        aa.h_2.I(composer, measurePolicy, ComposeUiNode.SetMeasurePolicy);
        aa.h_2.I(composer, compositionContext, ComposeUiNode.SetCompositionContext);
        Function2 setter = ComposeUiNode.SetCompoundKeyHash;
        // The key hash is written when inserting or when the remembered value differs, which
        // avoids redundant writes on recomposition.
        if (((androidx.compose.runtime.Composer)composer).inserting || !Intrinsics.areEqual(((androidx.compose.runtime.Composer)composer).rememberedValue(), compoundKeyHash)) {
            CompoundKeys.applyCompoundKeyHash(compoundKeyHash, (androidx.compose.runtime.Composer)composer, compoundKeyHash, setter);
        }

        // The modifier is set after measure policy, context and key hash, keeping the same slot
        // order on every pass.
        aa.h_2.I(composer, materialized, ComposeUiNode.SetModifier);
        Texts.text("Manage ticket", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        ((androidx.compose.runtime.Composer)composer).endNode(true);
        return Unit.INSTANCE;
    }
}

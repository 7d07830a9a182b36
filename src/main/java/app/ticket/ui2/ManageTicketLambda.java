/*
 * Composes a navigation destination by hand: it checks the back-stack entry, prepares a Box
 * measure policy aligned top-start and a modifier from d_2.e with 200, then starts or reuses one
 * layout node. It writes the policy, composition locals, key hash and modifier into that node,
 * composes one call carrying the literal "Manage ticket" inside it, and ends the node.
 */
package app.ticket.ui2;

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

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Applier;

import kotlin.jvm.functions.Function3;

public final class ManageTicketLambda implements Function3 {
    public static final ManageTicketLambda INSTANCE = new ManageTicketLambda();

    @Override
    public final Object invoke(Object it, Object p1, Object $changed) {
        NavBackStackEntry entry = (NavBackStackEntry) it;
        Composer composer = (Composer) p1;
        ((Number)$changed).intValue();
        // A null entry throws here, before any node work starts, so the start and end pair below
        // is never left open by this check.
        Intrinsics.checkNotNullParameter(entry, "it");
        Modifier modifier = androidx.compose.foundation.layout.d_2.e(androidx.compose.ui.Modifier.Companion, 200);
        MeasurePolicy measurePolicy = androidx.compose.foundation.layout.BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getTopStart(), false, composer, 6);
        // Key hash, locals and materialized modifier are captured from the parent context before
        // the node starts, then written into it after creation or reuse.
        int compoundKeyHash = composer.getCompoundKeyHash();
        CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
        Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
        Function0 factory = ComposeUiNode.Companion.getConstructor();
        // Only a Applier can build these UI nodes; any other applier throws and nothing
        // below runs.
        if (!(composer.getApplier() instanceof Applier)) {
            AppComposables.throwInvalidApplier();
            // Ends the branch for Java's flow analysis; with the call above throwing, this line is
            // not reached.
            throw null;
        }
        // Create the box node while inserting, otherwise reuse the existing one
        composer.startReusableNode();
        if (composer.getInserting()) {
            composer.createNode(factory);
        } else {
            composer.useNode();
        }

        aa.h_2.I(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
        aa.h_2.I(composer, compositionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
        Function2 setter = ComposeUiNode.Companion.getSetCompositeKeyHash();
        // Writes the key hash only when inserting or when it differs from the remembered value; on
        // a recomposition with an unchanged hash both tests fail and the write is skipped.
        if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), compoundKeyHash)) {
            a1.a_2.s(compoundKeyHash, composer, compoundKeyHash, setter);
        }

        aa.h_2.I(composer, materialized, ComposeUiNode.Companion.getSetModifier());
        s1.ma_2.b("Manage ticket", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
        // Closes the node opened by startReusableNode; the call above composes inside it, and
        // without this the group stays unbalanced.
        composer.endNode();
        return Unit.INSTANCE;
    }
}

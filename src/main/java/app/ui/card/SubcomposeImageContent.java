/*
 * Composable slot for the loading state of a coil SubcomposeAsyncImage. It emits one layout node
 * by hand, the way an inline Box expands. A center-aligned box measure policy, the current
 * composition locals, the compound key hash and a materialized Modifier are written into a
 * ComposeUiNode, and j6_2.a is called inside it. Node creation and update sit between
 * startReusableNode and endNode, so those two calls must stay paired. The body is skipped when the
 * changed flags show nothing changed and skipping is allowed.
 */
package app.ui.card;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;

import coil.compose.AsyncImagePainter;
import coil.compose.SubcomposeAsyncImageScope;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import s1.j6_2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function4;

public final class SubcomposeImageContent implements Function4 {
    public static final SubcomposeImageContent instance = new SubcomposeImageContent();

    @Override
    public final Object invoke(Object scopeArg, Object stateArg, Object composerArg, Object changedArg) {
        SubcomposeAsyncImageScope subcomposeAsyncImage = (SubcomposeAsyncImageScope) scopeArg;
        AsyncImagePainter.State.Loading asyncImagePainter = (AsyncImagePainter.State.Loading) stateArg;
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(asyncImagePainter, "it");
        ComposerImpl skippingComposer;
        if ((intValue & 641) == 128 && (skippingComposer = (ComposerImpl) composer).getSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            // Center alignment with propagateMinConstraints set to false. The policy is
            // remembered, so it is not rebuilt on each recomposition.
            MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment, false, composer, 6);
            ComposerImpl composerImpl = (ComposerImpl) composer;
            // The key hash and the local map are read before the node is started, then written
            // into it below.
            int currentCompositeKeyHash = composerImpl.getCompoundKeyHash();
            CompositionLocalMap compositionLocalMap = composerImpl.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // Only a composer whose applier is an Applier can build UI nodes; any other applier
            // makes invalidApplier throw.
            if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composerImpl.startReusableNode();
            // On first composition a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composerImpl.getInserting()) {
                composerImpl.createNode(composeUiNodeFactory);
            } else {
                composerImpl.useNode();
            }
            // Each value is passed to aa.h_2.I together with the matching ComposeUiNode setter,
            // starting with the measure policy and the locals.
            aa.h_2.I(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            aa.h_2.I(composer, compositionLocalMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 composeUiNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written when inserting or when the remembered value differs from the
            // current hash, so an unchanged hash causes no write.
            if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), currentCompositeKeyHash)) {
                a1.a_2.s(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, composeUiNodeSetter);
            }
            aa.h_2.I(composer, modifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            // The node's only content is j6_2.a, called with null, zero values and the flags 0 and
            // 31.
            j6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
            // Closes the node opened by startReusableNode; without it the composer's groups would
            // not balance.
            composerImpl.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}

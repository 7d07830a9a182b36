/*
 * Content slot for SubcomposeAsyncImage that checks the image state only for null and, whenever it
 * composes, shows a centered CircularProgressIndicator. It emits one layout node by hand. It
 * remembers a box measure policy and captures the key hash and composition locals. It then starts
 * or reuses the node and pushes the policy, locals, key hash and modifier into it. Finally it
 * composes the indicator as the node's child and closes the node.
 */
package app.media;

import app.ui.compose2.AppComposables;

import kotlin.jvm.functions.Function4;

import images.AsyncImageState;
import images.SubcomposeAsyncImageScope;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import layout.BoxLayouts;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import progress.CircularProgressIndicators;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import runtime.LocalValuesMap;

import screens.NodeUpdater;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
public final class MediaImageSlot implements Function4 {
    public static final MediaImageSlot INSTANCE = new MediaImageSlot();

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        SubcomposeAsyncImageScope $this$SubcomposeAsyncImage = (SubcomposeAsyncImageScope) p1;
        AsyncImageState it = (AsyncImageState) p2;
        Composer composer = (Composer) p3;
        int flags = ((Number) p4).intValue();
        Intrinsics.checkNotNullParameter($this$SubcomposeAsyncImage, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(it, "it");
        // Draws unless the flag test marks the call as unchanged and the composer is skipping; in
        // that case the previous node is kept.
        if ((flags & 641) != 128 || !((ComposerImpl) composer).getSkipping()) {
            Alignment alignment = androidx.compose.ui.Alignment.Companion.getCenter();
            androidx.compose.ui.Modifier.Companion modifier = androidx.compose.ui.Modifier.Companion;
            MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(alignment, false);
            ComposerImpl baseComposer = (ComposerImpl) composer;
            // The key hash and composition locals are captured before startNode because the
            // setters below need them once the node exists.
            int compoundKeyHash = baseComposer.getCompoundKeyHash();
            LocalValuesMap currentCompositionLocalMap = baseComposer.getCurrentCompositionLocalMap();
            Modifier materialized = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = androidx.compose.ui.node.ComposeUiNode.CONSTRUCTOR;
            // A layout node can only be emitted under a Applier; any other applier throws.
            if (!(baseComposer.getApplier() instanceof Applier)) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            baseComposer.startNode();
            // On first composition a fresh node is built from the constructor factory; on
            // recomposition the existing node is reused and only updated.
            if (baseComposer.getInserting()) {
                baseComposer.createNode(factory);
            } else {
                baseComposer.useNode();
            }
            NodeUpdater.set(composer, measurePolicy, androidx.compose.ui.node.ComposeUiNode.SET_MEASURE_POLICY);
            NodeUpdater.set(composer, currentCompositionLocalMap, androidx.compose.ui.node.ComposeUiNode.SET_COMPOSITION_CONTEXT);
            Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when the node is new or the remembered hash differs,
            // which avoids a redundant update on recomposition.
            if (baseComposer.getInserting()
                    || !Intrinsics.areEqual(baseComposer.rememberedValue(), compoundKeyHash)) {
                RecomposeScopeImplKt.updateIfChanged(compoundKeyHash, baseComposer, compoundKeyHash, setCompositeKeyHash);
            }
            NodeUpdater.set(composer, materialized, androidx.compose.ui.node.ComposeUiNode.SET_MODIFIER);
            CircularProgressIndicators.CircularProgressIndicator(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
            // Must pair with startNode above; the indicator composed in between becomes the node's
            // only child.
            baseComposer.endNode();
        } else {
            ((ComposerImpl) composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Renders a list of feature rows as the content of an AnimatedVisibility block, called with the
 * visibility scope, a composer and a change mask. Both variants emit one full-width layout node
 * with a box measure policy, then compose one FeatureItem per list element from the start index to
 * the end. Variant 0 treats elements as strings, shows each enabled with the shared click handler
 * and follows each with an 8-sized call to g. The other variant reads FeatureInfo elements for
 * text and enabled state, tags each row with its position in the full list and wraps the handler
 * per item.
 */
package support;

import layout.LayoutKind;
import layout.LayoutNodeHelper;
import layout.Layout2;
import layout.LayoutPolicy;

import screens.UiUtils;

import androidx.compose.foundation.layout.d_2;

import features.FeatureInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.node.ComposeUiNode.Companion;

import androidx.compose.ui.Modifier;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.AppComposables;

import app.poidetails.ArrayUtils;

import animation.AnimatedVisibilityScope;

import featureitems.FeatureItems;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import runtime.LocalValueMap;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import callbacks.StringBuilderAppender;

import java.util.List;

public final class FeatureListComposable implements Function3 {
    // 0 lists plain strings, any other value lists FeatureInfo items.
    public final int $r8$classId;
    /**
     * Read from $startIndex to its end; elements are strings for class id 0 and FeatureInfo for
     * any other id.
     */
    public final List $categories;
    public final int $startIndex;
    public final Function1 $onCategoryClick;

    /**
     * Arguments are start index, class id, list and click handler, which differs from field order.
     */
    public FeatureListComposable(int i, int i2, List list, Function1 clickHandler) {
        this.$r8$classId = i2;
        this.$categories = list;
        this.$startIndex = i;
        this.$onCategoryClick = clickHandler;
    }

    /**
     * Both cases share the same node setup and loop shape; they differ only in element type,
     * per-item arguments and the group keys.
     */
    public final void renderContent(AnimatedVisibilityScope animatedVisibilityScope, Composer composer) {
        List list = this.$categories;
        switch (this.$r8$classId) {
            case 0: {
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                Modifier fullWidth = d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
                int startIndex = this.$startIndex;
                Function1 clickHandler = this.$onCategoryClick;
                // The measure policy is built from LayoutKind.Box and vertical centering before
                // the node starts, since it is written into the node right after creation or
                // reuse.
                LayoutPolicy rememberBoxMeasurePolicy = Layout2.rememberBoxMeasurePolicy(LayoutKind.Box, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0);
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                // The current key hash and composition locals are read here and written into the
                // node below.
                int compositeKeyHash = composerImpl.compositeKeyHash;
                LocalValueMap compositionContext = composerImpl.getCompositionContext();
                Modifier materialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fullWidth);
                Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // Nodes can only be emitted under a Applier; any other applier aborts
                // composition.
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    AppComposables.throwInvalidApplier();
                    throw null;
                }
                // startNode comes first; a new node is built from the constructor factory only
                // while inserting, otherwise the node already at this slot is reused.
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeUiNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                // The measure policy, locals, key hash and modifier are handed to the node after
                // it exists; the order follows the setter calls below.
                UiUtils.updateComposerValue(composer, rememberBoxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                UiUtils.updateComposerValue(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 composeUiNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.SetBlock;
                // The key hash is written when the node is new or when the remembered value
                // differs from the current hash, for example a reused node that remembered 42
                // while the hash is now 43.
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), (Object) Integer.valueOf(compositeKeyHash))) {
                    LayoutNodeHelper.updateNode(compositeKeyHash, composerImpl, compositeKeyHash, composeUiNodeSetter);
                }
                UiUtils.updateComposerValue(composer, materialize, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                // The rows sit in a replaceable group so their count can change between passes.
                composerImpl.startReplaceableGroup(298103653);
                int index = 0;
                // subList needs 0 <= startIndex <= size or it throws IndexOutOfBoundsException;
                // startIndex equal to size leaves the node empty. index counts from 0 within the
                // tail, not the whole list.
                for (Object next : list.subList(startIndex, list.size())) {
                    int nextIndex = index + 1;
                    // index becomes negative only after integer overflow, which is reported
                    // through throwIndexOverflow.
                    if (index >= 0) {
                        // Every string row is shown enabled and shares the one click handler,
                        // followed by a call to g with an 8-sized modifier.
                        FeatureItems.FeatureItem(d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f), true, (String) next, clickHandler, composer, 54, 0);
                        androidx.compose.foundation.layout.a_2.g(d_2.m(androidx.compose.ui.Modifier.Companion, 8), composer);
                        index = nextIndex;
                    } else {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                composerImpl.endReplaceableGroup();
                // endNode closes the node opened above, after all its rows have been composed.
                composerImpl.endNode();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(animatedVisibilityScope, "$this$AnimatedVisibility");
                Modifier fullWidth = d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
                int startIndex = this.$startIndex;
                Function1 clickHandler = this.$onCategoryClick;
                LayoutPolicy rememberBoxMeasurePolicy = Layout2.rememberBoxMeasurePolicy(LayoutKind.Box, androidx.compose.ui.Alignment.Companion.getCenterVertically(), composer, 0);
                androidx.compose.runtime.Composer composerImpl = (androidx.compose.runtime.Composer) composer;
                int compositeKeyHash = composerImpl.compositeKeyHash;
                LocalValueMap compositionContext = composerImpl.getCompositionContext();
                Modifier materialize = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fullWidth);
                Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                if (!(composerImpl.getApplier() instanceof Applier)) {
                    AppComposables.throwInvalidApplier();
                    throw null;
                }
                composerImpl.startNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(composeUiNodeFactory);
                } else {
                    composerImpl.useNode();
                }
                UiUtils.updateComposerValue(composer, rememberBoxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                UiUtils.updateComposerValue(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                Function2 composeUiNodeSetter = androidx.compose.ui.node.ComposeUiNode.Companion.SetBlock;
                if (composerImpl.getInserting() || !Intrinsics.areEqual(composerImpl.rememberedValue(), (Object) Integer.valueOf(compositeKeyHash))) {
                    LayoutNodeHelper.updateNode(compositeKeyHash, composerImpl, compositeKeyHash, composeUiNodeSetter);
                }
                UiUtils.updateComposerValue(composer, materialize, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                composerImpl.startReplaceableGroup(688063969);
                int index = 0;
                // Same bounds as the first case: startIndex must lie in 0..size, and index counts
                // from 0 within the tail.
                for (Object next : list.subList(startIndex, list.size())) {
                    int nextIndex = index + 1;
                    if (index >= 0) {
                        FeatureInfo featureInfo = (FeatureInfo) next;
                        // The tag uses the position in the full list: with startIndex 3, the
                        // second tail row (index 1) gets "label_product_feature_4".
                        Modifier taggedModifier = androidx.compose.ui.platform.a_2.k(d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f),
                                "label_product_feature_" + (index + startIndex));
                        // Unlike the string case, enabled comes from each FeatureInfo.
                        boolean enabled = featureInfo.enabled;
                        String text = featureInfo.text;
                        composerImpl.startReplaceableGroup(1000638051);
                        // The click wrapper is rebuilt when changed reports a different handler or
                        // the slot holds the Empty sentinel; otherwise the remembered object is
                        // used.
                        boolean changed = composerImpl.changed(clickHandler);
                        Object remembered = composerImpl.rememberedValue();
                        if (changed || remembered == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                            remembered = StringBuilderAppender.createCallbackWrapper(18, clickHandler, composerImpl);
                        }
                        Function1 itemClick = (Function1) remembered;
                        composerImpl.endReplaceableGroup();
                        FeatureItems.FeatureItem(taggedModifier, enabled, text, itemClick, composer, 0, 0);
                        index = nextIndex;
                    } else {
                        ArrayUtils.throwIndexOverflow();
                        throw null;
                    }
                }
                composerImpl.endReplaceableGroup();
                composerImpl.endNode();
                return;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Both cases cast the scope and composer and delegate to renderContent, which switches on
        // the class id itself; there is no skip check, so the content is rebuilt each time this is
        // invoked.
        switch (this.$r8$classId) {
            case 0:
                AnimatedVisibilityScope animatedVisibilityScope = (AnimatedVisibilityScope) obj;
                Composer composer = (Composer) obj2;
                ((Number) obj3).intValue();
                renderContent(animatedVisibilityScope, composer);
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope animatedVisibilityScope2 = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Number) obj3).intValue();
                renderContent(animatedVisibilityScope2, composer2);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Composable body for the image's loading state. Given the image scope, the loading state, a
 * composer and changed flags, it either skips the whole group or emits one layout node with a
 * center-aligned box measure policy and a single child call inside it. The node follows the usual
 * Compose order: start a reusable node, create or reuse it, hand over the measure policy,
 * composition locals, key hash and modifier with their ComposeUiNode setters, emit the child, then
 * end the node.
 */
package app.ui2;

import androidx.compose.foundation.layout.BoxKt;
import kotlin.jvm.functions.Function4;
import androidx.compose.runtime.ComposablesKt;
import coil.compose.AsyncImagePainter;
import coil.compose.SubcomposeAsyncImageScope;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.ui.layout.MeasurePolicy;
import s1.j6_2;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
/** Loading slot of the async image: a centered progress indicator in a box. */
public final class ImageSlotContent implements Function4 {
    public static final ImageSlotContent INSTANCE = new ImageSlotContent();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        SubcomposeAsyncImageScope imageScope = (SubcomposeAsyncImageScope) obj;
        AsyncImagePainter.State.Loading loadingState = (AsyncImagePainter.State.Loading) obj2;
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Both must be non-null, though neither is read afterwards.
        Intrinsics.checkNotNullParameter(imageScope, "$this$SubcomposeAsyncImage");
        Intrinsics.checkNotNullParameter(loadingState, "it");
        ComposerImpl composer2;
        // The composer cast in the condition only happens when the mask test passes, and skipping
        // keeps the previous output. Example: changed 128 gives 128 & 641 equal to 128, so the
        // group is skipped if the composer is skipping.
        if ((changed & 641) == 128 && (composer2 = (ComposerImpl) composer).getSkipping()) {
            composer2.skipToGroupEnd();
        } else {
            Modifier fillModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.ui.Modifier.Companion, 1.0f);
            MeasurePolicy boxMeasurePolicy = BoxKt.rememberBoxMeasurePolicy(androidx.compose.ui.Alignment.Companion.getCenter(), false, composer, 6);
            ComposerImpl composer3 = (ComposerImpl) composer;
            int i = composer3.getCompoundKeyHash();
            CompositionLocalMap localMap = composer3.getCurrentCompositionLocalMap();
            Modifier d = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, fillModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            Function0 constructor = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // invalidApplier throws, so the throw null after it is never reached.
            if (!(composer3.getApplier() instanceof Applier)) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            composer3.startReusableNode();
            // Inserting builds a new node with the ComposeUiNode constructor; on recomposition the
            // existing node is reused.
            if (composer3.getInserting()) {
                composer3.createNode(constructor);
            } else {
                composer3.useNode();
            }
            aa.h_2.I(composer, boxMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            aa.h_2.I(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is applied only when inserting or when the remembered value differs
            // from it.
            if (composer3.getInserting() || !Intrinsics.areEqual(composer3.rememberedValue(), i)) {
                a1.a_2.s(i, composer3, i, setKeyHash);
            }
            aa.h_2.I(composer, d, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            j6_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31);
            // Must pair with startReusableNode above, or the composer's group structure is left
            // open.
            composer3.endNode();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Compose content that emits a box layout node by hand, using center-start alignment and padding
 * given the values 18, 14, 0 and 14. Inside the box it places an action button wired to onBack and
 * aligned center-start, then hands the box scope, the resource id and two optional integers to
 * g0_2.d. Node creation follows the same sequence as the search row: create or reuse the node, set
 * its measure policy, locals, key hash and modifier, add the children, then end the node.
 */
package app.ui.search;

import a1.s_2;

import app.screens.h_2;

import d3.r0_2;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.node.ComposeUiNode.Companion;
import f3.l_2;

import h2.i_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.h0_2;

import app.mapper.Mappers;

import composables.g0_2;

import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function2;

/**
 * Composable lambda that lays out a full-width box holding a button and
 * further content built from the given values.
 */
public final class SearchFieldIconContent implements Function2 {
    public final kotlin.jvm.functions.Function0 onBack;
    /**
     * Passed unchanged to g0_2.d; this class does not interpret it.
     */
    public final int resourceId;
    /**
     * May be null; passed as-is to g0_2.d along with secondArgument.
     */
    public final Integer firstArgument;
    public final Integer secondArgument;

    public SearchFieldIconContent(kotlin.jvm.functions.Function0 function0, int n, Integer n2, Integer n3) {
        this.onBack = function0;
        this.resourceId = n;
        this.firstArgument = n2;
        this.secondArgument = n3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) object;
        ComposerImpl composerImpl;
        // When the masked change flags equal 2 and the composer reports that skipping is allowed,
        // this composition is skipped and the previous box is kept.
        if ((((Number) object2).intValue() & 0xB) == 2 && (composerImpl = (ComposerImpl) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
            androidx.compose.ui.Modifier modifier = androidx.compose.foundation.layout.d_2.c(modifierCompanion, 1.0F);
            float f = 14;
            androidx.compose.ui.Modifier modifier2 = androidx.compose.foundation.layout.a_2.y(modifier, 18, f, 0.0F, f, 4);
            i_2 alignment = androidx.compose.ui.Alignment.Companion.getCenterStart();
            kotlin.jvm.functions.Function0 function0 = this.onBack;
            int n = this.resourceId;
            Integer n2 = this.firstArgument;
            Integer n3 = this.secondArgument;
            // The box measure policy is built from the center-start alignment and the flag false,
            // before the node opens so it can be set on the node.
            r0_2 boxPolicy = s_2.e(alignment, false);
            ComposerImpl composer22 = (ComposerImpl) composer;
            int compositeKeyHash = composer22.P;
            CompositionLocalMap compositionContext = composer22.getCurrentCompositionLocalMap();
            androidx.compose.ui.Modifier modifier3 = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifier2);
            l_2.z0.getClass();
            Function0 composeUiNodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
            // With any other applier, h0_2.w is called and then throw null ends the method, so no
            // node is emitted.
            if (!(composer22.getApplier() instanceof androidx.compose.runtime.Applier)) {
                h0_2.w();
                throw null;
            }
            composer22.startReusableNode();
            // On first composition a new node is created from the factory; on recomposition the
            // existing node is reused.
            if (composer22.getInserting()) {
                composer22.createNode(composeUiNodeFactory);
            } else {
                composer22.useNode();
            }
            h_2.I(composer, boxPolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
            h_2.I(composer, compositionContext, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            kotlin.jvm.functions.Function2 setCompositeKeyHash = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The key hash is written only for a new node or when the remembered hash differs.
            if (composer22.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composer22.rememberedValue(), compositeKeyHash)) {
                a1.a_2.s(compositeKeyHash, composer22, compositeKeyHash, setCompositeKeyHash);
            }
            h_2.I(composer, modifier3, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
            androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
            // boxScope.a aligns the button to the same center-start alignment the box uses, so it
            // stays at the start edge even if the box policy's alignment changes.
            Mappers.ActionButton(boxScope.a(modifierCompanion, alignment), 0.0F, function0, 0L, null, composer, 0, 26);
            // g0_2.d runs inside the same box scope, so its content becomes a child of this node.
            g0_2.d(boxScope, n, n2, n3, composer, 6);
            // Closes the box node opened by startReusableNode.
            composer22.endNode();
        }
        return kotlin.Unit.INSTANCE;
    }
}

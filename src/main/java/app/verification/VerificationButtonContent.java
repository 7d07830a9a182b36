/*
 * Content lambda for an ElevatedButton that lays out one verification option as a horizontally
 * centred row: an icon, a title, and a short line naming where the code will go. Kind 0 draws the
 * SMS option, filling the phone number into a string resource. Every other kind draws the email
 * option, appending the email to a fixed sentence. Both branches build the row node by hand in the
 * same order: skip check, measure policy, node creation or reuse, node properties, children, then
 * endNode.
 */
package app.verification;

import a1.a0_2;
import a1.e2_2;
import a1.z_2;

import androidx.compose.foundation.ImageKt;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;

import app.ui.spacing.Spacers;

import com.cedarfair.dorneypark.R;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.ui.compose2.h0_2;

import androidx.compose.ui.text.TextStyle;

import s1.ma_2;

import androidx.compose.runtime.CompositionLocalMap;

public final class VerificationButtonContent implements kotlin.jvm.functions.Function3 {

    public final int kind;
    /**
     * Read only for phoneNumber in kind 0 and for email otherwise.
     */
    public final VerificationPassState state;

    public VerificationButtonContent(VerificationPassState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Both cases make the same call, and drawContent switches on kind itself.
     */
    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        Unit unit = kotlin.Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                drawContent((e2_2) scopeArg, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
            default:
                drawContent((e2_2) scopeArg, (androidx.compose.runtime.Composer) composerArg, ((Number) changedArg).intValue());
                return unit;
        }
    }

    public final void drawContent(
            e2_2 scope, androidx.compose.runtime.Composer composer, int mask) {
        // Shared by both branches, so children are centred vertically in the row.
        h2.g_2 verticalAlignment = androidx.compose.ui.Alignment.Companion.getCenterVertically();
        androidx.compose.ui.Modifier.Companion companion = androidx.compose.ui.Modifier.Companion;

        switch (this.kind) {
            case 0: {

                // The receiver is the button's row scope, and a null one throws before drawing.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$ElevatedButton");
                // Example: a mask of 16 gives 16 & 0x51 == 16, so if the composer is skipping, the
                // whole content is reused. A mask of 17 gives 17 and forces a redraw.
                if ((mask & 0x51) == 16) {
                    androidx.compose.runtime.ComposerImpl skipComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }
                // rowMeasurePolicy uses centre arrangement, so the icon and texts sit together in
                // the middle of the button.
                a0_2 rowMeasurePolicy = z_2.a(
                        androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), verticalAlignment, composer, 54);
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                // The key hash and composition locals are read before the node starts, so they
                // describe this position in the tree.
                int compoundKeyHash = composerImpl.P;
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                f3.l_2.z0.getClass();
                kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    h0_2.w();
                    throw null;
                }
                // A new node is created on first composition (inserting). On recomposition the
                // existing node is reused, and only its properties are set again.
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                aa.h_2.I(composer, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                aa.h_2.I(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insert or when the stored value differs, which
                // avoids rewriting an unchanged node.
                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                    a1.a_2.s(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter);
                }
                // The modifier is applied last, after measure policy, locals and key hash.
                aa.h_2.I(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());

                ImageKt.Image(
                        fu.a_2.Q(R.drawable.ic_sms, composer, 0),
                        null, null, null, null, 0.0F,
                        null, composer, 56, 124
                );

                // The same width of 6 is used for both spacers, before and after the title.
                float spaceWidth = 6;
                Spacers.Spacer(spaceWidth, composer, 6, 0);

                TextStyle bodyMedium = AppTheme.typography(composer).bodyMedium;
                ma_2.b("Text the code", null, AppTheme.colors(composer).getTextColor(),
                        0L, null, null, null, 0L, null,
                        null, 0L, 0, false, 0,
                        0, null, bodyMedium, composer, 6, 0, 65530);

                Spacers.Spacer(spaceWidth, composer, 6, 0);

                // The phone number fills the placeholder of the SMS copy resource.
                String smsCopy = AppScreens.getFormattedString(
                        R.string.wallet_lookup_verification_sms_copy,
                        new Object[]{
                                state.phoneNumber
                        },
                        composer
                );

                TextStyle bodySmall = AppTheme.typography(composer).bodySmall;
                ma_2.b(smsCopy, null, AppTheme.colors(composer).getTextColor(),
                        0L, null, null, null, 0L, null,
                        new y3.i_2(3),
                        0L, 0, false, 0, 0,
                        null, bodySmall, composer, 0, 0, 65018);

                // Closes the row node opened by startReusableNode, which keeps the composer's node
                // nesting balanced.
                composerImpl.endNode();
                return;
            }
            // Email option: the same layout as kind 0 except for the icon, title and body text.
            default: {

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scope, "$this$ElevatedButton");
                if ((mask & 0x51) == 16) {
                    androidx.compose.runtime.ComposerImpl skipComposer = (androidx.compose.runtime.ComposerImpl) composer;
                    if (skipComposer.getSkipping()) {
                        skipComposer.skipToGroupEnd();
                        return;
                    }
                }
                a0_2 rowMeasurePolicy = z_2.a(
                        androidx.compose.foundation.layout.Arrangement.INSTANCE.getCenter(), verticalAlignment, composer, 54);
                androidx.compose.runtime.ComposerImpl composerImpl = (androidx.compose.runtime.ComposerImpl) composer;
                int compoundKeyHash = composerImpl.P;
                CompositionLocalMap localMap = composerImpl.getCurrentCompositionLocalMap();
                androidx.compose.ui.Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, companion);
                f3.l_2.z0.getClass();
                kotlin.jvm.functions.Function0 factory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                if (!(composerImpl.getApplier() instanceof androidx.compose.runtime.Applier)) {
                    h0_2.w();
                    throw null;
                }
                composerImpl.startReusableNode();
                if (composerImpl.getInserting()) {
                    composerImpl.createNode(factory);
                } else {
                    composerImpl.useNode();
                }

                aa.h_2.I(composer, rowMeasurePolicy, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());

                aa.h_2.I(composer, localMap, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());

                kotlin.jvm.functions.Function2 keyHashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();

                if (composerImpl.getInserting() || !kotlin.jvm.internal.Intrinsics.areEqual(composerImpl.rememberedValue(), compoundKeyHash)) {
                    a1.a_2.s(compoundKeyHash, composerImpl, compoundKeyHash, keyHashSetter);
                }

                aa.h_2.I(composer, materializedModifier, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());

                // ic_email replaces the ic_sms icon of kind 0.
                ImageKt.Image(
                        fu.a_2.Q(R.drawable.ic_email, composer, 0),
                        null, null, null, null, 0.0F,
                        null, composer, 56, 124
                );

                float spaceWidth = 6;

                Spacers.Spacer(spaceWidth, composer, 6, 0);

                TextStyle bodyMedium = AppTheme.typography(composer).bodyMedium;

                ma_2.b(
                        "Email the code", null,
                        AppTheme.colors(composer).getTextColor(),
                        0L, null, null, null, 0L,
                        null, null, 0L, 0,
                        false, 0, 0, null,
                        bodyMedium, composer, 6, 0, 65530
                );

                Spacers.Spacer(spaceWidth, composer, 6, 0);

                // The email is appended straight after the fixed text with no separator or
                // formatting, e.g. "...ending with " + "xyz.com".
                String emailCopy = strings.HashUtils.concat("Receive code via email to the email address ending with ", state.email);

                TextStyle bodySmall = AppTheme.typography(composer).bodySmall;

                ma_2.b(emailCopy, null,
                        AppTheme.colors(composer).getTextColor(),
                        0L, null, null, null, 0L,
                        null, new y3.i_2(3), 0L, 0, false,
                        0, 0, null, bodySmall, composer, 0, 0, 65018);

                // Ends the row node, balancing startReusableNode above.
                composerImpl.endNode();
                return;
            }
        }
    }

}

/*
 * Content lambda run inside a PoiDetailsScope that lays out the upper part of a POI details body.
 * It first emits a block fed with the POI name, landmark, header, map and video flags, a distance
 * label and the click callback. It then opens a full-width column node with a theme background.
 * Inside the column it adds a 32-unit spacer, a navigate button when the video and signature rules
 * allow it, and the POI description when one is present. Every start call for a group or node is
 * matched by an end call in the same branch, and the composer is cast to RuntimeComposer.
 */
package app.attractions.ui;

import app.layout.Layout2;
import app.layout.LayoutKind;
import app.layout.LayoutReconciler;
import androidx.compose.ui.layout.MeasurePolicy;
import app.layout.PoiDetailsScope;

import app.spacer.SpacerUtils;

import app.poi2.Poi;
import app.poi2.PoiCategory;
import app.poi2.PoiWithWaitTime;

import app.poidetails.AppScreens;
import app.poidetails.AppTheme;

import app.ui.compose2.AppComposables;

import app.ui3.ComposableUtilsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.node.UiNodeCallbacks;
import androidx.compose.ui.node.ComposeUiNode;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier.Companion;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.graphics.ColorValue;

import park.signature.SignatureEvent;

import app.colors.AppColors;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.runtime.CompositionLocalsMap;
import app.runtime.RuntimeComposer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class PoiDetailsContent3 implements Function3 {
    public final PoiWithWaitTime $poiWithWaitTime;
    public final String $distanceLabel;
    public final boolean $showHeader;
    public final boolean $showMap;
    public final boolean $hasVideo;
    public final Function0 $onClick;
    /**
     * Background colour forwarded to the navigate button; the column's own background comes from
     * the theme instead.
     */
    public final long $backgroundColor;
    public final Function1 $onSeatingClick;

    public PoiDetailsContent3(PoiWithWaitTime poiWithWaitTime, String distanceLabel, boolean showHeader, boolean showMap, boolean hasVideo, Function0 onClick, long backgroundColor, Function1 onSeatingClick) {
        this.$poiWithWaitTime = poiWithWaitTime;
        this.$distanceLabel = distanceLabel;
        this.$showHeader = showHeader;
        this.$showMap = showMap;
        this.$hasVideo = hasVideo;
        this.$onClick = onClick;
        this.$backgroundColor = backgroundColor;
        this.$onSeatingClick = onSeatingClick;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        PoiDetailsScope poiDetails = (PoiDetailsScope) scope;
        Composer composer = (Composer) composerArg;
        int it = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(poiDetails, "$this$PoiDetails");
        RuntimeComposer skippingComposer;
        // The body is skipped only when the flags masked with 81 equal 16 and the composer reports
        // skipping. Flags 17 give 17 and always run, while 16 or 18 give 16 and may skip.
        if ((it & 81) == 16 && (skippingComposer = (RuntimeComposer) composer).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier companion = androidx.compose.ui.Modifier.Companion;
            // The same 24-unit value is reused for the outer modifier, the column modifier and the
            // spacer after the button.
            float padding = 24;
            Modifier modifierU = androidx.compose.foundation.layout.a_2.u(companion, padding);
            PoiWithWaitTime poiWithWaitTime = this.$poiWithWaitTime;
            Poi poi = poiWithWaitTime.poi;
            String name = poi.name;
            String landmark = poi.landmark;
            PoiCategory maze = PoiCategory.MAZE;
            // False only for MAZE POIs; every other category passes true as the sixth argument.
            boolean z = poi.category != maze;
            String str = this.$distanceLabel;
            // A null distance label is replaced by an empty string before it is forwarded.
            String returnWaitTime = str == null ? "" : str;
            com.bumptech.glide.c_2.j(name, this.$showHeader, this.$showMap, this.$hasVideo, modifierU, z, landmark, returnWaitTime, this.$onClick, composer, 24576, 0);
            Modifier modifierC = androidx.compose.foundation.layout.d_2.c(companion, 1.0f);
            RuntimeComposer runtimeComposer = (RuntimeComposer) composer;
            // Keyed group around reading the theme colours; the start and end calls must stay
            // paired around the consume call.
            runtimeComposer.startReplaceableGroup(1723246840);
            CompositionLocal localAppColors = AppTheme.LocalAppColors;
            // A LocalAppColors that was never assigned throws instead of returning colours.
            if (localAppColors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) runtimeComposer.consume(localAppColors);
            runtimeComposer.endReplaceableGroup();
            Modifier modifierW = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.e(modifierC, appColors.getBackground(), ColorValue.RECTANGLE), padding, 0.0f, 2);
            long backgroundColor = this.$backgroundColor;
            MeasurePolicy measurePolicy = Layout2.columnMeasurePolicy(LayoutKind.TOP, androidx.compose.ui.Alignment.Companion.getStart(), composer, 0);
            // Key hash, locals and modifier are captured before the node starts and are applied to
            // it right after creation or reuse.
            int compositeKeyHash = runtimeComposer.getCompoundKeyHash();
            CompositionLocalsMap currentLocals = runtimeComposer.currentLocals();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, modifierW);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 factory = UiNodeCallbacks.CONSTRUCTOR;
            // The column node can only be emitted under a Applier; any other applier throws
            // before the node starts.
            if (!(runtimeComposer.getApplier() instanceof Applier)) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            // A new node is created while the composer is inserting; otherwise the node from the
            // previous composition is reused and only its properties are updated below.
            runtimeComposer.startReusableNode();
            if (runtimeComposer.getInserting()) {
                runtimeComposer.createNode(factory);
            } else {
                runtimeComposer.useNode();
            }
            aa.h_2.I(composer, measurePolicy, UiNodeCallbacks.SET_MEASURE_POLICY);
            aa.h_2.I(composer, currentLocals, UiNodeCallbacks.SET_RESOLVED_LOCALS);
            Function2 setCompositeKeyHash = UiNodeCallbacks.SET_COMPOSITE_KEY_HASH;
            // The key hash setter runs only on insertion or when the stored hash differs from the
            // remembered value, so an unchanged hash is not written again.
            if (runtimeComposer.getInserting() || !Intrinsics.areEqual(runtimeComposer.rememberedValue(), compositeKeyHash)) {
                LayoutReconciler.setCompositeKeyHash(compositeKeyHash, runtimeComposer, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(composer, materializedModifier, UiNodeCallbacks.SET_MODIFIER);
            // Children of the column start here and continue until endNode.
            SpacerUtils.VerticalSpacer(32, composer, 6, 0);
            SignatureEvent signatureEvent = poiWithWaitTime.signatureEvent;
            // Starts from hasVideo, and with no signature event that flag alone decides. For
            // example, hasVideo true with signatureEvent null shows the button, while hasVideo
            // true with an event present and signaled false hides it.
            boolean showNavigateButton = this.$hasVideo;
            // With a signature event the button also requires the signaled flag
            if (signatureEvent != null) {
                if (showNavigateButton && poiWithWaitTime.signaled) {
                    showNavigateButton = true;
                } else {
                    showNavigateButton = false;
                }
            }
            // Conditional children sit in their own keyed groups, so composition stays aligned
            // whether or not the button or the description is emitted.
            runtimeComposer.startReplaceableGroup(1940887923);
            if (showNavigateButton) {
                // The seating callback is wrapped together with the POI and the constant 2 and
                // passed as the button's third argument.
                AppScreens.WalkTimeNavigateButton(androidx.compose.foundation.layout.d_2.c(companion, 1.0f), backgroundColor, new CheckoutRepository(this.$onSeatingClick, poiWithWaitTime, 2), true, composer, 3078, 0);
                SpacerUtils.VerticalSpacer(padding, composer, 6, 0);
            }
            runtimeComposer.endReplaceableGroup();
            runtimeComposer.startReplaceableGroup(1940901366);
            Poi currentPoi = poiWithWaitTime.poi;
            String description = currentPoi.description;
            // Both null and empty descriptions skip the text entirely.
            if (description != null && description.length() != 0) {
                Modifier modifier = androidx.compose.ui.platform.a_2.k(companion, "label_poi_description");
                String text = currentPoi.description;
                ComposableUtilsKt.ExpandableText(0, 6, 4, composer, modifier, text == null ? "" : text);
            }
            runtimeComposer.endReplaceableGroup();
            // Closes the column node opened by startReusableNode; it must come after the last
            // child group.
            runtimeComposer.endNode();
        }
        return Unit.INSTANCE;
    }
}

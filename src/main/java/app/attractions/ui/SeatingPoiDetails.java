/*
 * Content lambda run inside a PoiDetailsScope that builds a POI details body. It emits a leading
 * block with the name, landmark, flags and back callback, then an optional wait time, then the POI
 * media, then a block fed with wait-time and status values. After these comes a full-width column
 * with a theme background. The column holds a spacer, a card carousel when detail items exist, and
 * the description when one is present. Start and end calls for every group and for the column node
 * are paired within each branch, and the composer is cast to RuntimeComposer.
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
import app.poi2.PoiWaitTime;
import app.poi2.PoiWithWaitTime;

import app.poidetails.AppTheme;
import app.poidetails.PoiDetailsKt;

import app.ui.compose2.AppComposables;

import app.ui.screens.RideScreensKt;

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

import app.colors.AppColors;

import app.venue.OpenRenviDex;
import app.venue.RenviDex;

import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocal;
import app.runtime.CompositionLocalsMap;
import app.runtime.RuntimeComposer;

import kotlin.jvm.functions.Function3;

import java.util.List;

public final class SeatingPoiDetails implements Function3 {
    public final String distanceLabel;
    public final List detailItems;
    public final RenviDex seatingState;
    public final boolean showHeader;
    public final boolean showMap;
    /**
     * Used in three places: the leading block's fourth argument, the wait-time condition, and the
     * status block's fourth argument.
     */
    public final boolean isFavourite;
    public final Function0 onBackClick;
    public final PoiWithWaitTime poiWithWaitTime;

    public SeatingPoiDetails(PoiWithWaitTime poiWithWaitTime, boolean showHeader, boolean showMap, boolean isFavourite, String distanceLabel, Function0 onBackClick, RenviDex seatingState, List detailItems) {
        this.poiWithWaitTime = poiWithWaitTime;
        this.showHeader = showHeader;
        this.showMap = showMap;
        this.isFavourite = isFavourite;
        this.distanceLabel = distanceLabel;
        this.onBackClick = onBackClick;
        this.seatingState = seatingState;
        this.detailItems = detailItems;
    }

    @Override
    public final Object invoke(Object boxScope, Object poiDetails, Object changedArg) {
        PoiDetailsScope scope = (PoiDetailsScope) boxScope;
        Composer composer = (Composer) poiDetails;
        int changedFlags = ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(scope, "$this$PoiDetails");
        RuntimeComposer skippingComposer;
        // Skips the whole body when the flags masked with 81 equal 16 and the composer is
        // skipping; for example, flags 20 give 20 & 81 = 16 and may skip.
        if ((changedFlags & 81) == 16 && (skippingComposer = (RuntimeComposer) composer).isSkipping()) {
            skippingComposer.skipToGroupEnd();
        } else {
            Modifier companion = androidx.compose.ui.Modifier.Companion;
            float padding = 24;
            Modifier modifierU = androidx.compose.foundation.layout.a_2.u(companion, padding);
            PoiWithWaitTime poiWithWaitTime = this.poiWithWaitTime;
            Poi poi = poiWithWaitTime.poi;
            String name = poi.name;
            String landmark = poi.landmark;
            PoiCategory maze = PoiCategory.MAZE;
            // Only MAZE POIs pass false here.
            boolean z = poi.category != maze;
            // distanceLabel is forwarded as stored, with no empty-string fallback.
            com.bumptech.glide.c_2.j(name, this.showHeader, this.showMap, this.isFavourite, modifierU, z, landmark, this.distanceLabel, this.onBackClick, composer, 24576, 0);
            RuntimeComposer it = (RuntimeComposer) composer;
            it.startReplaceableGroup(394270563);
            Poi currentPoi = poiWithWaitTime.poi;
            PoiCategory category = currentPoi.category;
            OpenRenviDex openStatus = OpenRenviDex.INSTANCE;
            // The wait time needs a MAZE category, a POI status equal to OpenRenviDex.INSTANCE and
            // isFavourite all at once, so an open MAZE POI with isFavourite false shows nothing. A
            // null waitTime also shows nothing.
            if (category == maze && Intrinsics.areEqual(poiWithWaitTime.renviDex, openStatus) && this.isFavourite) {
                PoiWaitTime waitTime = poiWithWaitTime.waitTime;
                if (waitTime != null) {
                    PoiDetailsKt.waitTime(waitTime, it, 8);
                }
            }
            it.endReplaceableGroup();
            // Media is emitted on every pass, outside any keyed group, after the optional
            // wait-time group closes.
            PoiDetailsKt.poiMedia(poiWithWaitTime, it, 8);
            // The 32-unit spacing follows the media and is used again as the column's first child.
            float largeSpacing = 32;
            SpacerUtils.VerticalSpacer(largeSpacing, it, 6, 0);
            // The sixth argument is true only when seatingState equals the open status object,
            // compared with equals rather than by identity.
            com.bumptech.glide.d_2.j(androidx.compose.foundation.layout.d_2.c(companion, 1.0f), poiWithWaitTime.waitTime, currentPoi.regular, this.isFavourite, this.showMap, Intrinsics.areEqual(this.seatingState, openStatus), it, 582, 0);
            Modifier modifierC = androidx.compose.foundation.layout.d_2.c(companion, 1.0f);
            it.startReplaceableGroup(1723246840);
            CompositionLocal localAppColors = AppTheme.LocalAppColors;
            // Reading an unassigned LocalAppColors throws instead of yielding colours.
            if (localAppColors == null) {
                Intrinsics.throwUninitializedPropertyAccessException("LocalAppColors");
                throw null;
            }
            AppColors appColors = (AppColors) it.consume(localAppColors);
            it.endReplaceableGroup();
            Modifier columnModifier = androidx.compose.foundation.layout.a_2.w(androidx.compose.foundation.a_2.e(modifierC, appColors.getBackground(), ColorValue.RECTANGLE), padding, 0.0f, 2);
            MeasurePolicy measurePolicy = Layout2.columnMeasurePolicy(LayoutKind.TOP, androidx.compose.ui.Alignment.Companion.getStart(), it, 0);
            int compositeKeyHash = it.getCompoundKeyHash();
            CompositionLocalsMap currentLocals = it.currentLocals();
            Modifier materializedModifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(it, columnModifier);
            androidx.compose.ui.node.ComposeUiNode.Companion.getClass();
            kotlin.jvm.functions.Function0 constructor = UiNodeCallbacks.CONSTRUCTOR;
            // An applier that is not a Applier cannot host this layout node and throws.
            if (!(it.getApplier() instanceof Applier)) {
                AppComposables.throwInvalidApplier();
                throw null;
            }
            // Creates the column node on insertion and reuses the existing one otherwise; the
            // property setters below then update it.
            it.startReusableNode();
            if (it.getInserting()) {
                it.createNode(constructor);
            } else {
                it.useNode();
            }
            aa.h_2.I(it, measurePolicy, UiNodeCallbacks.SET_MEASURE_POLICY);
            aa.h_2.I(it, currentLocals, UiNodeCallbacks.SET_RESOLVED_LOCALS);
            Function2 setCompositeKeyHash = UiNodeCallbacks.SET_COMPOSITE_KEY_HASH;
            // The key hash setter runs only on insertion or when the remembered value differs.
            if (it.getInserting() || !Intrinsics.areEqual(it.rememberedValue(), compositeKeyHash)) {
                LayoutReconciler.setCompositeKeyHash(compositeKeyHash, it, compositeKeyHash, setCompositeKeyHash);
            }
            aa.h_2.I(it, materializedModifier, UiNodeCallbacks.SET_MODIFIER);
            // Column children begin here and end at endNode.
            SpacerUtils.VerticalSpacer(largeSpacing, it, 6, 0);
            it.startReplaceableGroup(-1096808808);
            List items = this.detailItems;
            // An empty list emits neither the carousel nor its trailing spacer, but the group is
            // still started and ended to keep composition aligned.
            if (!items.isEmpty()) {
                RideScreensKt.CardCarousel(64, 1, it, null, items);
                SpacerUtils.VerticalSpacer(padding, it, 6, 0);
            }
            it.endReplaceableGroup();
            it.startReplaceableGroup(-1096803852);
            String description = currentPoi.description;
            // Null or empty descriptions emit no text.
            if (description != null && description.length() != 0) {
                ComposableUtilsKt.ExpandableText(0, 6, 4, it, androidx.compose.ui.platform.a_2.k(companion, "label_poi_description"),
                        description == null ? "" : description);
            }
            it.endReplaceableGroup();
            // Closes the column; it must follow every child group.
            it.endNode();
        }
        return Unit.INSTANCE;
    }
}

/*
 * Replays one of eight composable calls, chosen by kind, from arguments held in untyped slots.
 * Each constructor fixes kind and puts its arguments into modifier, primary, secondary and
 * tertiary in the layout that the matching switch branch casts back. A slot can therefore hold a
 * different type for each kind. invoke null-checks that branch's required arguments, sets bit 0 of
 * changedFlags and calls the composable with the passed composer. Kinds 3 and 4 have no dedicated
 * constructor and are built only through the general one.
 */
package app.ui.lambdas3;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.commerce2.ExploreComposables;

import app.coroutine.DistanceUnit;

import app.sellalor.SellaLor;

import app.poi2.PoiWithWaitTime;

import app.poidetails.CoroutineUtils2;

import app.tickets2.CategoryFilter;

import app.tickets2.Perks;

import actions.CoroutineLauncher;

import androidx.compose.material3.ButtonColors;

import androidx.compose.ui.text.TextStyle;

import ui.text.TextResource;

import components.ComponentsKt;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;

import time.DateTime;

import shapes.ButtonShape;

public final class MultiVariantLambda implements Function2 {

    /**
     * Selects the switch branch in invoke. Values 0 to 6 pick their own case, and any other value,
     * 7 included, runs the PerkItem default.
     */
    public final int kind;
    /**
     * Usually a Modifier, but it holds a TextResource for kind 5 and a CategoryFilter for kind 6.
     */
    public final Object modifier;
    /**
     * primary, secondary and tertiary are typed Object because their content depends on kind. A
     * value that does not match the cast in that kind's branch throws ClassCastException.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean enabled;
    public final Object tertiary;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * General constructor. The caller supplies kind and must lay out the slots as that branch
     * expects. For kind 3 that is label, TextStyle and onCheckedChange; for kind 4 it is a
     * PoiWithWaitTime, a DistanceUnit and a click callback.
     */
    public MultiVariantLambda(Modifier modifier, Object primary, Object secondary, boolean enabled, Function1 tertiary, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.primary = primary;
        this.secondary = secondary;
        this.enabled = enabled;
        this.tertiary = tertiary;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 2 puts the label in secondary and onClick in primary, the reverse of the parameter
     * order, to match the reads in case 2.
     */
    public MultiVariantLambda(Modifier modifier, String label, boolean enabled, Function0 onClick, Function2 content, int changedFlags, int defaultFlags) {
        this.kind = 2;
        this.modifier = modifier;
        this.secondary = label;
        this.enabled = enabled;
        this.primary = onClick;
        this.tertiary = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 7 lands in the default branch, which reads perk from secondary, zoneId from tertiary
     * and onClick from primary.
     */
    public MultiVariantLambda(Modifier modifier, Perks perk, boolean enabled, String zoneId, Function0 onClick, int changedFlags, int defaultFlags) {
        this.kind = 7;
        this.modifier = modifier;
        this.secondary = perk;
        this.enabled = enabled;
        this.tertiary = zoneId;
        this.primary = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 1 puts the start time, title and subtitle into primary, secondary and tertiary, in that
     * order.
     */
    public MultiVariantLambda(Modifier modifier, DateTime startTime, String title, String subtitle, boolean enabled, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.modifier = modifier;
        this.primary = startTime;
        this.secondary = title;
        this.tertiary = subtitle;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 5 takes no Modifier. The text resource goes into the modifier slot, and case 5 casts it
     * back to TextResource.
     */
    public MultiVariantLambda(PoiWithWaitTime poiWithWaitTime, boolean enabled, TextResource textResource, DistanceUnit distanceUnit, Function1 onClick, int changedFlags, int defaultFlags) {
        this.kind = 5;
        this.primary = poiWithWaitTime;
        this.enabled = enabled;
        this.modifier = textResource;
        this.secondary = distanceUnit;
        this.tertiary = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 6 puts the category filter in the modifier slot and the share, remove and manage
     * callbacks in primary, secondary and tertiary.
     */
    public MultiVariantLambda(CategoryFilter type, boolean enabled, Function0 onShare, Function0 onRemove, Function0 onManage, int changedFlags, int defaultFlags) {
        this.kind = 6;
        this.modifier = type;
        this.enabled = enabled;
        this.primary = onShare;
        this.secondary = onRemove;
        this.tertiary = onManage;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Kind 0 puts the click handler in primary, the button colors in secondary and the shape in
     * tertiary.
     */
    public MultiVariantLambda(Function0 onClick, Modifier modifier, boolean enabled, ButtonColors colors, ButtonShape shape, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.primary = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.secondary = colors;
        this.tertiary = shape;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The incoming mask is cast and dropped. Every branch builds its change mask from the captured
     * changedFlags with bit 0 set, so 8 becomes 9, and passes defaultFlags unchanged.
     */
    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        ((Integer) changedValue).intValue();
        int changed = this.changedFlags;
        int variant = this.kind;
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) composerValue;
        switch (variant) {
            case 0:
                Function0 contextHolder = (Function0) this.primary;
                Intrinsics.checkNotNullParameter(contextHolder, "$onClick");
                // Colors and shape are cast without a null check, so onClick is the only required
                // argument here.
                ComponentsKt.FilledButton(contextHolder, (Modifier) this.modifier, this.enabled, (ButtonColors) this.secondary, (ButtonShape) this.tertiary, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 1:
                DateTime startTime = (DateTime) this.primary;
                Intrinsics.checkNotNullParameter(startTime, "$startTime");
                String title = (String) this.secondary;
                Intrinsics.checkNotNullParameter(title, "$title");
                String subtitle = (String) this.tertiary;
                Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
                // Start time, title and subtitle must all be non-null. The first null one throws
                // before AddToCalendarButton runs.
                ExploreComposables.AddToCalendarButton((Modifier) this.modifier, startTime, title, subtitle, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 2:
                String label = (String) this.secondary;
                Function0 onClick = (Function0) this.primary;
                Intrinsics.checkNotNullParameter(onClick, "$onClick");
                Function2 content = (Function2) this.tertiary;
                Intrinsics.checkNotNullParameter(content, "$content");
                // label is cast but not null-checked, unlike onClick and content.
                SellaLor.listItemWithFlag((Modifier) this.modifier, label, this.enabled, onClick, content, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 3:
                String label2 = (String) this.primary;
                Intrinsics.checkNotNullParameter(label2, "$label");
                TextStyle textStyle = (TextStyle) this.secondary;
                Function1 onCheckedChange = (Function1) this.tertiary;
                Intrinsics.checkNotNullParameter(onCheckedChange, "$onCheckedChange");
                // Kind 3 hands the label, text style, enabled flag and checked-change callback to
                // d_2.i. Only label and the callback are checked for null.
                com.bumptech.glide.d_2.i((Modifier) this.modifier, label2, textStyle, this.enabled, onCheckedChange, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 4:
                PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) this.primary;
                Intrinsics.checkNotNullParameter(poiWithWaitTime, "$poiWithWaitTime");
                DistanceUnit distanceUnit = (DistanceUnit) this.secondary;
                Intrinsics.checkNotNullParameter(distanceUnit, "$distanceUnit");
                Function1 onClick2 = (Function1) this.tertiary;
                Intrinsics.checkNotNullParameter(onClick2, "$onClick");
                // Kinds 4 and 5 read the same slots. Kind 4 passes the Modifier first to
                // CabanaItem, while kind 5 calls DiningItem with the TextResource from the
                // modifier slot in third position.
                ExploreComposables.CabanaItem((Modifier) this.modifier, poiWithWaitTime, distanceUnit, this.enabled, onClick2, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 5:
                PoiWithWaitTime poiWithWaitTime2 = (PoiWithWaitTime) this.primary;
                Intrinsics.checkNotNullParameter(poiWithWaitTime2, "$poiWithWaitTime");
                DistanceUnit distanceUnit2 = (DistanceUnit) this.secondary;
                Intrinsics.checkNotNullParameter(distanceUnit2, "$distanceUnit");
                Function1 onClick3 = (Function1) this.tertiary;
                Intrinsics.checkNotNullParameter(onClick3, "$onClick");
                ExploreComposables.DiningItem(poiWithWaitTime2, this.enabled, (TextResource) this.modifier, distanceUnit2, onClick3, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            case 6:
                CategoryFilter categoryFilter = (CategoryFilter) this.modifier;
                Intrinsics.checkNotNullParameter(categoryFilter, "$type");
                Function0 onShare = (Function0) this.primary;
                Intrinsics.checkNotNullParameter(onShare, "$onShare");
                Function0 onRemove = (Function0) this.secondary;
                Intrinsics.checkNotNullParameter(onRemove, "$onRemove");
                Function0 onManage = (Function0) this.tertiary;
                Intrinsics.checkNotNullParameter(onManage, "$onManage");
                // The filter and all three callbacks must be non-null. The first null one throws
                // before CoroutineLauncher.launch is called.
                CoroutineLauncher.launch(categoryFilter, this.enabled, onShare, onRemove, onManage, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
            default:
                Perks perk = (Perks) this.secondary;
                Intrinsics.checkNotNullParameter(perk, "$perk");
                String zoneId = (String) this.tertiary;
                Intrinsics.checkNotNullParameter(zoneId, "$zoneId");
                Function0 onClick4 = (Function0) this.primary;
                // This branch also runs for any kind outside 0 to 6. onClick is forwarded without
                // a null check.
                CoroutineUtils2.PerkItem((Modifier) this.modifier, perk, this.enabled, zoneId, onClick4, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), this.defaultFlags);
                return unit;
        }
    }
}

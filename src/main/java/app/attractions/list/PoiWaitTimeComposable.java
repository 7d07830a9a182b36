/*
 * Re-invokes ExploreComposables.EntertainmentItem with the PoiWithWaitTime, enabled flag, distance
 * unit and click handler it captured. It acts as a two-argument function of composer and an int
 * and returns Unit.
 */
package app.attractions.list;

import app.coroutine.DistanceUnit;
import app.commerce2.ExploreComposables;
import app.poi2.PoiWithWaitTime;

public final class PoiWaitTimeComposable implements kotlin.jvm.functions.Function2 {
    public final PoiWithWaitTime $poiWithWaitTime;
    public final boolean $isEnabled;
    public final DistanceUnit $distanceUnit;
    public final kotlin.jvm.functions.Function1 $onClick;
    /**
     * Flags from the first call; each re-run passes these, with the lowest bit set, through
     * updateChangedFlags instead of using invoke's int.
     */
    public final int $$changed;

    public PoiWaitTimeComposable(PoiWithWaitTime poiWithWaitTime, boolean z2, DistanceUnit distanceUnit, kotlin.jvm.functions.Function1 clickHandler, int i2) {
        this.$poiWithWaitTime = poiWithWaitTime;
        this.$isEnabled = z2;
        this.$distanceUnit = distanceUnit;
        this.$onClick = clickHandler;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean isEnabled = this.$isEnabled;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) p1;
        ((Integer) p2).intValue();
        PoiWithWaitTime poiWithWaitTime = this.$poiWithWaitTime;
        // Each captured reference is null-checked at call time, naming the field; isEnabled is a
        // primitive and needs no check.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poiWithWaitTime, "$poiWithWaitTime");
        DistanceUnit distanceUnit = this.$distanceUnit;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(distanceUnit, "$distanceUnit");
        kotlin.jvm.functions.Function1 onClick = this.$onClick;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onClick, "$onClick");
        ExploreComposables.EntertainmentItem(poiWithWaitTime, isEnabled, distanceUnit, onClick, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}

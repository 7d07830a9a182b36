package app.attractions.list;

import app.coroutine.DistanceUnit;
import app.commerce2.ExploreComposables;
import app.poi2.PoiWithWaitTime;

/**
 * Restartable composable body for one entertainment item with a wait time, replaying the captured
 * arguments on each recomposition.
 */
public final class PoiWaitTimeComposable implements v60.n_2 {
    public final PoiWithWaitTime $poiWithWaitTime;
    public final boolean $isEnabled;
    public final DistanceUnit $distanceUnit;
    public final v60.k_2 $onClick;
    public final int $$changed;

    public PoiWaitTimeComposable(PoiWithWaitTime poiWithWaitTime, boolean z2, DistanceUnit distanceUnit, v60.k_2 clickHandler, int i2) {
        this.$poiWithWaitTime = poiWithWaitTime;
        this.$isEnabled = z2;
        this.$distanceUnit = distanceUnit;
        this.$onClick = clickHandler;
        this.$$changed = i2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        boolean isEnabled = this.$isEnabled;
        v1.n_2 composer = (v1.n_2) p1;
        ((Integer) p2).intValue();
        PoiWithWaitTime poiWithWaitTime = this.$poiWithWaitTime;
        // Each captured reference is null-checked before rendering; only the boolean flag is
        // passed without a check.
        iq.d0_2.m(poiWithWaitTime, "$poiWithWaitTime");
        DistanceUnit distanceUnit = this.$distanceUnit;
        iq.d0_2.m(distanceUnit, "$distanceUnit");
        v60.k_2 onClick = this.$onClick;
        iq.d0_2.m(onClick, "$onClick");
        // Bit 0 is set on the captured flags so the restarted call receives updated change flags.
        ExploreComposables.EntertainmentItem(poiWithWaitTime, isEnabled, distanceUnit, onClick, composer, v1.s_2.r(this.$$changed | 1));
        return i60.b0_2.a;
    }
}

/*
 * Packages the arguments of a POI list or single POI item composable so the call can be replayed:
 * the constructor used fixes LAMBDA_TYPE, and invoke passes the stored values back to
 * PoiScreens.PoiList or PoiScreens.PoiItem with the supplied Composer.
 */
package search;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.poi2.PoiWithWaitTime;
import screens.PoiScreens;
import app.coroutine.DistanceUnit;

public final class PoiListLambda implements Function2 {
    public final int LAMBDA_TYPE;
    /**
     * Holds a List when LAMBDA_TYPE is 0 and a PoiWithWaitTime when it is 1; invoke casts it
     * accordingly.
     */
    public final Object datum;
    public final boolean flag1;
    public final boolean flag2;
    public final DistanceUnit distanceUnit;
    public final Function1 onClick;
    public final int changed;

    public PoiListLambda(List pois, boolean flag1, boolean flag2, DistanceUnit distanceUnit,
                         Function1 onClick, int changed) {
        this.LAMBDA_TYPE = 0;
        this.datum = pois;
        this.flag1 = flag1;
        this.flag2 = flag2;
        this.distanceUnit = distanceUnit;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Takes distanceUnit before flag2, mirroring PoiItem's parameter order, while the list
     * constructor takes both flags first.
     */
    public PoiListLambda(PoiWithWaitTime poi, boolean flag1, DistanceUnit distanceUnit,
                         boolean flag2, Function1 onClick, int changed) {
        this.LAMBDA_TYPE = 1;
        this.datum = poi;
        this.flag1 = flag1;
        this.distanceUnit = distanceUnit;
        this.flag2 = flag2;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object capturedValues) {
        boolean f1 = this.flag1;
        boolean f2 = this.flag2;
        int changed = this.changed;
        Object datum = this.datum;
        // Setting the low bit of the changed mask marks the replay as forced in Compose's flag
        // convention before updateChangedFlags adjusts the remaining bits.
        int vcc = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        switch (this.LAMBDA_TYPE) {
            case 0: {
                PoiScreens.PoiList((List) datum, f1, f2, this.distanceUnit,
                        this.onClick, (Composer) composer, vcc);
                return Unit.INSTANCE;
            }
            // Any LAMBDA_TYPE other than 0 renders a single item; the second argument of invoke is
            // ignored in both branches.
            default: {
                Function1 onClick = this.onClick;
                DistanceUnit distanceUnit = this.distanceUnit;
                PoiScreens.PoiItem((PoiWithWaitTime) datum, f1, distanceUnit, f2,
                        onClick, (Composer) composer, vcc);
                return Unit.INSTANCE;
            }
        }
    }
}

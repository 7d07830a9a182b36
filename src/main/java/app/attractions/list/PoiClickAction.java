/*
 * Zero-argument click callback that hands its captured Poi to the captured onClick function and
 * returns Unit. The kind picks among five switch arms, 0 to 3 and default, but every arm runs the
 * same checks and the same call. Instances that differ only in kind therefore behave alike.
 */
package app.attractions.list;

import app.poi2.Poi;

public final class PoiClickAction implements kotlin.jvm.functions.Function0 {
    /**
     * Any int is accepted; values below 0 or above 3 take the default arm.
     */
    public final int kind;
    public final kotlin.jvm.functions.Function1 onClick;
    public final Poi poi;

    public PoiClickAction(kotlin.jvm.functions.Function1 onClick, Poi poi, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.poi = poi;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        Poi poi = this.poi;
        kotlin.jvm.functions.Function1 clickHandler = this.onClick;
        switch (kind) {
            case 0:
                // Checked at click time, not at construction, so a null handler or Poi shows up
                // only on the first click, as an exception naming $onClick or $poi.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "$poi");
                clickHandler.invoke(poi);
                return unit;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "$poi");
                clickHandler.invoke(poi);
                return unit;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "$poi");
                clickHandler.invoke(poi);
                return unit;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "$poi");
                clickHandler.invoke(poi);
                return unit;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "$poi");
                clickHandler.invoke(poi);
                return unit;
        }
    }
}

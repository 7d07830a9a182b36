package app.explore;

import app.poi2.Poi;

/**
 * Explore action: the selected POI's button for the details of that POI (sent by the POI
 * buttons' SubmitStateAction).
 */
public final class OnPoiDetailsClick extends ExploreAction {
    public final Poi poi;

    public OnPoiDetailsClick(Poi poi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
    }
}

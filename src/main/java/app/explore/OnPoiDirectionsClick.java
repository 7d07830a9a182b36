package app.explore;

import app.poi2.Poi;

/**
 * Explore action: the selected POI's button for the directions to that POI (sent by the POI
 * buttons' SubmitStateAction).
 */
public final class OnPoiDirectionsClick extends ExploreAction {
    public final Poi poi;

    public OnPoiDirectionsClick(Poi poi) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(poi, "poi");
        this.poi = poi;
    }
}

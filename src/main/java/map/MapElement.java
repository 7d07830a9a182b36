package map;

import app.poi2.PoiWithWaitTime;

import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate;

import java.util.List;

/**
 * One annotation of the explore map: the POIs that stand at one map coordinate (a single POI or a cluster).
 * The explore map's selection and cluster lambdas use it.
 */
public final class MapElement {
    public final List<PoiWithWaitTime> pois;
    public final GeographicCoordinate coordinate;

    public MapElement(List<PoiWithWaitTime> pois, GeographicCoordinate coordinate) {
        this.pois = pois;
        this.coordinate = coordinate;
    }

    /** The cluster's text: the names of its POIs, in order. */
    public static String summary(MapElement element) {
        StringBuilder text = new StringBuilder();
        for (PoiWithWaitTime poi : element.pois) {
            if (text.length() > 0) {
                text.append(", ");
            }
            text.append(poi.poi.name);
        }
        return text.toString();
    }
}

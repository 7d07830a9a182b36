package com.renvodex.android.te2.maps.sdk;

import com.renvodex.android.te2.maps.sdk.model.LatLon;
import com.renvodex.android.te2.maps.sdk.model.PositionMarker;
import com.renvodex.te2.core.model.Position;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Local Linear Transformation strategy converting between latlon and map positions.
 * <p>
 * Uses the 3 nearest position markers to compute a linear transform mapping latlon to
 * positions, and inverts it to map positions back to latlon.
 */
class LocalLinearTransformPositionStrategy {

    /**
     * Unmodifiable copy: later changes to the caller's list do not alter the triangles chosen. At
     * least 3 markers are required, or the nearest-marker lookup fails.
     */
    private final List<PositionMarker> markers;

    /**
     * Instantiate object with argument.
     *
     * @param markers Position markers. At least 3 are needed.
     */
    LocalLinearTransformPositionStrategy(List<PositionMarker> markers) {
        // Copy of the list in case caller decided to manipulate the original list.
        this.markers = Collections.unmodifiableList(new ArrayList<>(markers));
    }

    /**
     * Convert a latlon to a position on the clients map.
     *
     * @param latlon LatLon object to convert
     * @return Position on the map.
     */
    public Position convertLatLonToPosition(LatLon latlon) {
        // Find the three nearest markers to the given latitude, longitude.
        PositionMarker[] nearestMarkers = this.findNearestMarkersWithDistance(latlon);

        // Using the result of the nearest 3 markers, find the corresponding position
        // of the given latitude, longitude.
        return this.findPositionUsingMarkers(latlon, nearestMarkers[0], nearestMarkers[1], nearestMarkers[2]);
    }

    /**
     * Find the LatLon to Position transform passing exactly through 3 anchor markers:
     * <p>
     * x = A*lat + B*lng + E
     * y = C*lat + D*lng + F
     *
     * @return Linear Transform matching Lat,Lng to X/Y Map positions, or
     * {@link LinearParameter#DEFAULT} if the markers don't give a solvable system.
     */
    private LinearParameter getParameterUsingMarkers(PositionMarker part1, PositionMarker part2, PositionMarker part3) {
        double lat1 = part1.getLatLon().getLat(), lat2 = part2.getLatLon().getLat(), lat3 = part3.getLatLon().getLat();
        double long1 = part1.getLatLon().getLon(), long2 = part2.getLatLon().getLon(), long3 = part3.getLatLon().getLon();
        double xSol1 = part1.getPosition().getX(), xSol2 = part2.getPosition().getX(), xSol3 = part3.getPosition().getX();
        double ySol1 = part1.getPosition().getY(), ySol2 = part2.getPosition().getY(), ySol3 = part3.getPosition().getY();

        // This is twice the signed area of the three markers in lat/lon space. It is zero when
        // they are collinear, and then the 3x3 system has no unique solution.
        double lDenom = lat1 * (long2 - long3) + lat2 * (long3 - long1) + lat3 * (long1 - long2);
        double longDiff = long2 - long1;

        // DEFAULT maps every input to (0, 0). Because its B and det are zero, the inverse path
        // falls back to the first marker's coordinates.
        if (lDenom == 0 || longDiff == 0) {
            // error condition just return something
            return LinearParameter.DEFAULT;
        }

        double latDiff = lat1 - lat2;

        double xDiff = xSol2 - xSol1;
        // Cramer's rule for A over the three (lat, lon, x) equations. B then follows from
        // subtracting equation 1 from equation 2: x2 - x1 = A(lat2 - lat1) + B(lon2 - lon1).
        double a = ((xSol3 - xSol2) * long1 + (xSol1 - xSol3) * long2 + long3 * xDiff) / lDenom;
        double b = (xDiff + a * latDiff) / longDiff;

        double yDiff = ySol2 - ySol1;
        double c = ((ySol3 - ySol2) * long1 + (ySol1 - ySol3) * long2 + long3 * yDiff) / lDenom;
        double d = (yDiff + latDiff * c) / longDiff;

        // E and F make the plane pass exactly through marker 1. Markers 2 and 3 are matched
        // through A to D.
        return new LinearParameter(a, b, c, d, xSol1 - a * lat1 - b * long1, ySol1 - c * lat1 - d * long1);
    }

    /**
     * Accepts latlon object and apply the linear matrix calculation to the
     * params. The parameters must be one of the found linear transformation
     * param based on the known 3 (triplets) of latlon positionmarkers.
     *
     * @param latlon         LatLon to compute position.
     *
     * @return Position object that's the best approximation of the given latlon.
     */
    private Position findPositionUsingMarkers(LatLon latlon, PositionMarker lr1, PositionMarker lr2, PositionMarker lr3) {
        LinearParameter params = this.getParameterUsingMarkers(lr1, lr2, lr3);
        double x = (params.A * latlon.getLat()) + (params.B * latlon.getLon()) + params.E;
        double y = (params.C * latlon.getLat()) + (params.D * latlon.getLon()) + params.F;
        return new Position(x, y);
    }

    /**
     * Find the best 3 positionMarkers to the client based on client's
     * latlon coordinate using Linear Distance
     *
     * @param latlon LatLon object to examine.
     * @return Array of 3 PositionMarker that's accurate enough to the latlon
     */
    PositionMarker[] findNearestMarkers(LatLon latlon) {
        PositionMarker[] results = findNearestMarkersWithDistance(latlon);
        PositionMarker[] positionMarkers = new PositionMarker[results.length];
        for (int i = 0; i < results.length; i ++) {
            positionMarkers[i] = results[i];
        }
        return positionMarkers;
    }

    /**
     * Convert given position to its corresponding latlon
     *
     * @param position Position object to convert
     * @return LatLon object that's close in value to the positional param.
     */
    LatLon convertPositionToLatLon(Position position) {
        // Find the three nearest markers to the given position.
        PositionMarker[] nearestMarkers = findNearestMarkersWithPosition(position);

        // Using the result of the nearest 3 markers, find the corresponding latitude, longitude
        // of the given position.
        return findLatLonUsingMarkers(position, nearestMarkers[0], nearestMarkers[1], nearestMarkers[2]);
    }

    /**
     * Finds the best 3 positionmarkers to the data point using array to hold
     * the p1, p2,p3 and distance values.
     *
     * @param location Location to compute best triangle.
     * @return  Array of 3 PositionMarker
     */
    private PositionMarker[] findNearestMarkersWithDistance(LatLon location) {
        // Latitude in radians. Its cosine shrinks longitude differences so that degrees east-west
        // compare with degrees north-south; at 60° a longitude difference counts half.
        double cosd = (2d * Math.PI * location.getLat()) / 360.0;
        double[] dist = new double[markers.size()];

        for (int i = 0; i < markers.size(); i ++) {
            double dlat = location.getLat() - markers.get(i).getLatLon().getLat();
            double dlng = (location.getLon() - markers.get(i).getLatLon().getLon()) * Math.cos(cosd);
            // The squared distance is enough for ranking, so the square root is skipped.
            dist[i] = Math.pow(dlat, 2) + Math.pow(dlng, 2);
        }

        // Four slots let the insertion shift move the third entry into a spare fourth slot without
        // going out of bounds. Slot 3 is never read.
        Integer[] idxpk = new Integer[4];
        double[] distpk = new double[4];
        
        for (int i = 0; i < 3; i ++) {
           // Sentinel larger than any real squared degree distance, so the first three markers
           // always fill the slots in ascending order.
           distpk[i] = Integer.MAX_VALUE;
        }

        for (int i = 0; i < markers.size(); i ++) {
            for (int j = 0; j < 3; j ++) {
                // Insertion into a sorted top-3 list. The strict > keeps the earlier marker when
                // distances tie.
                if (distpk[j] > dist[i]) {
                    for (int k = 3; k > j; k --) {
                        idxpk[k] = idxpk[k - 1];
                        distpk[k] = distpk[k - 1];
                    }
                    idxpk[j] = i;
                    distpk[j] = dist[i];
                    break;
                }
            }
        }
        
        PositionMarker[] result = new PositionMarker[3];
        for (int i = 0; i < 3; i ++) {
            // Fewer than 3 markers leave an index null, and unboxing it throws
            // NullPointerException.
            result[i] = markers.get(idxpk[i]);
        }
        
        return result;
    }
    
    /**
     * Get LatLon using the given positional vars
     *
     * @param origin Positional location
     * @return LatLon object close to the positional params.
     */
    private LatLon findLatLonUsingMarkers(Position origin,
                                          PositionMarker m1,
                                          PositionMarker m2,
                                          PositionMarker m3) {

        // Compute the transform of the 3 markers and invert it
        LinearParameter ltPars = getParameterUsingMarkers(m1, m2, m3);
        double a = ltPars.A;
        double b = ltPars.B;
        double c = ltPars.C;
        double d = ltPars.D;
        double e = ltPars.E;
        double f = ltPars.F;
        double locY = origin.getY();
        double locX = origin.getX();

        // Determinant of the 2x2 matrix [[A,B],[C,D]]. When it is zero, the transform cannot be
        // inverted.
        double det = a*d-c*b;

        // lat = ((locX - e)*d + f*b - locY*b) / det
        double lat;
        if (det != 0) {
            // Cramer's rule on x - E = A*lat + B*lon and y - F = C*lat + D*lon.
            lat = ((locX - e) * d + f * b - locY * b) / det;
        } else {
            lat = m1.getLatLon().getLat();    // error return something
        }

        // lng = (locX - e - a*lat) / b
        double lng;
        if (b != 0) {
            // Back-substitution through the x equation requires B to be non-zero, even when det is
            // not zero.
            lng = (locX - e - a * lat) / b;
        } else {
            lng = m1.getLatLon().getLon();    // error return something
        }

        return new LatLon(lat, lng);
    }

    /**
     * Find the three nearest positionMarkers for given Position.
     *
     * @param position Position object to compute nearest markers.
     * @return Array of 3 PositionMarker sorted to have the closes one as index 0.
     */
    private PositionMarker[] findNearestMarkersWithPosition(Position position) {
        // Applies the same cosine weighting as the lat/lon search, but to the map x fraction
        // treated as degrees. For x in [0, 1] the factor stays close to 1.
        double cosd = (2d * Math.PI * position.getX()) / 360.0;
        double[] dist = new double[markers.size()];

        for (int i = 0; i < markers.size(); i ++) {
            double dlat = position.getX() - markers.get(i).getPosition().getX();
            double dlng = (position.getY() - markers.get(i).getPosition().getY()) * Math.cos(cosd);
            dist[i] = Math.pow(dlat, 2) + Math.pow(dlng, 2);
        }

        Integer[] idxpk = new Integer[4];
        double[] distpk = new double[4];

        for (int i = 0; i < 3; i ++) {
            distpk[i] = Integer.MAX_VALUE;
        }

        for (int i = 0; i < markers.size(); i ++) {
            for (int j = 0; j < 3; j ++) {
                if (distpk[j] > dist[i]) {
                    for (int k = 3; k > j; k --) {
                        idxpk[k] = idxpk[k - 1];
                        distpk[k] = distpk[k - 1];
                    }
                    idxpk[j] = i;
                    distpk[j] = dist[i];
                    break;
                }
            }
        }

        PositionMarker[] result = new PositionMarker[3];
        for (int i = 0; i < 3; i ++) {
            result[i] = markers.get(idxpk[i]);
        }

        return result;
    }

    /**
     * Represents a parameter set for a linear equation system.
     *
     * x = A * latitude + B * longitude + E
     * y = C * latitude + D * longitude + F
     */
    private static class LinearParameter {

        final static LinearParameter DEFAULT = new LinearParameter(0, 0, 0, 0, 0, 0);

        final double A;
        final double B;
        final double C;
        final double D;
        final double E;
        final double F;

        LinearParameter(double A, double B, double C, double D, double E, double F) {
            this.A = A;
            this.B = B;
            this.C = C;
            this.D = D;
            this.E = E;
            this.F = F;
        }
    }
}

package com.renvodex.android.te2.maps.sdk;

import com.renvodex.android.te2.maps.sdk.exception.CannotReachDestinationException;
import com.renvodex.android.te2.maps.sdk.model.LatLon;
import com.renvodex.android.te2.maps.sdk.model.MapGrid;
import com.renvodex.android.te2.maps.sdk.model.PositionMarker;
import com.renvodex.te2.core.model.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages and provide functionality for the map.
 *
 */
class MapManager {

    final static int DEFAULT_STEPS_PER_MINUTE = 7;

    private final int stepsPerMinute;

    private final PathFinderAStar pathFinder;
    private final GraphicalMap map;

    MapManager(int[][] mapGrid, List<PositionMarker> markers, int stepsPerMinute){
        this.pathFinder = new PathFinderAStar(mapGrid);
        LocalLinearTransformPositionStrategy strategy = new LocalLinearTransformPositionStrategy(markers);
        this.map = new GraphicalMap(mapGrid, strategy);
        // Zero falls back to 7 steps per minute and avoids division by zero later. Negative values
        // pass through unchanged.
        this.stepsPerMinute = stepsPerMinute == 0? DEFAULT_STEPS_PER_MINUTE: stepsPerMinute;
    }

    /**
     * Get the position of on the map that represents the given set of GPS coordinate
     * (latitude, longitude).
     * @param latitude Clients latitude
     * @param longitude Clients longitude
     * @return Position vector of the client. This vector is proportional to the width and height of the map.
     */
    public synchronized Position getMapPosition(double latitude, double longitude){
        LatLon latLon = new LatLon(latitude, longitude);
        return this.map.convertLatLonToPosition(latLon);
    }

    /**
     * Get the list of position vectors that make the path from source to destination.
     * If there's any obstacles between the source to destination, then there should also some
     * positional vectors that helps navigate through it.
     *
     * @param source Starting position
     * @param destination Ending position
     * @return List of position as step that's required to reach destination.
     * @throws CannotReachDestinationException Thrown when we can't reach the destination from the source.
     */
    public synchronized List<Position> getWalkingPath(Position source, Position destination)
            throws CannotReachDestinationException {
        List<Position> positionVectors = new ArrayList<>();
        // Both ends are floored to grid cells first, so the path runs between cell centres, not
        // between the exact positions.
        MapGrid[] mapGridVectors = this.pathFinder.findPath(
                this.map.convertPositionToMapGrid(source),
                this.map.convertPositionToMapGrid(destination)
        );

        for (MapGrid mapGrid: mapGridVectors) {
            positionVectors.add(this.map.convertMapGridToPosition(mapGrid));
        }

        return positionVectors;
    }

    /**
     * Get walking time from a given source position to destination.
     *
     * @param source Starting position
     * @param destination Ending position
     * @return Walking time in minute
     * @throws CannotReachDestinationException Thrown when we can't reach the destination from the source.
     */
    public synchronized long getWalkingTime(Position source, Position destination)
            throws CannotReachDestinationException {
        List<Position> source_destination = this.getWalkingPath(source, destination);
        if(source_destination.size() > 0) {
            // One path cell is counted as one step: 10 cells at 7 per minute gives round(1.43) = 1
            // minute.
            return Math.round((double) source_destination.size() / this.stepsPerMinute);
        }else{
            return 0;
        }
    }
}

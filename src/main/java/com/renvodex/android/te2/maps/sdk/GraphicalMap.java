package com.renvodex.android.te2.maps.sdk;

import com.renvodex.android.te2.maps.sdk.model.LatLon;
import com.renvodex.android.te2.maps.sdk.model.MapGrid;
import com.renvodex.te2.core.model.Position;

/**
 * TE2 map representation with 2 spaces: (e.g. latitude and longitude, 2D grid)
 *
 */
class GraphicalMap {
    /**
     * Indexed as [row][column], so the length is the height and the length of row 0 is the width;
     * it needs at least one row.
     */
    private final int[][] mapGrid;
    private final LocalLinearTransformPositionStrategy conversionStrategy;

    public GraphicalMap(
            int[][] mapGrid,
            LocalLinearTransformPositionStrategy conversionStrategy) {
        this.mapGrid = mapGrid;
        this.conversionStrategy = conversionStrategy;
    }

    /**
     * Convert a LatLon to its corresponding position on the map.
     *
     * @param latlon Latitude, Longitude representation of a location.
     * @return Position object. Position values are proportional to the width and height of the map.
     * For example, if the x coordinate is 0.5, then the position is exactly in the middle
     * of the map horizontally. Same goes to y coordinate.
     */
    public Position convertLatLonToPosition(LatLon latlon) {
        return this.conversionStrategy.convertLatLonToPosition(latlon);
    }

    /**
     * Convert a position on the map grid to a position on the map. Remember that
     * the position meant to be a real value ranging from 0 to 1, the given
     * mapGrid on the other way, is a discrete value ranging from 0 to n, where
     * n is the width (for x) and height (for y) of the map. So, in order
     * to convert a mapGrid (with integer value) to a position (with real value)
     * we need to convert the value to some value between two mapGrid cells.
     *
     * For example, given a map with the width w, a mapGrid (1, 0) would be
     * converted to a position of:
     * x = 1 / w + 1 / (2w)
     * y = 0 / h + 1 / (2h)
     *
     * Another example, given a map of width = 3 and height = 3, the map position
     * of a mapGrid (0, 0) would be (0.5/3, 0.5/3) or (0.166, 0.166).
     *
     * @param mapGrid Discrete location on a map grid
     * @return Position on map between 0 to 1
     */
    public Position convertMapGridToPosition(MapGrid mapGrid) {
        // Find the unit width and height of each object in map
        double unitWidth = 1d / this.mapGrid[0].length;
        // A grid of 3 rows gives unitHeight 1/3, so row 1 centres at y = 1/3 + 1/6 = 0.5.
        double unitHeight = 1d / this.mapGrid.length;

        // Offset the object to the represent the actual position
        double x = mapGrid.getX() * unitWidth + 0.5d * unitWidth;
        double y = mapGrid.getY() * unitHeight + 0.5d * unitHeight;

        return new Position(x, y);
    }

    /**
     * Convert any position to a location on the grid map.
     * If the position is not at the very exact location on the grid map, it will be floored to
     * the nearest location.
     *
     * @param position Position object to convert
     * @return MapGrid object. X and Y coordinates corresponding to its location on the mapGrid.
     */
    public MapGrid convertPositionToMapGrid(Position position) {
        int height = this.mapGrid.length;
        int width = this.mapGrid[0].length;

        // With width 3, x = 0.5 gives floor(1.5) = 1. Values of 1.0 or more, or below 0, give
        // cells off the grid, which the path finder rejects.
        int x = (int) Math.floor(position.getX() * width);
        int y = (int) Math.floor(position.getY() * height);

        return new MapGrid(x, y);
    }
}

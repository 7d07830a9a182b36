package com.renvodex.android.te2.maps.sdk;

import com.renvodex.android.te2.maps.sdk.exception.CannotReachDestinationException;
import com.renvodex.android.te2.maps.sdk.model.MapGrid;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.TreeSet;

/**
 * A* Path finding using grid map.
 */
class PathFinderAStar {
    private static final int IMPASSABLE = 0;

    private final int _xMax;                    // max horizontal units
    private final int _yMax;                    // max vertical units
    private GridValue[][] _gridValue;
    private final int[][] terrain;

    PathFinderAStar(int[][] terrain) {
        super();
        this.terrain = terrain;
        this._yMax = terrain.length;
        this._xMax = terrain[0].length;
    }

    /**
     * Finds a path using A* algorithm
     *
     * @param startLoc Starting location
     * @param destLoc Destination
     * @return List of coordinates of x, y from startLoc to destLoc. This list is ordered, the first item is
     * the first step after the starting location and the last item is the destination.
     * @throws CannotReachDestinationException Thrown when the path finding failed to find a way to the destination.
     */
    MapGrid[] findPath(MapGrid startLoc, MapGrid destLoc) throws CannotReachDestinationException {

        // check destination is within x, y boundaries
        if (destLoc.getX() < 0 || destLoc.getX() >= _xMax ||
                destLoc.getY() < 0 || destLoc.getY() >= _yMax) {
            // The destination is checked before any grid state is allocated.
            throw new CannotReachDestinationException("Destination outside map boundary.");
        }

        OpenSet openSet = new OpenSet();
        this.initGridValues();

        // copy of the start location
        MapGrid location = new MapGrid(startLoc.getX(), startLoc.getY());

        // check start location is within x, y boundaries
        if (location.getX() < 0 || location.getX() >= _xMax ||
                location.getY() < 0 || location.getY() >= _yMax) {
            throw new CannotReachDestinationException("Destination outside map boundary.");
        }

        // start Loc: h =0, f=0 gValue = 0
        _gridValue[location.getY()][location.getX()].fVal =0;
        // The start cell has no parent, which stops the path backtrack there. The start is
        // therefore excluded from the result.
        _gridValue[location.getY()][location.getX()].gVal =0;
        _gridValue[location.getY()][location.getX()].hVal =0;

        // expand the location with the lowest F cost until the destination is reached
        while(!(location.getX() == destLoc.getX() && location.getY() == destLoc.getY())) {

            // close the location and remove it from the open set
            _gridValue[location.getY()][location.getX()].isOpen = false;
            // The start location was never added to the open set, so this removal is a no-op on
            // the first pass.
            openSet.removeLocation(location); // remove from open

            // test the 8 neighbours and compute movement cost G. H can be known for every square throughout testing openings
            for (int dx = -1; dx < 2; dx++) {
                for (int dy = -1; dy < 2; dy++) {
                    int x = location.getX() + dx;
                    int y = location.getY() + dy;

                    // do not test outside the map
                    if (x < 0 || y < 0 || x >= _xMax || y >= _yMax) {
                        continue;
                    }
                    int terrainValue = terrain[y][x];

                    // skip impassable cells
                    if (terrainValue == IMPASSABLE) {
                        continue;
                    }

                    // skip closed cells, including the current location
                    if (!_gridValue[y][x].isOpen) {
                        continue;
                    }

                    MapGrid entity = new MapGrid(x, y);
                    // Adds the current cell's gVal, so costs add up along the path. Diagonal
                    // moves cost 14 per terrain unit and
                    // straight moves cost 10, about 10√2 against 10.
                    int gVal = this.computeGVal(dx, dy, terrainValue) + _gridValue[location.getY()][location.getX()].gVal;
                    _gridValue[y][x].setPathIfBetter(location, gVal);
                    // The heuristic is in cell units while G is in tenths, so H carries little
                    // weight against G.
                    _gridValue[y][x].setHVal(entity, destLoc);
                    _gridValue[y][x].setFVal();

                    if (_gridValue[y][x].isOpen) {
                        openSet.addIfNotFound(entity, _gridValue[y][x].fVal);
                    }
                }
            }

            // find the lowest F cost from open array to choose the next location
            MapGrid nextLoc = openSet.getLocationWithLowestFValue();
            if (nextLoc == null) {
                throw new CannotReachDestinationException("No valid path to destination.");
            }

            // Copies the fValue only. The insertion index stays at its default in the copy.
            location = new MapGrid(nextLoc.getX(), nextLoc.getY(), nextLoc.getfValue());
        }

        Stack<MapGrid> path = new Stack<>();

        // Walks parents back to the start. It pushes the destination first, so the pops return the
        // cells in start-to-destination order.
        while(_gridValue[location.getY()][location.getX()].parent != null) {
            path.push(location);
            location = _gridValue[location.getY()][location.getX()].parent;
        }

        MapGrid[] locations = new MapGrid[path.size()];
        for (int i = 0; i < locations.length; i ++) {
            locations[i] = path.pop();
        }

        return locations;
    }

    private void initGridValues() {
        _gridValue = new GridValue[_yMax][_xMax];

        for (int y = 0; y < _yMax ; y++) {
            for (int x = 0; x < _xMax ; x++) {
                _gridValue[y][x] = new GridValue();
            }
        }
    }

    /**
     * If vertical +-1, horizontal +-1 then diag cost = 14 * terrainValue.
     *
     * @param i x-diff
     * @param j y-diff
     * @param terrainValue Cost of the grid
     * @return 10 * terrainValue if movement is horizontal or vertical and
     * 14 * terrainValue if movement is diagonal
     */
    private int computeGVal(int i, int j, int terrainValue) {
        if (i != 0 && j != 0) {
            // Terrain values act as per-cell cost multipliers, and 0 marks a wall.
            return terrainValue * 14;
        }

        return terrainValue * 10;
    }

    /**
     * Path finding state of a grid cell.
     */
    private static class GridValue {
        boolean isOpen;         // open or close
        MapGrid parent;         // parent entity
        int fVal;           // The total cost estimate: gVal + hVal.
        int gVal;           // The movement cost +/- based on terrain.
        int hVal;           // The distance cost estimate to move from x to y.

        GridValue() {
            this.isOpen = true;
            this.parent = null;
            this.fVal = 0;
            this.gVal = 0;
            // -1 marks H as not computed yet. setHVal then runs only once per cell, which is valid
            // because the destination does not change during one search.
            this.hVal = -1;
        }

        /**
         * Sets best path if new direction is better i.e. its g cost is lower.
         *
         * @param parent Sets parent Loc
         * @param gVal Sets g cost
         */
        void setPathIfBetter(MapGrid parent, int gVal) {
            if (this.parent == null || gVal < this.gVal) {
                this.gVal = gVal;
                this.parent = parent;
            }
        }

        /**
         * Calculates and sets h cost, once.
         *
         * @param point Location to estimate from.
         * @param loc Destination.
         */
        void setHVal(MapGrid point, MapGrid loc) {
            if (this.hVal < 0) {
                double edist;   // distance estimate
                double xDist = Math.abs(point.getX() - loc.getX());
                double yDist = Math.abs(point.getY() - loc.getY());
                double multiplier1 = 1.0;
                // Octile distance: dx + dy - (2 - √2)·min(dx, dy). For dx = 3 and dy = 1 it gives
                // 4 - 0.586 = 3.41, truncated to 3.
                double multiplier2 = Math.sqrt(2.0) - 2.0;
                edist = multiplier1 * (xDist + yDist) + multiplier2 * (Math.min(xDist, yDist));
                this.hVal = (int) edist;
            }
        }

        /**
         * Sets f cost.
         */
        void setFVal() {
            this.fVal = this.gVal + this.hVal;
        }

    }

    /**
     * Open locations ordered by F cost, then by insertion order.
     */
    private static final class OpenSet {

        int mapIndex;
        private final Map<String, MapGrid> locationsMap = new HashMap<>();
        private TreeSet<MapGrid> locations = new TreeSet<>(new Comparator<MapGrid>() {
            @Override
            public int compare(MapGrid resultLHS, MapGrid resultRHS) {
                if (resultLHS.getfValue() < resultRHS.getfValue()) {
                    return -1;
                }
                if (resultLHS.getfValue() > resultRHS.getfValue()) {
                    return 1;
                }
                // Ties on F are broken by insertion order, so the earlier entry comes first.
                // Distinct entries never compare as 0, so none of them is dropped from the
                // TreeSet.
                if (resultLHS.getInsertionIndex() < resultRHS.getInsertionIndex()) {
                    return -1;
                }
                if (resultLHS.getInsertionIndex() > resultRHS.getInsertionIndex()) {
                    return 1;
                }
                return 0;
            }
        });

        OpenSet() {

        }

        /**
         * Adds location to the open set. If a location with the same key is
         * already there, only its fValue is updated.
         *
         * @param location Location to add.
         * @param fValue Cost of the grid.
         */
        void addIfNotFound(MapGrid location, float fValue) {
            MapGrid found = locationsMap.get(location.getKey());

            if (found != null) {
                // Re-inserted so the TreeSet ordering follows the changed fValue.
                locations.remove(found);
                found.setfValue(fValue);
                locations.add(found);
            } else {
                location.setInsertionIndex(mapIndex++);
                location.setfValue(fValue);
                locationsMap.put(location.getKey(), location);
                locations.add(location);
            }
        }

        MapGrid getLocationWithLowestFValue() {
            return (locations == null || locations.size() == 0)? null : locations.first();
        }

        void removeLocation(MapGrid location) {
            MapGrid found = locationsMap.get(location.getKey());
            if (found != null) {
                locations.remove(found);
                locationsMap.remove(found.getKey());
            }
        }

    }
}

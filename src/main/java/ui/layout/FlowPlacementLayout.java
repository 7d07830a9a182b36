/*
 * Placement step paired with FlowMeasurePolicy. It walks the measured children in order and puts
 * child i in lane i % lanes, below the children already placed in that lane. Each lane keeps a
 * running offset that starts at 0 and grows by each placed child's b value, matching the sums the
 * measure pass used for the layout height. The horizontal offset is spacing times the lane index,
 * and FlowMeasurePolicy passes the lane width as spacing.
 */
package ui.layout;

import d3.f1_2;
import d3.g1_2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.poidetails.ya_2;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

public final class FlowPlacementLayout implements Function1 {
    public final int lanes;
    public final List placeables;
    /**
     * Horizontal step between lanes; lane c is offset by spacing * c.
     */
    public final int spacing;

    public final Object invoke(Object scopeArg) {
        f1_2 placementScope = (f1_2) scopeArg;
        List list = this.placeables;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "$placeables");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(placementScope, "$this$layout");
        int laneCount = this.lanes;
        Integer[] columnHeights = new Integer[laneCount];
        for (int column = 0; column < laneCount; column++) {
            columnHeights[column] = 0;
        }
        // Each child goes into the next column, below the children already placed there.
        int index = 0;
        for (Object item : list) {
            int nextIndex = index + 1;
            if (index >= 0) {
                g1_2 placeable = (g1_2) item;
                int column = index % laneCount;
                // With spacing 100 and 3 lanes, index 3 goes to lane 0 at offsets 0 and child 0's
                // b value, and index 4 goes to lane 1 at offsets 100 and child 1's b value.
                f1_2.f(placementScope, placeable, this.spacing * column, columnHeights[column]);
                columnHeights[column] = columnHeights[column] + placeable.b;
                index = nextIndex;
            } else {
                ya_2.B();
                throw null;
            }
        }
        return kotlin.Unit.INSTANCE;
    }

    public FlowPlacementLayout(int lanes, int spacing, ArrayList placeables) {
        this.lanes = lanes;
        this.placeables = placeables;
        this.spacing = spacing;
    }
}

/*
 * Measure policy that spreads children across a fixed number of equal-width lanes. Each child is
 * measured with constraints derived from the lane width and assigned round-robin by index, so
 * child i goes to lane i % lanes. The layout's height is the largest lane sum, capped at
 * maxHeight, and its width is the same constraint value read as maxWidth. Placement is handed to
 * FlowPlacementLayout with the lane count, the lane width and the measured children, so both
 * classes must use the same round-robin rule.
 */
package ui.layout;

import d3.g1_2;
import d3.q0_2;
import d3.r0_2;
import d3.s0_2;
import d3.t0_2;

import kotlin.jvm.internal.Intrinsics;

import j60.r_2;
import j60.x_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.poidetails.ya_2;

public final class FlowMeasurePolicy implements r0_2 {
    /**
     * Number of lanes, which must be at least 1 because it is used as a divisor below.
     */
    public final int lanes;

    public FlowMeasurePolicy(int lanes) {
        this.lanes = lanes;
    }

    public final s0_2 e(t0_2 measureScope, List measurables, long constraints) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measureScope, "$this$Layout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(measurables, "measurables");
        int maxWidth = z3.a_2.h(constraints);
        int laneCount = this.lanes;
        // This is integer division, so with maxWidth 301 and 3 lanes each lane is 100 wide and the
        // remaining pixel is left empty. A lane count of 0 throws ArithmeticException here.
        int columnWidth = maxWidth / laneCount;
        // columnWidth is passed twice to z3.a_2.a, so every child is measured against constraints
        // derived from the lane width.
        long childConstraints = z3.a_2.a(constraints, columnWidth, columnWidth, 0, 0, 12);
        Iterable iterable = measurables;
        ArrayList arrayList = new ArrayList(r_2.R(10, iterable));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            arrayList.add(((q0_2) it.next()).a0(childConstraints));
        }
        // Every lane starts at 0, so an empty child list yields a height of 0 rather than the
        // fallback below.
        Integer[] columnHeights = new Integer[laneCount];
        for (int column = 0; column < laneCount; column++) {
            columnHeights[column] = 0;
        }
        Iterator it2 = arrayList.iterator();
        int index = 0;
        while (it2.hasNext()) {
            Object next = it2.next();
            int nextIndex = index + 1;
            if (index >= 0) {
                int column = index % laneCount;
                // Sums each child's b value per lane. With 3 lanes and values 40, 50, 60, 30, 20,
                // lane 0 totals 70, lane 1 totals 70 and lane 2 totals 60, so height becomes 70.
                columnHeights[column] = columnHeights[column] + ((g1_2) next).b;
                index = nextIndex;
            } else {
                ya_2.B();
                throw null;
            }
        }
        // Tallest column, or null when there are no columns.
        Comparable[] comparables = (Comparable[]) columnHeights;
        Comparable tallest = null;
        if (comparables.length != 0) {
            tallest = comparables[0];
            for (int k = 1; k < comparables.length; k++) {
                Comparable candidate = comparables[k];
                if (tallest.compareTo(candidate) < 0) {
                    tallest = candidate;
                }
            }
        }
        Integer num = (Integer) tallest;
        int height;
        if (num != null) {
            height = num.intValue();
        } else {
            // Reached only when there are no lanes at all; the value then comes from
            // z3.a_2.i(constraints).
            height = z3.a_2.i(constraints);
        }
        int maxHeight = z3.a_2.g(constraints);
        // The largest lane sum is clamped so the reported height never exceeds maxHeight.
        if (height > maxHeight) {
            height = maxHeight;
        }
        int layoutWidth = z3.a_2.h(constraints);
        // columnWidth is passed as the spacing, so lane c is placed starting at c * columnWidth.
        FlowPlacementLayout flowPlacementLayout = new FlowPlacementLayout(this.lanes, columnWidth, arrayList);
        return measureScope.n(layoutWidth, height, x_2.a, flowPlacementLayout);
    }
}

/*
 * A single Function1 carries three unrelated actions chosen by variant, plus five captured values
 * whose types depend on that variant. Variant 0 takes a boolean answer, clears a rationale flag
 * and, on true, opens a calendar event. Variant 1 works out track, active-range and tick positions
 * on the DrawScope it receives and passes them with their colors to DrawScope.q0 and H. Variant 2
 * receives a lazy list scope and passes it to x_2.a with a ComposableLambdaImpl wrapping a
 * ProductSubmitSection. Every variant returns Unit.
 */
package venue.ui.actions;

import android.content.Context;

import app.analytics.events.PlatformEventListener;
import app.commerce2.ExploreComposables;
import app.ui.flows.ProductSubmitSection;

import b1.x_2;

import drawscope.DrawScope;

import events.EventTime;

import kotlin.jvm.functions.Function1;

import geometry.Offset;
import geometry.Size;

import graphics.Color;

import kotlin.jvm.internal.Intrinsics;

import j60.r_2;

import kotlin.Unit;

import app.ui.h0_2;

import material3.SliderPositions;

import places.Venue;

import product.ProductState;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import unit.LayoutDirection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeferredUiAction implements Function1 {

    // Selects which of the merged lambda bodies runs.
    public final int variant;
    /**
     * Captured values by variant. Variant 0 holds the listener, the rationale MutableState, the
     * EventTime, the title and the Context in first to fifth. Variant 1 holds the inactive track
     * color, the SliderPositions, the active track color and the inactive and active tick colors.
     * Variant 2 holds the Venue, the ProductState, the submit Function1, the product name and the
     * label.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeferredUiAction(Object first, Object second, Object third, Object fourth, Object fifth, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (variant) {
            case 0:
                boolean booleanValue = ((Boolean) argument).booleanValue();
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((PlatformEventListener) first, "$analytics");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((MutableState) second, "$shouldShowRationale$delegate");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((EventTime) third, "$startTime");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String) fourth, "$title");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Context) fifth, "$context");
                ((MutableState) second).setValue(Boolean.FALSE);
                // The flag is cleared before the answer is checked, so both true and false close
                // the rationale. Only true goes on to openCalendarEvent, which
                // RationaleCheckAction also calls with the same argument order.
                if (booleanValue) {
                    ExploreComposables.openCalendarEvent((EventTime) third, (String) fourth, (Context) fifth, (PlatformEventListener) first);
                    break;
                }
                break;
            case 1:
                State inactiveTrackColor = (State) first;
                SliderPositions sliderPositions = (SliderPositions) second;
                State activeTrackColor = (State) third;
                State inactiveTickColor = (State) fourth;
                State activeTickColor = (State) fifth;
                DrawScope drawScope = (DrawScope) argument;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inactiveTrackColor, "$inactiveTrackColor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sliderPositions, "$sliderPositions");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeTrackColor, "$activeTrackColor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inactiveTickColor, "$inactiveTickColor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activeTickColor, "$activeTickColor");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // In right-to-left layout the two endpoints are swapped, so every fraction below
                // is measured from rightEdge.
                boolean isRtl = drawScope.getLayoutDirection() == LayoutDirection.Rtl;
                long leftEdge = h0_2.k(0.0f, Offset.f(drawScope.R()));
                long rightEdge = h0_2.k(Size.d(drawScope.f()), Offset.f(drawScope.R()));
                long trackStart = isRtl ? rightEdge : leftEdge;
                long trackEnd = isRtl ? leftEdge : rightEdge;
                float tickSize = drawScope.z0(4);
                float trackStrokeWidth = drawScope.z0(2);
                // The full track is passed with the inactive color before the active segment with
                // the active color; both calls use the same stroke width.
                DrawScope.q0(drawScope, ((Color) inactiveTrackColor.getValue()).value, trackStart, trackEnd, trackStrokeWidth, 1, 480);
                float startX = Offset.e(trackStart);
                // Fractions map to positions as fraction × trackWidth + startX. With Offset.e
                // values of 0 and 200 for the ends and a range of 0.25 to 0.75, the active segment
                // runs from 50 to 150. In right-to-left order (200 to 0, width −200) the same
                // range gives 150 to 50.
                float trackWidth = Offset.e(trackEnd) - Offset.e(trackStart);
                long activeEnd = h0_2.k(((Number) sliderPositions.a().getEndInclusive()).floatValue() * trackWidth + startX, Offset.f(drawScope.R()));
                float startX2 = Offset.e(trackStart);
                float trackWidth2 = Offset.e(trackEnd) - Offset.e(trackStart);
                long activeStart = h0_2.k(((Number) sliderPositions.a().getStart()).floatValue() * trackWidth2 + startX2, Offset.f(drawScope.R()));
                DrawScope.q0(drawScope, ((Color) activeTrackColor.getValue()).value, activeStart, activeEnd, trackStrokeWidth, 1, 480);
                float[] tickFractions = (float[]) sliderPositions.b.getValue();
                // Ticks grouped by whether they lie outside the active range.
                LinkedHashMap map = new LinkedHashMap<>();
                // A tick exactly on the start or end of the range counts as inside. For example,
                // ticks 0, 0.5 and 1 with a range of 0.25 to 0.75 give true → [0, 1] and false →
                // [0.5].
                for (float fraction : tickFractions) {
                    Boolean outsideActive = fraction > ((Number) sliderPositions.a().getEndInclusive()).floatValue()
                            || fraction < ((Number) sliderPositions.a().getStart()).floatValue();
                    Object group = map.get(outsideActive);
                    if (group == null) {
                        group = new ArrayList<>();
                        map.put(outsideActive, group);
                    }
                    ((List) group).add(Float.valueOf(fraction));
                }
                // LinkedHashMap keeps first-seen order, so the group of the first tick reaches
                // drawScope.H first. Each group goes in one call, with inactiveTickColor when it
                // is outside the range and activeTickColor otherwise.
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    boolean isOutside = (Boolean) entry.getKey();
                    Iterable fractions = (Iterable) (List) entry.getValue();
                    ArrayList points = new ArrayList<>(r_2.R(10, fractions));
                    for (Number number : (Iterable<Number>) fractions) {
                        // Each tick's point combines Offset.e of h0_2.A(trackStart, trackEnd,
                        // fraction) with the same Offset.f(drawScope.R()) value used for the track
                        // ends.
                        long point = h0_2.k(Offset.e(h0_2.A(trackStart, trackEnd, number.floatValue())), Offset.f(drawScope.R()));
                        points.add(new Offset(point));
                    }
                    drawScope.H(points, ((Color) (isOutside ? inactiveTickColor : activeTickColor).getValue()).value, tickSize, 1, 1.0f, null, 3);
                }
                break;
            default:
                String productName = (String) fourth;
                Venue venue = (Venue) first;
                ProductState productState = (ProductState) second;
                Function1 submitAction = (Function1) third;
                String label = (String) fifth;
                x_2 lazyListScope = (x_2) argument;
                // venue and label are not checked; productName, state, submit action and the list
                // scope must be non-null.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productName, "$productName");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productState, "$state");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(submitAction, "$submitAction");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazyListScope, "$this$LazyColumn");
                // The section is wrapped in a ComposableLambdaImpl with a fixed key and passed
                // along with the scope to x_2.a.
                ProductSubmitSection section = new ProductSubmitSection(productName, venue, productState, submitAction, label, 2);
                Object lambdaHolder = d2.b_2.a;
                x_2.a(lazyListScope, null, new androidx.compose.runtime.internal.ComposableLambdaImpl(-196413870, true, section), 3);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Used only for variant 2. It stores the arguments in a different field order, so productName
     * lands in fourth and the venue in first.
     */
    public DeferredUiAction(String productName, Venue venue, ProductState productState, Function1 submitAction, String label) {
        this.variant = 2;
        this.fourth = productName;
        this.first = venue;
        this.second = productState;
        this.third = submitAction;
        this.fifth = label;
    }
}

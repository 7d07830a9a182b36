/*
 * Groups map elements by tile at the current integer zoom level and pushes the resulting clusters
 * into a CoordinateAnnotationLayer before each frame is drawn. onPreDraw derives a level from the
 * frame's span and skips work when the level is unchanged. Otherwise it takes the cluster set from
 * clusterCache or builds one from elements with the projection captured at construction, each
 * cluster holding one tile's elements at their mean map point. The same pass keeps selectedState
 * in step with whether the view is near its smallest span.
 */
package app.attractions;

import android.util.SparseArray;

import com.pelvirel.maplayr.MapView;
import com.pelvirel.maplayr.MapViewFrameContext;
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.livedata.LiveData;
import com.pelvirel.maplayr.model.coordinate.GeographicCoordinate;
import com.pelvirel.maplayr.model.coordinate.MapPoint;
import com.pelvirel.maplayr.model.coordinate.projection.MapProjection;
import com.pelvirel.maplayr.model.map.Map;
import com.pelvirel.maplayr.model.map.MapContext;
import com.pelvirel.maplayr.model.map.tile.TileIndex;

import i60.l_2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import j60.y_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map.Entry;
import java.util.Set;

import cluster.OrderRepository;

import androidx.compose.runtime.MutableState;

import x60.a_2;

public final class ClusterPreDrawListener implements MapView.OnPreDrawListener {
    public Integer lastZoomLevel;
    public final CoordinateAnnotationLayer layer;
    public final MutableState selectedState;
    /**
     * Cluster sets keyed by zoom level; an entry is built once per level and reused afterwards, so
     * replacing elements does not rebuild levels already cached.
     */
    public final SparseArray clusterCache = new SparseArray();
    public List elements = kotlin.collections.EmptyList.INSTANCE;
    public final MapProjection projection;

    public ClusterPreDrawListener(Map map, CoordinateAnnotationLayer coordinateAnnotationLayer, MutableState mutableState) {
        MapContext mapContext;
        this.layer = coordinateAnnotationLayer;
        this.selectedState = mutableState;
        LiveData<MapContext> mapContextLiveData = map == null ? null : map.getMapContextLiveData();
        // The projection is read once from the map's current context; if the map, its live data or
        // its value is null here, projection stays null and the fallback set is used on every
        // level.
        this.projection = (mapContextLiveData == null || (mapContext = (MapContext) mapContextLiveData.getValue()) == null) ? null : mapContext.getMapProjection();
    }

    @Override
    public final void onPreDraw(kotlin.jvm.functions.Function0 getMapViewFrameContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getMapViewFrameContext, "getMapViewFrameContext");
        MapViewFrameContext mapViewFrameContext = (MapViewFrameContext) getMapViewFrameContext.invoke();
        if (mapViewFrameContext == null) {
            return;
        }
        // When span equals the upper bound of the span range, the ratio is 1, the log is 0 and the
        // level is exactly 17 whatever the divisor; the int cast then drops any fraction toward
        // zero.
        int zoomLevel = (int) (17 + (Math.log(Math.pow(((Number) mapViewFrameContext.getSpanRange().getUpper()).doubleValue() / mapViewFrameContext.getSpan(), 0.95d)) / a_2.a));
        if (zoomLevel < 1) {
            return;
        }
        Integer lastZoom = this.lastZoomLevel;
        // Returning here also skips the selectedState update below, so that flag is re-evaluated
        // only on frames where the integer level changes.
        if (lastZoom != null && lastZoom.intValue() == zoomLevel) {
            return;
        }
        this.lastZoomLevel = Integer.valueOf(zoomLevel);
        SparseArray sparseArray = this.clusterCache;
        Set set = (Set) sparseArray.get(zoomLevel);
        if (set == null) {
            List<l_2> list = this.elements;
            MapProjection mapProjection = this.projection;
            if (mapProjection == null) {
                set = y_2.a;
            } else {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "elements");
                // Group the elements by the map tile that contains them at this zoom level.
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                for (l_2 pair : list) {
                    TileIndex containingTileIndex = ((MapPoint) pair.b).containingTileIndex(zoomLevel);
                    Object tileList = linkedHashMap.get(containingTileIndex);
                    if (tileList == null) {
                        tileList = new ArrayList();
                        linkedHashMap.put(containingTileIndex, tileList);
                    }
                    ((List) tileList).add(pair);
                }
                // The LinkedHashMap keeps tiles in the order their first element appeared, and
                // this set preserves that order for the layer.
                LinkedHashSet linkedHashSet = new LinkedHashSet();
                Iterator entries = linkedHashMap.entrySet().iterator();
                while (entries.hasNext()) {
                    List tileElements = (List) ((Entry) entries.next()).getValue();
                    double size = tileElements.size();
                    MapPoint sum = new MapPoint(0.0d, 0.0d);
                    Iterator points = tileElements.iterator();
                    while (points.hasNext()) {
                        MapPoint elementPoint = (MapPoint) ((l_2) points.next()).b;
                        sum = new MapPoint(sum.getX() + elementPoint.getX(), sum.getY() + elementPoint.getY());
                    }
                    // Every tile list holds at least one element, so size is never zero; for
                    // points (0,0) and (2,4) the center is (1,2).
                    MapPoint center = new MapPoint(sum.getX() / size, sum.getY() / size);
                    ArrayList arrayList = new ArrayList();
                    Iterator tileIterator = tileElements.iterator();
                    while (tileIterator.hasNext()) {
                        arrayList.add(((l_2) tileIterator.next()).a);
                    }
                    GeographicCoordinate coordinate = mapProjection.mapPointToGeographic(center);
                    linkedHashSet.add(new OrderRepository(arrayList, coordinate));
                }
                sparseArray.put(zoomLevel, linkedHashSet);
                set = linkedHashSet;
            }
        }
        this.layer.replace(set);
        boolean zoomedIn = ((Boolean) this.selectedState.getValue()).booleanValue();
        double span = mapViewFrameContext.getSpan();
        Comparable lower = mapViewFrameContext.getSpanRange().getLower();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lower, "getLower(...)");
        // True when the span is under 1.01 times the smallest allowed span: with a lower bound of
        // 100, a span of 100.5 gives 1.005 and counts as zoomed in, while 102 does not. The state
        // is written only when this result differs from its current value.
        if (zoomedIn != (span / ((Number) lower).doubleValue() < 1.01d)) {
            double newSpan = mapViewFrameContext.getSpan();
            Comparable newLower = mapViewFrameContext.getSpanRange().getLower();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(newLower, "getLower(...)");
            this.selectedState.setValue(Boolean.valueOf(newSpan / ((Number) newLower).doubleValue() < 1.01d));
        }
    }
}

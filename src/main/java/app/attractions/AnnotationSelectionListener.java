/*
 * Forwards annotation selection events from a CoordinateAnnotationLayer to two callbacks.
 * Deselection clears every shape on the mapView, then runs onDeselect. Selection hands the
 * MapElement and the current zoomedInState flag to onSelect, and when zoomed in it also empties
 * the layer's selection.
 */
package app.attractions;

import com.pelvirel.maplayr.MapView;
import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

import map.MapElement;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AnnotationSelectionListener implements CoordinateAnnotationLayer.Listener {
    public final MapView mapView;
    public final Function0 onDeselect;
    public final Function2 onSelect;
    public final MutableState zoomedInState;

    public AnnotationSelectionListener(MapView mapView, Function0 onDeselect, Function2 onSelect, MutableState zoomedInState) {
        this.mapView = mapView;
        this.onDeselect = onDeselect;
        this.onSelect = onSelect;
        this.zoomedInState = zoomedInState;
    }

    @Override
    public final void didDeselectAnnotation(Object obj, CoordinateAnnotationLayer coordinateAnnotationLayer) {
        // Anything other than a MapElement makes this cast throw; a null passes the cast but the
        // check below rejects it.
        MapElement element = (MapElement) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinateAnnotationLayer, "coordinateAnnotationLayer");
        // Shapes are cleared first, so onDeselect already sees an empty overlay.
        this.mapView.setShapes(kotlin.collections.EmptyList.INSTANCE);
        this.onDeselect.invoke();
    }

    @Override
    public final void didSelectAnnotation(Object obj, CoordinateAnnotationLayer coordinateAnnotationLayer) {
        MapElement element = (MapElement) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(element, "element");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(coordinateAnnotationLayer, "coordinateAnnotationLayer");
        this.onSelect.invoke(element, Boolean.valueOf(((Boolean) this.zoomedInState.getValue()).booleanValue()));
        // The flag is read again after onSelect returns, so a change made by onSelect decides
        // whether the selection is cleared.
        if (((Boolean) this.zoomedInState.getValue()).booleanValue()) {
            coordinateAnnotationLayer.setSelectedElements(EmptySet.INSTANCE);
        }
    }
}

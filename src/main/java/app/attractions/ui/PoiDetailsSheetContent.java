/*
 * Captures the arguments of one SheetHost.Sheet call and replays it when invoked with a Composer,
 * so the sheet can recompose with the same POI, map layer, flags and callbacks. The constructor
 * only stores values. invoke forwards every field plus the supplied Composer, ignores its second
 * argument and returns Unit.
 */
package app.attractions.ui;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import kotlin.Unit;

import app.poi2.PoiWithWaitTime;

import b0.SheetHost;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PoiDetailsSheetContent implements Function2 {
    public final PoiWithWaitTime poiWithWaitTime;
    public final CoordinateAnnotationLayer attractionsLayer;
    public final boolean isOpen;
    public final boolean isFavourite;
    public final boolean isVisible;
    public final String title;
    public final long timestamp;
    public final Function1 onNavigateClick;
    public final Function0 onBackClick;
    public final Function2 onFullscreenVideoClick;
    public final Function0 onFavouriteClick;
    public final Map map;
    /**
     * invoke handles each of these three flag words differently. changedFlags gets its low bit set
     * and goes through updateChangedFlags, defaultFlags goes through updateChangedFlags as stored,
     * and changedFlags2 is passed raw.
     */
    public final int changedFlags;
    public final int defaultFlags;
    public final int changedFlags2;

    public PoiDetailsSheetContent(PoiWithWaitTime poiWithWaitTime, CoordinateAnnotationLayer attractionsLayer, boolean isOpen, boolean isFavourite, boolean isVisible, String title, long timestamp, Function1 onNavigateClick, Function0 onBackClick, Function2 onFullscreenVideoClick, Function0 onFavouriteClick, Map map, int changedFlags, int defaultFlags, int changedFlags2) {
        this.poiWithWaitTime = poiWithWaitTime;
        this.attractionsLayer = attractionsLayer;
        this.isOpen = isOpen;
        this.isFavourite = isFavourite;
        this.isVisible = isVisible;
        this.title = title;
        this.timestamp = timestamp;
        this.onNavigateClick = onNavigateClick;
        this.onBackClick = onBackClick;
        this.onFullscreenVideoClick = onFullscreenVideoClick;
        this.onFavouriteClick = onFavouriteClick;
        this.map = map;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // For example, a stored changedFlags of 4 reaches updateChangedFlags as 5, while a
        // defaultFlags of 4 stays 4 before its update. If p1 is not a Composer, the cast throws
        // ClassCastException.
        SheetHost.Sheet(this.poiWithWaitTime, this.attractionsLayer, this.isOpen, this.isFavourite, this.isVisible, this.title, this.timestamp, this.onNavigateClick, this.onBackClick, this.onFullscreenVideoClick, this.onFavouriteClick, this.map, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.defaultFlags), this.changedFlags2);
        return Unit.INSTANCE;
    }
}

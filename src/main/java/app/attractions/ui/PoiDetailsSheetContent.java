package app.attractions.ui;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import core.Unit;

import app.poi2.PoiWithWaitTime;

import b0.SheetHost;

import v1.Composer;
import v1.ComposerUtils;

import functions.ClickHandler;
import functions.ComposableLambda2;
import functions.ContextHolder;

/**
 * Restart lambda that replays SheetHost.Sheet with the captured arguments for this recomposition
 * scope.
 */
public final class PoiDetailsSheetContent implements ComposableLambda2 {
    public final PoiWithWaitTime poiWithWaitTime;
    public final CoordinateAnnotationLayer attractionsLayer;
    public final boolean isOpen;
    public final boolean isFavourite;
    public final boolean isVisible;
    public final String title;
    public final long timestamp;
    public final ClickHandler onNavigateClick;
    public final ContextHolder onBackClick;
    public final ComposableLambda2 onFullscreenVideoClick;
    public final ContextHolder onFavouriteClick;
    public final Map map;
    public final int changedFlags;
    /**
     * Kept apart from the changed masks; it is passed through updateChangedFlags without the
     * forced-recompose bit.
     */
    public final int defaultFlags;
    public final int changedFlags2;

    public PoiDetailsSheetContent(PoiWithWaitTime poiWithWaitTime, CoordinateAnnotationLayer attractionsLayer, boolean isOpen, boolean isFavourite, boolean isVisible, String title, long timestamp, ClickHandler onNavigateClick, ContextHolder onBackClick, ComposableLambda2 onFullscreenVideoClick, ContextHolder onFavouriteClick, Map map, int changedFlags, int defaultFlags, int changedFlags2) {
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
        // Only the first mask gets bit 0; changedFlags2 is forwarded raw as the last argument, and
        // the second argument of invoke is ignored.
        SheetHost.Sheet(this.poiWithWaitTime, this.attractionsLayer, this.isOpen, this.isFavourite, this.isVisible, this.title, this.timestamp, this.onNavigateClick, this.onBackClick, this.onFullscreenVideoClick, this.onFavouriteClick, this.map, (Composer) p1, ComposerUtils.updateChangedFlags(this.changedFlags | 1), ComposerUtils.updateChangedFlags(this.defaultFlags), this.changedFlags2);
        return Unit.INSTANCE;
    }
}

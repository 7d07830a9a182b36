package app.attractions.ui;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import app.lang.Unit;

import app.wallet.ui.Intrinsics;

import java.util.List;

import app.poi2.PoiWithWaitTime;

import app.poidetails.PoiDetailsKt;

import app.venue.RenviDex;

import ui.text.TextResource;

import app.runtime.Composer;
import app.runtime.ComposerUtils;

import app.functions.ComposableLambda2;
import app.functions.ContextHolder;

/**
 * Restart lambda for poiDetailsScreen; it holds every argument so the screen can recompose by
 * itself with the same inputs.
 */
public final class PoiDetailsScreen implements ComposableLambda2 {
    public final String distanceLabel;
    public final List detailItems;
    public final RenviDex seatingState;
    public final TextResource mapState;
    public final CoordinateAnnotationLayer attractionsLayer;
    public final boolean isExpanded;
    public final boolean showHeader;
    public final boolean showActions;
    public final boolean isFavourite;
    public final int changed;
    public final int changed1;
    public final ContextHolder onBackClick;
    public final ComposableLambda2 onFullscreenVideoClick;
    public final ContextHolder onFavouriteClick;
    public final Map map;
    public final PoiWithWaitTime poiWithWaitTime;

    public PoiDetailsScreen(PoiWithWaitTime poiWithWaitTime, RenviDex seatingState, TextResource mapState, CoordinateAnnotationLayer attractionsLayer, boolean isExpanded, boolean showHeader, boolean showActions, String distanceLabel, List detailItems, ContextHolder onBackClick, ComposableLambda2 onFullscreenVideoClick, ContextHolder onFavouriteClick, Map map, boolean isFavourite, int changed, int changed1) {
        this.poiWithWaitTime = poiWithWaitTime;
        this.seatingState = seatingState;
        this.mapState = mapState;
        this.attractionsLayer = attractionsLayer;
        this.isExpanded = isExpanded;
        this.showHeader = showHeader;
        this.showActions = showActions;
        this.distanceLabel = distanceLabel;
        this.detailItems = detailItems;
        this.onBackClick = onBackClick;
        this.onFullscreenVideoClick = onFullscreenVideoClick;
        this.onFavouriteClick = onFavouriteClick;
        this.map = map;
        this.isFavourite = isFavourite;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedArg).intValue();
        PoiWithWaitTime poiWithWaitTime2 = this.poiWithWaitTime;
        Intrinsics.checkNotNullParameter(poiWithWaitTime2, "$poiWithWaitTime");
        CoordinateAnnotationLayer coordinateAnnotationLayer = this.attractionsLayer;
        Intrinsics.checkNotNullParameter(coordinateAnnotationLayer, "$attractionsCoordinateAnnotationLayer");
        String string = this.distanceLabel;
        // Unlike the sheet body, this screen requires a non-null distance label and list; a null
        // value throws here.
        Intrinsics.checkNotNullParameter(string, "$distanceLabel");
        List list = this.detailItems;
        Intrinsics.checkNotNullParameter(list, "$detailItems");
        ContextHolder contextHolder = this.onBackClick;
        Intrinsics.checkNotNullParameter(contextHolder, "$onBackClick");
        ComposableLambda2 videoClick = this.onFullscreenVideoClick;
        Intrinsics.checkNotNullParameter(videoClick, "$onFullscreenVideoClick");
        ContextHolder favouriteClick = this.onFavouriteClick;
        Intrinsics.checkNotNullParameter(favouriteClick, "$onFavouriteClick");
        // Both flag words pass through updateChangedFlags, and the first also gets bit 1 set so
        // that this recomposition is forced.
        PoiDetailsKt.poiDetailsScreen(poiWithWaitTime2, this.seatingState, this.mapState, coordinateAnnotationLayer, this.isExpanded, this.showHeader, this.showActions, string, list, contextHolder, videoClick, favouriteClick, this.map, this.isFavourite, currentComposer, ComposerUtils.updateChangedFlags(this.changed | 1), ComposerUtils.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }

}

/*
 * Holds every argument of one PoiDetailsKt.poiDetailsScreen call so it can be replayed later with
 * only a composer supplied. invoke null-checks seven captured references and passes all fourteen
 * values in their original order. It also adds the two change-flag words, both run through
 * updateChangedFlags. No field changes after construction, so repeated invocations repeat the same
 * call.
 */
package app.attractions.ui;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.poi2.PoiWithWaitTime;

import app.poidetails.PoiDetailsKt;

import app.venue.RenviDex;

import ui.text.TextResource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Implemented as a two-argument function that takes a Composer and an Integer flag value and
 * returns Unit.
 */
public final class PoiDetailsScreen implements Function2 {
    public final String distanceLabel;
    public final List detailItems;
    public final RenviDex seatingState;
    public final TextResource mapState;
    public final CoordinateAnnotationLayer attractionsLayer;
    public final boolean isExpanded;
    public final boolean showHeader;
    public final boolean showActions;
    public final boolean isFavourite;
    /**
     * Change-flag words from the original call, reused on each replay in place of the flag value
     * passed to invoke.
     */
    public final int changed;
    public final int changed1;
    public final Function0 onBackClick;
    public final Function2 onFullscreenVideoClick;
    public final Function0 onFavouriteClick;
    public final Map map;
    public final PoiWithWaitTime poiWithWaitTime;

    public PoiDetailsScreen(PoiWithWaitTime poiWithWaitTime, RenviDex seatingState, TextResource mapState, CoordinateAnnotationLayer attractionsLayer, boolean isExpanded, boolean showHeader, boolean showActions, String distanceLabel, List detailItems, Function0 onBackClick, Function2 onFullscreenVideoClick, Function0 onFavouriteClick, Map map, boolean isFavourite, int changed, int changed1) {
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

    /**
     * The incoming flag value is unboxed and discarded.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedArg).intValue();
        PoiWithWaitTime poiWithWaitTime2 = this.poiWithWaitTime;
        // A null in any checked field throws here, before any composition work starts;
        // seatingState, mapState and map are forwarded without a check.
        Intrinsics.checkNotNullParameter(poiWithWaitTime2, "$poiWithWaitTime");
        CoordinateAnnotationLayer coordinateAnnotationLayer = this.attractionsLayer;
        Intrinsics.checkNotNullParameter(coordinateAnnotationLayer, "$attractionsCoordinateAnnotationLayer");
        String string = this.distanceLabel;
        Intrinsics.checkNotNullParameter(string, "$distanceLabel");
        List list = this.detailItems;
        Intrinsics.checkNotNullParameter(list, "$detailItems");
        Function0 contextHolder = this.onBackClick;
        Intrinsics.checkNotNullParameter(contextHolder, "$onBackClick");
        Function2 videoClick = this.onFullscreenVideoClick;
        Intrinsics.checkNotNullParameter(videoClick, "$onFullscreenVideoClick");
        Function0 favouriteClick = this.onFavouriteClick;
        Intrinsics.checkNotNullParameter(favouriteClick, "$onFavouriteClick");
        // The first word gets its low bit set before updateChangedFlags, so a stored 4 becomes
        // updateChangedFlags(5). The second word goes through updateChangedFlags as stored.
        PoiDetailsKt.poiDetailsScreen(poiWithWaitTime2, this.seatingState, this.mapState, coordinateAnnotationLayer, this.isExpanded, this.showHeader, this.showActions, string, list, contextHolder, videoClick, favouriteClick, this.map, this.isFavourite, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }

}

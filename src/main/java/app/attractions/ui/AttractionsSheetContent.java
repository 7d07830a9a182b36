/*
 * Holds every argument of one AppComposables.PoiDetailsScreen call and repeats that call when
 * invoked with a Composer, so the screen can recompose with the same state and callbacks. Nothing
 * is computed here: the constructor stores the values, and invoke reads them back in the order
 * PoiDetailsScreen takes them. Only the Composer comes from the caller, and the second invoke
 * argument is ignored.
 */
package app.attractions.ui;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import kotlin.Unit;

import java.util.List;

import app.ui.compose2.AppComposables;

import app.poi2.PoiWithWaitTime;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.Modifier;

import ui.text.TextResource;

public final class AttractionsSheetContent implements Function2 {
    public final Modifier modifier;
    public final PoiWithWaitTime poiWithWaitTime;
    public final TextResource textResource;
    public final CoordinateAnnotationLayer attractionsLayer;
    public final boolean isOpen;
    public final boolean isFavourite;
    public final boolean isVisible;
    public final List operatingHours;
    public final String title;
    public final long timestamp;
    public final Function1 onNavigateClick;
    public final Function0 onBackClick;
    public final Function2 onFullscreenVideoClick;
    public final Function0 onFavouriteClick;
    public final Map map;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final Function0 onDismiss;
    public final Function1 onActionClick;
    /**
     * These are two words of change flags for the parameter list, and invoke treats them
     * differently.
     */
    public final int changedFlags;
    public final int changedFlags2;
    /**
     * This value is passed to PoiDetailsScreen as is, without going through updateChangedFlags.
     */
    public final int index;

    /**
     * Every argument is stored unchanged. Null lists or callbacks are not checked here and reach
     * PoiDetailsScreen as given.
     */
    public AttractionsSheetContent(Modifier modifier, PoiWithWaitTime poiWithWaitTime, TextResource textResource, CoordinateAnnotationLayer attractionsLayer, boolean isOpen, boolean isFavourite, boolean isVisible, List operatingHours, String title, long timestamp, Function1 onNavigateClick, Function0 onBackClick, Function2 onFullscreenVideoClick, Function0 onFavouriteClick, Map map, boolean isExpanded, boolean isLoading, Function0 onDismiss, Function1 onActionClick, int changedFlags, int changedFlags2, int index) {
        this.modifier = modifier;
        this.poiWithWaitTime = poiWithWaitTime;
        this.textResource = textResource;
        this.attractionsLayer = attractionsLayer;
        this.isOpen = isOpen;
        this.isFavourite = isFavourite;
        this.isVisible = isVisible;
        this.operatingHours = operatingHours;
        this.title = title;
        this.timestamp = timestamp;
        this.onNavigateClick = onNavigateClick;
        this.onBackClick = onBackClick;
        this.onFullscreenVideoClick = onFullscreenVideoClick;
        this.onFavouriteClick = onFavouriteClick;
        this.map = map;
        this.isExpanded = isExpanded;
        this.isLoading = isLoading;
        this.onDismiss = onDismiss;
        this.onActionClick = onActionClick;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.index = index;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // changedFlags gets its low bit set before updateChangedFlags, while changedFlags2 goes
        // through updateChangedFlags untouched. For example, a stored changedFlags of 6 becomes 7
        // before the update. The Composer cast throws ClassCastException if p1 is anything else.
        AppComposables.PoiDetailsScreen(this.modifier, this.poiWithWaitTime, this.textResource, this.attractionsLayer, this.isOpen, this.isFavourite, this.isVisible, this.operatingHours, this.title, this.timestamp, this.onNavigateClick, this.onBackClick, this.onFullscreenVideoClick, this.onFavouriteClick, this.map, this.isExpanded, this.isLoading, this.onDismiss, this.onActionClick, (Composer) p1, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.index);
        return Unit.INSTANCE;
    }
}

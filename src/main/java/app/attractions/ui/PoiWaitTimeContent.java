/*
 * Composes a full point-of-interest details screen from arguments captured at construction, and is
 * called as a two-argument function of a Composer and an int. The selector picks the screen
 * composable: 0 calls PoiComposables.poiDetailsScreen with title and subtitle cast to String, and
 * any other value calls AppScreensKt.poiDetailsScreen with title cast to List and subtitle cast to
 * Date. Both receive the same poi, map layer, flags, callbacks and map, plus the stored change
 * flags and scroll offset.
 */
package app.attractions.ui;

import c70.PoiComposables;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import kotlin.Unit;

import java.util.Date;
import java.util.List;

import app.ui.AppScreensKt;

import app.poi2.PoiWithWaitTime;

import androidx.compose.runtime.Composer;
import v1.UtilitiesKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class PoiWaitTimeContent implements Function2 {
    public final boolean $showDetails;
    /**
     * Its type depends on the selector, String for 0 and List otherwise; a mismatch fails with a
     * ClassCastException when invoked.
     */
    public final Object $title;
    public final Function0 $onBackClick;
    /**
     * A String for selector 0 and a Date otherwise.
     */
    public final Object $subtitle;
    public final boolean $showHours;
    public final Function0 $onFavouriteClick;
    public final String $specialMessage;
    public final boolean $showLinks;
    public final Function1 $onNavigateClick;
    public final Function2 $onFullscreenVideoClick;
    public final long $appTime;
    public final PoiWithWaitTime $poiWithWaitTime;
    public final Map $map;
    public final CoordinateAnnotationLayer $attractionsCoordinateAnnotationLayer;
    public final int $changed2;
    /**
     * Its lowest bit is forced on before it goes through updateChangedFlags, while $changed2 goes
     * through updateChangedFlags as stored.
     */
    public final int $changed;
    public final int $scrollOffset;
    public final int switching_field;
    public PoiWaitTimeContent(PoiWithWaitTime poiWithWaitTime, CoordinateAnnotationLayer coordinateAnnotationLayer, boolean showDetails, boolean showHours, boolean showLinks, String specialMessage, long appTime, Object title, Object subtitle, Function1 clickHandler, Function0 contextHolder, Function2 lambda2, Function0 contextHolder2, Map map, int changed, int changed2, int scrollOffset, int switchingField) {

        this.switching_field = switchingField;
        this.$poiWithWaitTime = poiWithWaitTime;
        this.$attractionsCoordinateAnnotationLayer = coordinateAnnotationLayer;
        this.$showDetails = showDetails;
        this.$showHours = showHours;
        this.$showLinks = showLinks;
        this.$specialMessage = specialMessage;
        this.$appTime = appTime;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onNavigateClick = clickHandler;
        this.$onBackClick = contextHolder;
        this.$onFullscreenVideoClick = lambda2;
        this.$onFavouriteClick = contextHolder2;
        this.$map = map;
        this.$changed = changed;
        this.$changed2 = changed2;
        this.$scrollOffset = scrollOffset;
    }

    /**
     * The second argument must be an Integer and is unboxed before the call; both branches return
     * Unit.
     */
    @Override
    public final Object invoke(Object object, Object arg2) {
        Object object2 = Unit.INSTANCE;
        switch(this.switching_field) {
            case 0:
                this._invoke0(((Composer)object), ((int) ((Integer)arg2)));
                return object2;
            // Any selector other than 0, including negative values, takes this branch.
            default:
                this._invoke1(((Composer)object), ((int) ((Integer)arg2)));
                return object2;
        }
    }
    public final void _invoke0(Composer $composer, int $default) {
        PoiComposables.poiDetailsScreen(this.$poiWithWaitTime, this.$attractionsCoordinateAnnotationLayer, this.$showDetails, this.$showHours, this.$showLinks, this.$specialMessage, this.$appTime, ((String)this.$title), ((String)this.$subtitle), this.$onNavigateClick, this.$onBackClick, this.$onFullscreenVideoClick, this.$onFavouriteClick, this.$map, $composer, UtilitiesKt.updateChangedFlags(this.$changed | 1), UtilitiesKt.updateChangedFlags(this.$changed2), this.$scrollOffset);
    }

    public final void _invoke1(Composer $composer, int $default) {
        AppScreensKt.poiDetailsScreen(this.$poiWithWaitTime, this.$attractionsCoordinateAnnotationLayer, this.$showDetails, this.$showHours, this.$showLinks, this.$specialMessage, this.$appTime, (List)this.$title, ((Date)this.$subtitle), this.$onNavigateClick, this.$onBackClick, this.$onFullscreenVideoClick, this.$onFavouriteClick, this.$map, $composer, UtilitiesKt.updateChangedFlags(this.$changed | 1), UtilitiesKt.updateChangedFlags(this.$changed2), this.$scrollOffset);
    }
}

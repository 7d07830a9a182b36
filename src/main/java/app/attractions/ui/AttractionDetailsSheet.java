/*
 * Holds every argument of one AttractionDetailsKt.AttractionDetailsSheet call so that call can be
 * repeated later with only a composer and a flag value supplied. invoke null-checks four captured
 * references, then forwards all captured values in their original order together with the stored
 * change-flag words. No field changes after construction, so each invocation replays the same
 * arguments.
 */
package app.attractions.ui;

import com.pelvirel.maplayr.androidLayer.annotation.CoordinateAnnotationLayer;
import com.pelvirel.maplayr.model.map.Map;

import app.poi2.PoiWithWaitTime;

import app.details.AttractionDetailsKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function0;

import ui.text.TextResource;

import java.util.List;

public final class AttractionDetailsSheet implements Function2 {
    public final List detailItems;
    public final Modifier modifier;
    public final CoordinateAnnotationLayer attractionsLayer;
    /**
     * Change-flag words captured from the first call; they are passed back on each replay instead
     * of the flag value given to invoke.
     */
    public final int changed;
    public final int changed1;
    public final Function2 bottomContent;
    public final Function0 onBackClick;
    public final boolean showHeader;
    public final Function3 content;
    public final TextResource mapState;
    public final Map map;
    public final PoiWithWaitTime poiWithWaitTime;

    public AttractionDetailsSheet(Modifier modifier, PoiWithWaitTime poiWithWaitTime, boolean showHeader, TextResource mapState, Map map, CoordinateAnnotationLayer attractionsLayer, Function0 onBackClick, List detailItems, Function2 bottomContent, Function3 content, int changed, int changed1) {
        this.modifier = modifier;
        this.poiWithWaitTime = poiWithWaitTime;
        this.showHeader = showHeader;
        this.mapState = mapState;
        this.map = map;
        this.attractionsLayer = attractionsLayer;
        this.onBackClick = onBackClick;
        this.detailItems = detailItems;
        this.bottomContent = bottomContent;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The incoming flag value is unboxed but not used; the replay relies on the stored words.
     */
    @Override
    public final Object invoke(Object composer, Object changedArg) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changedArg).intValue();
        PoiWithWaitTime poiWithWaitTime = this.poiWithWaitTime;
        // Each check throws with the captured name if its field is null, so a null reaches neither
        // the sheet nor the composer.
        Intrinsics.checkNotNullParameter(poiWithWaitTime, "$poiWithWaitTime");
        CoordinateAnnotationLayer coordinateAnnotationLayer = this.attractionsLayer;
        Intrinsics.checkNotNullParameter(coordinateAnnotationLayer, "$attractionsCoordinateAnnotationLayer");
        Function0 onBackClick = this.onBackClick;
        Intrinsics.checkNotNullParameter(onBackClick, "$onBackClick");
        Function3 composableLambda3 = this.content;
        Intrinsics.checkNotNullParameter(composableLambda3, "$content");
        List list = this.detailItems;
        // changed | 1 sets the lowest flag bit before updateChangedFlags adjusts the word; for
        // example, a stored 0 is passed as updateChangedFlags(1). changed1 is forwarded as stored.
        AttractionDetailsKt.AttractionDetailsSheet(this.modifier, poiWithWaitTime, this.showHeader, this.mapState, this.map, coordinateAnnotationLayer, onBackClick, list, this.bottomContent, composableLambda3, currentComposer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.changed1);
        return Unit.INSTANCE;
    }

}

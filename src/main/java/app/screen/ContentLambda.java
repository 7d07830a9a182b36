/*
 * Same pattern as ComposableLambda with two kinds: kind 0 calls TitledDetailCard again, and any
 * other kind calls RideItem again. The shared fields hold a different type per kind, and the
 * onClick field is typed FunctionBase so it can hold either the Function0 or the Function1
 * callback. invoke casts each field back to its type, null-checks the required arguments, then
 * forwards changed with bit 0 set and defaults as stored.
 */
package app.screen;

import app.commerce2.ExploreComposables;
import app.coroutine.DistanceUnit;
import app.mapper.Mappers;
import app.poi2.PoiWithWaitTime;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.ui.Modifier;

import kotlinbase.FunctionBase;
import kotlin.Unit;

import offers.OfferState;

import ui.text.TextResource;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import venue.status.RenviDex;

public final class ContentLambda implements Function2 {
    // selects which composable this lambda calls again
    public final int kind;
    /**
     * Roles per kind: subject is a Modifier or a PoiWithWaitTime, primary a title or an
     * OfferState, secondary a subtitle or a TextResource, detail a description or a RenviDex, and
     * extra a string or a DistanceUnit.
     */
    public final Object subject;
    public final Object primary;
    public final Object secondary;
    public final Object detail;
    public final boolean firstFlag;
    /**
     * Typed as the common supertype so one field can hold a Function0 for kind 0 and a Function1
     * for kind 1; a callback of the wrong arity fails at the cast in invoke.
     */
    public final FunctionBase onClick;
    public final Object extra;
    public final boolean secondFlag;
    public final int changed;
    /**
     * Passed to the composable unchanged, unlike changed, which gains bit 0.
     */
    public final int defaults;

    /**
     * Fixes kind 0.
     */
    public ContentLambda(Modifier modifier, String title, String subtitle, String description, boolean firstFlag, Function0 onClick, String extra, boolean secondFlag, int changed, int defaults) {
        this.kind = 0;
        this.subject = modifier;
        this.primary = title;
        this.secondary = subtitle;
        this.detail = description;
        this.firstFlag = firstFlag;
        this.onClick = onClick;
        this.extra = extra;
        this.secondFlag = secondFlag;
        this.changed = changed;
        this.defaults = defaults;
    }

    /**
     * Fixes kind 1; parameters land in fields in a different order, for example distanceUnit goes
     * into extra and textResource into secondary.
     */
    public ContentLambda(PoiWithWaitTime poiWithWaitTime, OfferState offerState, boolean firstFlag, boolean secondFlag, TextResource textResource, RenviDex renviDex, DistanceUnit distanceUnit, Function1 clickHandler, int changed, int defaults) {
        this.kind = 1;
        this.subject = poiWithWaitTime;
        this.primary = offerState;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondary = textResource;
        this.detail = renviDex;
        this.extra = distanceUnit;
        this.onClick = clickHandler;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object extra = this.extra;
        int changed = this.changed;
        FunctionBase onClick = this.onClick;
        Object detail = this.detail;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object subject = this.subject;
        // Only kind 0 gets its own case; every other value goes to RideItem.
        switch (this.kind) {
            case 0: {
                Modifier modifier = (Modifier) subject;
                String title = (String) primary;
                String subtitle = (String) secondary;
                String description = (String) detail;
                boolean firstFlag = this.firstFlag;
                Function0 contextHolder = (Function0) onClick;
                String extraText = (String) extra;
                boolean secondFlag = this.secondFlag;
                int defaults = this.defaults;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // modifier and extraText get no check here, so a null reaches TitledDetailCard
                // unchanged.
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
                Intrinsics.checkNotNullParameter(description, "$description");
                Intrinsics.checkNotNullParameter(contextHolder, "$onClick");
                // changed | 1 forces the call; for example changed = 0 becomes 1, and defaults
                // passes through as stored.
                Mappers.TitledDetailCard(modifier, title, subtitle, description, firstFlag, contextHolder, extraText, secondFlag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
            default: {
                PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) subject;
                OfferState offerState = (OfferState) primary;
                boolean firstFlag = this.firstFlag;
                boolean secondFlag = this.secondFlag;
                TextResource textResource = (TextResource) secondary;
                RenviDex renviDex = (RenviDex) detail;
                DistanceUnit distanceUnit = (DistanceUnit) extra;
                Function1 clickHandler = (Function1) onClick;
                int defaults = this.defaults;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // offerState, textResource and renviDex are not checked and may be null.
                Intrinsics.checkNotNullParameter(poiWithWaitTime, "$poiWithWaitTime");
                Intrinsics.checkNotNullParameter(distanceUnit, "$distanceUnit");
                Intrinsics.checkNotNullParameter(clickHandler, "$onClick");
                // Same forwarding as kind 0: changed gains bit 0 and defaults is passed as stored.
                ExploreComposables.RideItem(poiWithWaitTime, offerState, firstFlag, secondFlag, textResource, renviDex, distanceUnit, clickHandler, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
                return unit;
            }
        }
    }
}

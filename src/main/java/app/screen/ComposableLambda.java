/*
 * A single Function2 class serves as four different callbacks that each call a composable again
 * with arguments captured earlier. The kind field picks the composable, and the fields primary,
 * secondary and flag are reused with a different type for each kind, so each constructor must
 * store objects whose types match the casts in that kind's case. invoke receives the Composer and
 * passes the stored changed value, with bit 0 set, through updateChangedFlags.
 */
package app.screen;

import app.commerce2.ExploreComposables;
import app.coroutine.DistanceUnit;
import app.mapper.Mappers;
import app.mapper.SnackbarDelegate;
import app.poi2.PoiWithWaitTime;
import app.tickets2.CategoryFilter;
import app.tickets2.Ticket;
import app.util2.CoroutineLauncher;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ComposableLambda implements Function2 {
    // selects which composable this lambda calls again
    public final int kind;
    /**
     * Type depends on kind: two strings for kind 0, two Function0 callbacks for kind 1, a
     * PoiWithWaitTime and DistanceUnit for kind 2, a CategoryFilter and Ticket otherwise.
     */
    public final Object primary;
    public final Object secondary;
    public final boolean flag;
    public final int changed;

    /**
     * Fixes kind 2; the parameter order differs from the fields, with flag given before
     * distanceUnit.
     */
    public ComposableLambda(PoiWithWaitTime poiWithWaitTime, boolean flag, DistanceUnit distanceUnit, int changed) {
        this.kind = 2;
        this.primary = poiWithWaitTime;
        this.flag = flag;
        this.secondary = distanceUnit;
        this.changed = changed;
    }

    /**
     * The caller chooses kind here, so the runtime types of primary and secondary must match that
     * kind's case or invoke fails with ClassCastException.
     */
    public ComposableLambda(int changed, int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.changed = changed;
    }

    /**
     * Fixes kind 1: the create-account callback goes into primary and the sign-in callback into
     * secondary.
     */
    public ComposableLambda(boolean flag, Function0 onCreateAccountClick, Function0 onSignInClick, int changed) {
        this.kind = 1;
        this.flag = flag;
        this.primary = onCreateAccountClick;
        this.secondary = onSignInClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        boolean flag = this.flag;
        int changed = this.changed;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (this.kind) {
            case 0: {
                String subtitle = (String) primary;
                String description = (String) secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(subtitle, "$subtitle");
                Intrinsics.checkNotNullParameter(description, "$description");
                // changed | 1 sets bit 0, which Compose uses to force the call; for example
                // changed = 6 becomes 7 before updateChangedFlags.
                Mappers.DailyTicketCard(subtitle, description, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 1: {
                Function0 onCreateAccountClick = (Function0) primary;
                Function0 onSignInClick = (Function0) secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(onCreateAccountClick, "$onCreateAccountClick");
                Intrinsics.checkNotNullParameter(onSignInClick, "$onSignInClick");
                SnackbarDelegate.AccountPrompt(flag, onCreateAccountClick, onSignInClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            case 2: {
                PoiWithWaitTime poiWithWaitTime = (PoiWithWaitTime) primary;
                DistanceUnit distanceUnit = (DistanceUnit) secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // A null captured value throws a NullPointerException before the composable runs.
                Intrinsics.checkNotNullParameter(poiWithWaitTime, "$poiWithWaitTime");
                Intrinsics.checkNotNullParameter(distanceUnit, "$distanceUnit");
                ExploreComposables.MapListPoiItem(poiWithWaitTime, flag, distanceUnit, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
            // Handles every kind other than 0, 1 and 2, so any unexpected kind is treated as
            // ticket content and fails at the casts if the stored types do not match.
            default: {
                CategoryFilter categoryFilter = (CategoryFilter) primary;
                Ticket ticket = (Ticket) secondary;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                Intrinsics.checkNotNullParameter(categoryFilter, "$type");
                Intrinsics.checkNotNullParameter(ticket, "$ticket");
                CoroutineLauncher.TicketContent(categoryFilter, ticket, flag, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return unit;
            }
        }
    }
}

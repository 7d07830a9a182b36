/*
 * Routes one recompose callback to one of three screen composables, chosen by the caseIndex fixed
 * at construction. The callback is invoked with a composer and a boxed change value. Each branch
 * casts the single captured object to the type its target needs. It then forwards first, second,
 * that object and the stored changedBits to the target. Case 0 goes to the login form, case 1 to
 * operating hours, and any other index to the POI details header.
 */
package app.checkout.compose;

import app.poidetails.PoiDetailsContent;
import app.screens.ScreenContent;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * A single class covers three call sites. The meaning of captured depends entirely on caseIndex,
 * so a mismatched pair fails with a ClassCastException inside invoke.
 */
public final class DispatchLambda implements Function2 {

    public final int caseIndex;
    public final boolean first;
    public final boolean second;
    public final Object captured;
    /**
     * Change flags saved from the original call. Each branch sets their lowest bit and passes them
     * through updateChangedFlags before forwarding.
     */
    public final int changedBits;

    public DispatchLambda(boolean first, boolean second, Object captured, int changedBits, int caseIndex) {
        this.caseIndex = caseIndex;
        this.first = first;
        this.second = second;
        this.captured = captured;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Unit unit = Unit.INSTANCE;
        int caseIndex = this.caseIndex;
        boolean second = this.second;
        boolean first = this.first;
        int changedBits = this.changedBits;
        Object captured = this.captured;
        // The boxed second argument is unboxed in each branch, but its value is not used. Only the
        // stored changedBits reach the target.
        switch (caseIndex) {
            case 0: {
                Function0 onLoginClick = (Function0) captured;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The captured callback is checked for null before the login form is called.
                Intrinsics.checkNotNullParameter(onLoginClick, "$onLoginClick");
                ScreenContent.LoginForm(first, second, onLoginClick, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unit;
            }
            case 1: {
                List operatingHours = (List) captured;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                // The captured hours list is checked for null, and the call throws before
                // rendering if it is missing.
                Intrinsics.checkNotNullParameter(operatingHours, "$operatingHours");
                ScreenContent.OperatingHoursContent(first, second, operatingHours, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unit;
            }
            // Every index other than 0 and 1 lands here.
            default: {
                // The icon resource is a nullable Integer and is passed on without a null check.
                Integer iconRes = (Integer) captured;
                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                PoiDetailsContent.PoiDetailsHeader(first, second, iconRes, composer, RecomposeScopeImplKt.updateChangedFlags(changedBits | 1));
                return unit;
            }
        }
    }
}

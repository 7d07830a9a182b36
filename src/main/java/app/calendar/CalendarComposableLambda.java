/*
 * Runs one of two header composables with arguments captured at construction, as the Function2
 * that Compose calls with a composer and a changed-flags integer. The variant decides the branch.
 * Variant 0 passes a month, a list of week dates, two flags and two click callbacks to d_2.a. Any
 * other variant passes a name, two flags, two strings and a PoiActions to
 * PoiHeaderComposables.PoiHeader. The four Object fields have no fixed type, so a value that does
 * not match its variant's casts throws ClassCastException; every call returns Unit.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.time.Month;
import java.util.List;

import poiactions.PoiActions;

import poiheader.PoiHeaderComposables;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CalendarComposableLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 gives the week header, and every other value gives the
     * point-of-interest header.
     */
    public final int variant;
    public final Object primary;
    public final Object secondary;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object tertiary;
    public final Object quaternary;
    /**
     * Changed flags captured from the original call; invoke passes them on through
     * updateChangedFlags after setting bit 1 with changed | 1.
     */
    public final int changed;

    public CalendarComposableLambda(Object primary, Object secondary, boolean firstFlag, boolean secondFlag, Object tertiary, Object quaternary, int changed, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.tertiary = tertiary;
        this.quaternary = quaternary;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unit = Unit.INSTANCE;
        int variant = this.variant;
        int changed = this.changed;
        Object quaternary = this.quaternary;
        Object tertiary = this.tertiary;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (variant) {
            case 0:
                // week header
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                Month month = (Month) primary;
                // Each captured value in this branch is null-checked before use, so a null fails
                // here and the check names the parameter.
                Intrinsics.checkNotNullParameter(month, "$currentMonth");
                List list = (List) secondary;
                Intrinsics.checkNotNullParameter(list, "$weekDates");
                Function0 onPreviousWeekClick = (Function0) tertiary;
                Intrinsics.checkNotNullParameter(onPreviousWeekClick, "$onPreviousWeekClick");
                Function0 onNextWeekClick = (Function0) quaternary;
                Intrinsics.checkNotNullParameter(onNextWeekClick, "$onNextWeekClick");
                com.bumptech.glide.d_2.a(month, list, this.firstFlag, this.secondFlag, onPreviousWeekClick, onNextWeekClick, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                // point of interest header
                Composer poiComposer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                String poiName = (String) primary;
                Intrinsics.checkNotNullParameter(poiName, "$poiName");
                // Only poiName is null-checked in this branch; secondary, tertiary and quaternary
                // are cast without checks and may reach PoiHeader as null.
                PoiHeaderComposables.PoiHeader(poiName, (String) secondary, this.firstFlag, this.secondFlag, (String) tertiary, (PoiActions) quaternary, poiComposer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return unit;
    }
}

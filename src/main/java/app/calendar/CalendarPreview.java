/*
 * Composes a calendar around the current date. Unless Compose reports that nothing changed while
 * the composer is skipping, it builds a CfCalendarState from LocalDate.now() and passes it, with
 * an event handler, to d_2.d.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import java.time.LocalDate;

import androidx.compose.runtime.Composer;

import kotlin.Unit;

public final class CalendarPreview implements Function2 {
    public static final CalendarPreview instance = new CalendarPreview();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        if ((((Number) changedArg).intValue() & 11) == 2) {
            androidx.compose.runtime.Composer skippingComposer = (androidx.compose.runtime.Composer) composer;
            if (skippingComposer.getSkipping()) {
                skippingComposer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        LocalDate today = LocalDate.now();
        Intrinsics.checkNotNullExpressionValue(today, "now(...)");
        // Variant 0 of SwitchLambda only null-checks the CalendarEvent it receives, so this
        // calendar's events have no effect.
        SwitchLambda switchLambda = new SwitchLambda(0);
        com.bumptech.glide.d_2.d(new CfCalendarState(today), switchLambda, composer, 56);
        return Unit.INSTANCE;
    }
}

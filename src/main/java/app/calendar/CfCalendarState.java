/*
 * Holds an immutable calendar snapshot: today's date, the selected date, the first and last day of
 * the shown week, and the shown month and year. The one-date constructor derives the week bounds
 * from the default locale's first day of the week. copy$default builds a changed copy and uses a
 * bitmask to decide, field by field, whether to keep the old value or take a new one. Equality and
 * hashing cover all six fields.
 */
package app.calendar;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.time.Month;
import java.time.temporal.WeekFields;
import java.util.Locale;

public final class CfCalendarState {
    public final Month currentMonth;
    public final int currentYear;
    public final LocalDate selectedDate;
    public final LocalDate today;
    public final LocalDate weekEnd;
    public final LocalDate weekStart;

    /**
     * Every reference field except today is null-checked; currentYear is stored as given, with no
     * check against the dates.
     */
    public CfCalendarState(LocalDate today, LocalDate selectedDate, LocalDate weekStart, LocalDate weekEnd, Month currentMonth, int currentYear) {
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        Intrinsics.checkNotNullParameter(weekStart, "weekStart");
        Intrinsics.checkNotNullParameter(weekEnd, "weekEnd");
        Intrinsics.checkNotNullParameter(currentMonth, "currentMonth");
        this.today = today;
        this.selectedDate = selectedDate;
        this.weekStart = weekStart;
        this.weekEnd = weekEnd;
        this.currentMonth = currentMonth;
        this.currentYear = currentYear;
    }

    public CfCalendarState(LocalDate date) {
        // Day-of-week values 1 and 7 under the default locale's WeekFields are the first and last
        // days of the week containing date. With a Sunday-first locale a Wednesday gives the
        // previous Sunday and the next Saturday; with a Monday-first locale it gives that week's
        // Monday and Sunday. Month and year come from date itself, so the week can reach into a
        // neighbouring month.
        this(date, date, date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 1L), date.with(WeekFields.of(Locale.getDefault()).dayOfWeek(), 7L), date.getMonth(), date.getYear());
    }

    public static CfCalendarState copy$default(CfCalendarState state, LocalDate selectedDate, LocalDate weekStart, LocalDate weekEnd, Month currentMonth, int currentYear, int mask) {
        // today has no parameter here; without bit 1 it stays null and fails the check below
        LocalDate newToday = (mask & 1) != 0 ? state.today : null;
        // Each set bit keeps the old field: 2 selectedDate, 4 weekStart, 8 weekEnd, 16
        // currentMonth and 32 currentYear. For example, mask 61 (1+4+8+16+32) keeps everything
        // except selectedDate, which takes the passed value.
        LocalDate newSelectedDate = (mask & 2) != 0 ? state.selectedDate : selectedDate;
        LocalDate newWeekStart = (mask & 4) != 0 ? state.weekStart : weekStart;
        LocalDate newWeekEnd = (mask & 8) != 0 ? state.weekEnd : weekEnd;
        Month newMonth = (mask & 16) != 0 ? state.currentMonth : currentMonth;
        int newYear = (mask & 32) != 0 ? state.currentYear : currentYear;
        // getClass() dereferences state, so a null state fails here even when the mask read none
        // of its fields.
        state.getClass();
        Intrinsics.checkNotNullParameter(newToday, "today");
        Intrinsics.checkNotNullParameter(newSelectedDate, "selectedDate");
        Intrinsics.checkNotNullParameter(newWeekStart, "weekStart");
        Intrinsics.checkNotNullParameter(newWeekEnd, "weekEnd");
        Intrinsics.checkNotNullParameter(newMonth, "currentMonth");
        return new CfCalendarState(newToday, newSelectedDate, newWeekStart, newWeekEnd, newMonth, newYear);
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof CfCalendarState)) {
                return false;
            }
            CfCalendarState cfCalendarState = (CfCalendarState) other;
            if (!Intrinsics.areEqual(this.today, cfCalendarState.today)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.selectedDate, cfCalendarState.selectedDate)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weekStart, cfCalendarState.weekStart)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.weekEnd, cfCalendarState.weekEnd)) {
                return false;
            }
            if (this.currentMonth != cfCalendarState.currentMonth) {
                return false;
            }
            if (this.currentYear != cfCalendarState.currentYear) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds each field's hash in with multiplier 31, today first and currentYear last, over
        // the same fields equals compares, so equal states hash alike.
        return Integer.hashCode(this.currentYear) + ((this.currentMonth.hashCode() + ((this.weekEnd.hashCode() + ((this.weekStart.hashCode() + ((this.selectedDate.hashCode() + (this.today.hashCode() * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "CfCalendarState(today=" + this.today + ", selectedDate=" + this.selectedDate + ", weekStart=" + this.weekStart + ", weekEnd=" + this.weekEnd + ", currentMonth=" + this.currentMonth + ", currentYear=" + this.currentYear + ')';
    }
}

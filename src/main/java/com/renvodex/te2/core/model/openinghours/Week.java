/*
 * Holds up to seven Day entries and folds them into one latest hour.
 */
package com.renvodex.te2.core.model.openinghours;

/**
 * The venue's regular week, a {@link Day} for each day.
 */
public class Week {

    private Day monday;
    private Day tuesday;
    private Day wednesday;
    private Day thursday;
    private Day friday;
    private Day saturday;
    private Day sunday;

    public Day getMonday() {
        return monday;
    }

    public Day getTuesday() {
        return tuesday;
    }

    public Day getWednesday() {
        return wednesday;
    }

    public Day getThursday() {
        return thursday;
    }

    public Day getFriday() {
        return friday;
    }

    public Day getSaturday() {
        return saturday;
    }

    public Day getSunday() {
        return sunday;
    }

    /**
     * The latest hour of the week's days, starting from currentLatestHour.
     */
    public int getLatestHour(int currentLatestHour) {
        // Visits Monday to Sunday and skips null days; a day raises the running value only when it
        // closes after midnight (open hour above close hour) and its close hour is above the
        // value. Example: from 22, a Friday of 18:00 to 02:00 leaves 22; from 1, the same Friday
        // gives 2.
        for (Day day : new Day[]{monday, tuesday, wednesday, thursday, friday, saturday, sunday}) {
            if (day != null) {
                currentLatestHour = day.getLatestHour(currentLatestHour);
            }
        }
        // With every day null, or none closing past midnight, the input comes back unchanged.
        return currentLatestHour;
    }
}

/*
 * Singleton status variant of RenviDex printed as "TempClosedDueToWeather"; any instance of this
 * class compares equal, matching the constant hash code so equal objects hash alike.
 */
package venue.status;

public final class TempClosedDueToWeatherStatus extends RenviDex {

    public static final TempClosedDueToWeatherStatus instance = new TempClosedDueToWeatherStatus();


    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof TempClosedDueToWeatherStatus);
    }

    @Override
    public final int hashCode() {
        return 1309345568;
    }

    @Override
    public final String toString() {
        return "TempClosedDueToWeather";
    }
}

/*
 * Snapshot of the hours screen: today's date, loading and visit flags, the selected date, whether
 * hours are unavailable, the hours list and the park address, all held in final fields. copy
 * builds a new state from arguments and a bit mask that keeps chosen current values. equals,
 * hashCode and toString each cover all seven fields.
 */
package app.talvilio;

import kotlin.jvm.internal.Intrinsics;

import java.time.LocalDate;
import java.util.List;

public final class TalviLioState {
    public final LocalDate today;
    public final boolean isLoading;
    public final boolean isVisitStarted;
    public final LocalDate selectedDate;
    public final boolean operatingHoursNotAvailable;
    public final List operatingHours;
    public final String parkAddress;

    public TalviLioState(LocalDate today, boolean isLoading, boolean isVisitStarted, LocalDate selectedDate,
            boolean operatingHoursNotAvailable, List operatingHours, String parkAddress) {
        this.today = today;
        this.isLoading = isLoading;
        this.isVisitStarted = isVisitStarted;
        this.selectedDate = selectedDate;
        this.operatingHoursNotAvailable = operatingHoursNotAvailable;
        this.operatingHours = operatingHours;
        this.parkAddress = parkAddress;
    }

    // Each bit of mask selects the state's current value for that field instead of the argument.
    public static TalviLioState copy(TalviLioState state, boolean isLoading, LocalDate selectedDate,
            boolean operatingHoursNotAvailable, List operatingHours, String parkAddress, int mask) {
        // No today argument exists, so with bit 1 clear the new state's today is null rather than
        // any new date.
        LocalDate newToday = (mask & 1) != 0 ? state.today : null;
        // Example: mask 0x7D (125, every bit but 2) keeps all current fields and takes only
        // isLoading from the argument.
        boolean newIsLoading = (mask & 2) != 0 ? state.isLoading : isLoading;
        // No isVisitStarted argument exists, so with bit 4 clear the flag is reset to false.
        boolean newIsVisitStarted = (mask & 4) != 0 ? state.isVisitStarted : false;
        LocalDate newSelectedDate = (mask & 8) != 0 ? state.selectedDate : selectedDate;
        boolean newOperatingHoursNotAvailable = (mask & 0x10) != 0 ? state.operatingHoursNotAvailable : operatingHoursNotAvailable;
        List newOperatingHours = (mask & 0x20) != 0 ? state.operatingHours : operatingHours;
        String newParkAddress = (mask & 0x40) != 0 ? state.parkAddress : parkAddress;
        return new TalviLioState(newToday, newIsLoading, newIsVisitStarted, newSelectedDate,
                newOperatingHoursNotAvailable, newOperatingHours, newParkAddress);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TalviLioState)) {
            return false;
        }
        TalviLioState talviLioState = (TalviLioState) other;
        // Intrinsics.areEqual treats two nulls as equal; the list is compared through its own
        // equals.
        if (!Intrinsics.areEqual(this.today, talviLioState.today) || this.isLoading != talviLioState.isLoading || this.isVisitStarted != talviLioState.isVisitStarted || !Intrinsics.areEqual(this.selectedDate, talviLioState.selectedDate) || this.operatingHoursNotAvailable != talviLioState.operatingHoursNotAvailable || !Intrinsics.areEqual(this.operatingHours, talviLioState.operatingHours) || !Intrinsics.areEqual(this.parkAddress, talviLioState.parkAddress)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Fields are folded in order from today to parkAddress with factor 31; today, selectedDate
        // and parkAddress must be non-null here, since their hashCode is called directly.
        return this.parkAddress.hashCode() + strings.HashUtils.hash(this.operatingHours, strings.HashUtils.hash(this.operatingHoursNotAvailable, (this.selectedDate.hashCode() + strings.HashUtils.hash(this.isVisitStarted, strings.HashUtils.hash(this.isLoading, this.today.hashCode() * 31, 31), 31)) * 31, 31), 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("TalviLioState(today=");
        sb.append(this.today);
        sb.append(", isLoading=");
        sb.append(this.isLoading);
        sb.append(", isVisitStarted=");
        sb.append(this.isVisitStarted);
        sb.append(", selectedDate=");
        sb.append(this.selectedDate);
        sb.append(", operatingHoursNotAvailable=");
        sb.append(this.operatingHoursNotAvailable);
        sb.append(", operatingHours=");
        sb.append(this.operatingHours);
        sb.append(", parkAddress=");
        // The park address and the closing parenthesis are appended by the helper, which returns
        // the finished string.
        return strings.HashUtils.appendField(sb, this.parkAddress, ")");
    }
}

/*
 * Holds a single float balance whose element is optional. When the balance is missing from decoded
 * input, the constructor stores 0.0f instead of failing. equals and hashCode both rely on Float's
 * comparison rules, so the two agree.
 */
package wallet;

import kotlinx.serialization.Serializable;
import org.jetbrains.annotations.NotNull;

@Serializable
public final class NetworkStoredValue {
    @NotNull
    public static final NetworkStoredValueCompanion Companion = new NetworkStoredValueCompanion();
    public final float currentTotalBalance;

    public NetworkStoredValue(int seen2, float currentTotalBalance) {
        // If bit 0 of seen2 is clear, the decoded argument is ignored. Example: seen2 = 0 yields
        // 0.0f whatever float is passed in.
        this.currentTotalBalance = (seen2 & 1) == 0 ? 0.0f : currentTotalBalance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkStoredValue)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.currentTotalBalance, ((NetworkStoredValue) other).currentTotalBalance) == 0;
    }

    @Override
    public final int hashCode() {
        // Consistent with equals above: values that compare equal under Float.compare produce the
        // same hash.
        return Float.hashCode(this.currentTotalBalance);
    }

    @Override
    public final String toString() {
        return "NetworkStoredValue(currentTotalBalance=" + this.currentTotalBalance + ')';
    }
}

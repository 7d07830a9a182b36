/*
 * Holds four int fields, maximum and minimum values each for alone and accompanied, as a value
 * built from a bitmask of fields seen. The constructor rejects the value unless all four are
 * present. equals, hashCode and toString all walk the fields in the same order: maxAccompanied,
 * maxAlone, minAccompanied, minAlone.
 */
package app.network.poi;

import org.jetbrains.annotations.NotNull;

import kotlinx.serialization.Serializable;

@Serializable
public final class NetworkPoiHeight {
    public final int maxAccompanied;
    public final int maxAlone;
    public final int minAccompanied;
    public final int minAlone;

    @NotNull
    public static final NetworkPoiHeightCompanion Companion = new NetworkPoiHeightCompanion();

    /**
     * seen must have all four low bits set. For example, seen = 7 gives 7 & 15 = 7, which is not
     * 15, so the missing-field helper throws instead of leaving a field at 0.
     */
    public NetworkPoiHeight(int seen, int maxAccompanied, int maxAlone, int minAccompanied, int minAlone) {
        if (15 != (seen & 15)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 15, NetworkPoiHeightSerializer.descriptor);
            throw null;
        }
        this.maxAccompanied = maxAccompanied;
        this.maxAlone = maxAlone;
        this.minAccompanied = minAccompanied;
        this.minAlone = minAlone;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkPoiHeight)) {
            return false;
        }
        NetworkPoiHeight networkPoiHeight = (NetworkPoiHeight) other;
        if (this.maxAccompanied != networkPoiHeight.maxAccompanied) {
            return false;
        }
        if (this.maxAlone != networkPoiHeight.maxAlone) {
            return false;
        }
        if (this.minAccompanied != networkPoiHeight.minAccompanied) {
            return false;
        }
        return this.minAlone == networkPoiHeight.minAlone;
    }

    @Override
    public final int hashCode() {
        // The first three fields are folded in declaration order through HashUtils.hash, with 31
        // passed at each step, and minAlone's hash is added last.
        int partial = strings.HashUtils.hash(this.minAccompanied, strings.HashUtils.hash(this.maxAlone, Integer.hashCode(this.maxAccompanied) * 31, 31), 31);
        return Integer.hashCode(this.minAlone) + partial;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("NetworkPoiHeight(maxAccompanied=");
        builder.append(this.maxAccompanied);
        builder.append(", maxAlone=");
        builder.append(this.maxAlone);
        builder.append(", minAccompanied=");
        builder.append(this.minAccompanied);
        builder.append(", minAlone=");
        // The last value and the closing parenthesis go to HashUtils.appendField, whose result is
        // the returned text.
        return strings.HashUtils.appendField(builder, this.minAlone, ")");
    }
}

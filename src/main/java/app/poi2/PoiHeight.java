/*
 * Immutable value holding four integer height limits (a maximum and a minimum for the accompanied
 * case and for the alone case), with equality, hashing and text built from all four fields.
 */
package app.poi2;

public final class PoiHeight {
    public final int maxAccompanied;
    public final int maxAlone;
    public final int minAccompanied;
    public final int minAlone;

    public PoiHeight(int maxAccompanied, int maxAlone, int minAccompanied, int minAlone) {
        this.maxAccompanied = maxAccompanied;
        this.maxAlone = maxAlone;
        this.minAccompanied = minAccompanied;
        this.minAlone = minAlone;
    }

    @Override
    public final boolean equals(Object other) {
        // Two instances built separately with the same four numbers compare equal, matching the
        // hash below.
        if (this == other) return true;
        if (!(other instanceof PoiHeight)) return false;
        PoiHeight that = (PoiHeight) other;
        if (this.maxAccompanied != that.maxAccompanied) return false;
        if (this.maxAlone != that.maxAlone) return false;
        if (this.minAccompanied != that.minAccompanied) return false;
        return this.minAlone == that.minAlone;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in declaration order with factor 31; for (1, 2, 3, 4) the steps give 1,
        // 33, 1026 and 31810, and large values wrap silently on int overflow.
        int result = Integer.hashCode(this.maxAccompanied);
        result = result * 31 + this.maxAlone;
        result = result * 31 + this.minAccompanied;
        result = result * 31 + this.minAlone;
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PoiHeight(maxAccompanied=");
        sb.append(this.maxAccompanied);
        sb.append(", maxAlone=");
        sb.append(this.maxAlone);
        sb.append(", minAccompanied=");
        sb.append(this.minAccompanied);
        sb.append(", minAlone=");
        sb.append(this.minAlone);
        sb.append(")");
        return sb.toString();
    }
}

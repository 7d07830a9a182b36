/*
 * Converts font sizes between sp and dp by interpolating over two paired lookup tables. Swapping
 * which table supplies the input points gives the opposite direction. Equality, hashing and the
 * string form all depend only on the table contents.
 */
package fontscale;

import kotlin.jvm.internal.Intrinsics;

import interpolation.FloatInterpolator;

import java.util.Arrays;

public final class FontScaleConverter implements FontScaleMapper {

    public final float[] fromSpValues;
    public final float[] toDpValues;

    /**
     * Throws IllegalArgumentException for tables of different or zero length. The arrays are kept
     * as passed, not copied, so later writes to them change both the conversions and equality.
     */
    public FontScaleConverter(float[] fromSpValues, float[] toDpValues) {
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero".toString());
        }
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    @Override
    public final float convertToSp(float dp) {
        // A reverse lookup: dp is placed among toDpValues and mapped onto the matching
        // fromSpValues.
        return FloatInterpolator.interpolate(dp, this.toDpValues, this.fromSpValues);
    }

    @Override
    public final float convertToDp(float sp) {
        return FloatInterpolator.interpolate(sp, this.fromSpValues, this.toDpValues);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof FontScaleConverter)) {
            return false;
        }
        var converter = (FontScaleConverter) obj;
        return Arrays.equals(this.fromSpValues, converter.fromSpValues) &&
                Arrays.equals(this.toDpValues, converter.toDpValues);
    }

    @Override
    public final int hashCode() {
        // Agrees with equals because both depend only on array contents, so equal tables yield the
        // same 31 * hash(sp) + hash(dp).
        return (Arrays.hashCode(this.fromSpValues) * 31) + Arrays.hashCode(this.toDpValues);
    }

    @Override
    public final String toString() {
        String spArray = Arrays.toString(this.fromSpValues);
        kotlin.jvm.internal.Intrinsics.checkNotNull(spArray, "toString(this)");

        String dpArray = Arrays.toString(this.toDpValues);
        kotlin.jvm.internal.Intrinsics.checkNotNull(dpArray, "toString(this)");

        // Example output: FontScaleConverter{fromSpValues=[8.0, 10.0], toDpValues=[8.0, 12.0]}.
        return "FontScaleConverter{fromSpValues=" + spArray + ", toDpValues=" + dpArray + "}";
    }
}

package fontscale;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * A class that is able to convert between units of dp and sp at a given font scale.
 *
 * <p>The relationship between sp and dp is not linear but a piecewise linear function. A
 * conversion table of sp values and the dp values they map to captures the conversion, and the
 * same table is used for both directions.</p>
 */
public final class FontScaleConverter implements ScaleConverter {

    public static final Companion Companion = new Companion(null);

    public static final int TABLE_SIZE = 8;

    /** Predefined lookup table for fast conversions */
    @NonNull
    private final float[] fromSpValues;
    @NonNull
    private final float[] toDpValues;

    /**
     * Creates a converter from a table of value mappings.
     * @param fromSpValues The source values (for interpolation key)
     * @param toDpValues The destination values (for interpolation values)
     */
    public FontScaleConverter(
            @NonNull float[] fromSpValues,
            @NonNull float[] toDpValues
    ) {
        // Both tables must be the same nonzero length. Keys are binary-searched by absolute value,
        // so each table should hold non-negative values in ascending order.
        if (fromSpValues.length != toDpValues.length || fromSpValues.length == 0) {
            throw new IllegalArgumentException("Array lengths must match and be nonzero");
        }
        // The arrays are kept as passed, so later changes to them alter conversions, equality and
        // hash code.
        this.fromSpValues = fromSpValues;
        this.toDpValues = toDpValues;
    }

    /**
     * Converts dp units to sp units using the conversion table.
     * @param dpValue The value in dp to convert to sp
     * @return the corresponding sp value.
     */
    @Override
    public float dpToSp(float dpValue) {
        // The reverse direction binary-searches toDpValues, so that table must also ascend.
        return Companion.interpolate(Companion, dpValue, toDpValues, fromSpValues);
    }

    /**
     * Converts sp units to dp units using the conversion table.
     * @param spValue The value in sp to convert to dp
     * @return the corresponding dp value.
     */
    @Override
    public float spToDp(float spValue) {
        return Companion.interpolate(Companion, spValue, fromSpValues, toDpValues);
    }

    /**
     * Equality and hash code both depend only on the table contents, so they stay consistent.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || !(o instanceof FontScaleConverter)) return false;
        FontScaleConverter that = (FontScaleConverter) o;
        return Arrays.equals(fromSpValues, that.fromSpValues) &&
                Arrays.equals(toDpValues, that.toDpValues);
    }

    @Override
    public int hashCode() {
        int result = Arrays.hashCode(fromSpValues);
        return 31 * result + Arrays.hashCode(toDpValues);
    }

    @NonNull
    @Override
    public String toString() {
        String fromSpToList = Arrays.toString(fromSpValues);
        Intrinsics.checkNotNullExpressionValue(fromSpToList, "toString(...)");
        String dpToSpList = Arrays.toString(toDpValues);
        Intrinsics.checkNotNullExpressionValue(dpToSpList, "toString(...)");
        return "FontScaleConverter{fromSpValues=" + fromSpToList + ", toDpValues=" + dpToSpList + "}";
    }

    /**
     * Holds the table lookup and interpolation shared by both conversion directions.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public static float interpolate(Companion companion, float value, float[] keys, float[] values) {
            return companion.interpolateMagnitude(value, keys, values);
        }

        private final float interpolateMagnitude(float input, float[] keys, float[] values) {
            // The search works on the magnitude and the sign is reapplied at the end, so
            // spToDp(-x) equals -spToDp(x). An input of zero gives zero.
            float magnitude = Math.abs(input);
            float sign = Math.signum(input);
            int index = Arrays.binarySearch(keys, magnitude);
            float result;
            if (index >= 0) {
                // An exact key match returns the stored value without interpolating.
                result = values[index];
            } else {
                // This is the index of the first key larger than the magnitude.
                int insertPoint = -(index + 1);
                if (insertPoint - 1 >= keys.length - 1) {
                    // Beyond the table: scale by the ratio of the last entry
                    float lastKey = keys[keys.length - 1];
                    float lastValue = values[keys.length - 1];
                    // Avoids dividing by zero when the only or last key is 0.
                    if (lastKey == 0.0f) {
                        return 0.0f;
                    }
                    // Uses the signed input, so the sign is already applied. Example: last entry
                    // 100 to 200 with input -150 gives -300.
                    return input * (lastValue / lastKey);
                } else {
                    float lowerKey = 0.0f;
                    float upperKey;
                    float lowerValue;
                    float upperValue;
                    // Below the first key, the origin (0, 0) serves as the lower point.
                    if (insertPoint - 1 == -1) {
                        upperKey = keys[0];
                        lowerValue = 0.0f;
                        upperValue = values[0];
                    } else {
                        lowerKey = keys[insertPoint - 1];
                        upperKey = keys[insertPoint];
                        lowerValue = values[insertPoint - 1];
                        upperValue = values[insertPoint];
                    }
                    result = Interpolators.Linear.interpolate(lowerValue, upperValue, lowerKey, upperKey, magnitude);
                }
            }
            return result * sign;
        }
    }
}

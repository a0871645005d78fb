/*
 * Holds one value, either a String or a byte array, tagged at construction with its type, together
 * with an array of accessors; reading the string goes through a type check.
 */
package app.webview;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Objects;

public class TypedData {
    @IntDef({Type.STRING, Type.ARRAY_BUFFER})
    @Retention(RetentionPolicy.SOURCE)
    private @interface Type {
        int STRING = 0;
        int ARRAY_BUFFER = 1;
    }

    @Type
    private final int type;

    @NonNull
    private final DataAccessor[] accessors;

    @Nullable
    private final String stringValue;
    @Nullable
    private final byte[] bytesValue;

    public TypedData(@NonNull String value, @NonNull DataAccessor[] accessors) {
        this.stringValue = value;
        this.bytesValue = null;
        this.accessors = accessors;
        this.type = Type.STRING;
    }

    public TypedData(@NonNull byte[] value, @NonNull DataAccessor[] accessors) {
        this.bytesValue = Objects.requireNonNull(value);
        this.stringValue = null;
        this.accessors = accessors;
        this.type = Type.ARRAY_BUFFER;
    }

    /**
     * Checks if the exposed accessor matches the requested one.
     * Otherwise, throws an IllegalStateException.
     */
    private void checkType(@Type int type) {
        // For example, an instance built from a byte[] has type ARRAY_BUFFER, so getStringValue
        // fails here with "ArrayBuffer expected, but got String".
        if (type != this.type) {
            throw new IllegalStateException(
                    "Wrong data accessor type detected. "
                            + typeName(this.type)
                            + " expected, but got "
                            + typeName(type));
        }
    }

    @NonNull
    private String typeName(@Type int type) {
        // Unknown covers ints outside the two constants, which the IntDef flags only at compile
        // time.
        switch (type) {
            case Type.STRING:
                return "String";
            case Type.ARRAY_BUFFER:
                return "ArrayBuffer";
            default:
                return "Unknown";
        }
    }

    /**
     * Gets the string value of the data if data type matches.
     * @throws IllegalStateException if data type is not a string
     */
    public String getStringValue() {
        // Throws before returning for byte-array instances, so any value returned came from the
        // String constructor.
        checkType(Type.STRING);
        return stringValue;
    }
}

/*
 * Immutable value holding whether D-pad focus styling is on, plus two zoom scales and two alpha
 * levels, with the equals, hashCode, toString and copy members of a Kotlin data class. The masked
 * constructor fills in defaults for chosen fields, and copy$default keeps chosen fields from an
 * existing instance. DpadUtilsKt uses the masked constructor with every bit set to build the
 * composition default.
 */
package app.consent.ui;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DpadMode {
    private final boolean enabled;
    private final float zoomIn;
    private final float zoomOut;
    private final float alphaIn;
    private final float alphaOut;

    public DpadMode(boolean enabled, float zoomIn, float zoomOut, float alphaIn, float alphaOut) {
        this.enabled = enabled;
        this.zoomIn = zoomIn;
        this.zoomOut = zoomOut;
        this.alphaIn = alphaIn;
        this.alphaOut = alphaOut;
    }

    // Each set bit in mask takes the value from dpadMode instead of the argument
    public static DpadMode copy$default(DpadMode dpadMode, boolean enabled, float zoomIn, float zoomOut, float alphaIn, float alphaOut, int mask, Object marker) {
        // Bits 1, 2, 4, 8 and 16 map in order to enabled, zoomIn, zoomOut, alphaIn and alphaOut.
        // For mask 6 the two zooms come from dpadMode and the other three fields from the
        // arguments. marker is never read.
        if ((mask & 1) != 0) {
            enabled = dpadMode.enabled;
        }
        if ((mask & 2) != 0) {
            zoomIn = dpadMode.zoomIn;
        }
        if ((mask & 4) != 0) {
            zoomOut = dpadMode.zoomOut;
        }
        if ((mask & 8) != 0) {
            alphaIn = dpadMode.alphaIn;
        }
        if ((mask & 16) != 0) {
            alphaOut = dpadMode.alphaOut;
        }
        // Always builds a new instance, even for mask 31, so the result equals dpadMode but is not
        // the same object.
        return dpadMode.copy(enabled, zoomIn, zoomOut, alphaIn, alphaOut);
    }

    public final DpadMode copy(boolean enabled, float zoomIn, float zoomOut, float alphaIn, float alphaOut) {
        return new DpadMode(enabled, zoomIn, zoomOut, alphaIn, alphaOut);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DpadMode)) {
            return false;
        }
        DpadMode dpadMode = (DpadMode) other;
        if (this.enabled != dpadMode.enabled) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and keeps 0.0f and -0.0f apart. This matches
        // floatToIntBits in hashCode, so equal objects hash alike.
        if (Float.compare(this.zoomIn, dpadMode.zoomIn) != 0) {
            return false;
        }
        if (Float.compare(this.zoomOut, dpadMode.zoomOut) != 0) {
            return false;
        }
        if (Float.compare(this.alphaIn, dpadMode.alphaIn) != 0) {
            return false;
        }
        return Float.compare(this.alphaOut, dpadMode.alphaOut) == 0;
    }

    public final float getAlphaIn() {
        return this.alphaIn;
    }

    public final float getAlphaOut() {
        return this.alphaOut;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final float getZoomIn() {
        return this.zoomIn;
    }

    public final float getZoomOut() {
        return this.zoomOut;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order with multiplier 31. It starts from the boolean's
        // hash, then for each float multiplies by 31 and adds the float's bits; int overflow wraps
        // silently.
        return Float.floatToIntBits(this.alphaOut) + ((Float.floatToIntBits(this.alphaIn) + ((Float.floatToIntBits(this.zoomOut) + ((Float.floatToIntBits(this.zoomIn) + (Boolean.hashCode(this.enabled) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public String toString() {
        // Produces text such as DpadMode(enabled=false, zoomIn=1.02, zoomOut=1.0, alphaIn=1.0,
        // alphaOut=0.75).
        StringBuilder sb = new StringBuilder("DpadMode(enabled=");
        sb.append(this.enabled);
        sb.append(", zoomIn=");
        sb.append(this.zoomIn);
        sb.append(", zoomOut=");
        sb.append(this.zoomOut);
        sb.append(", alphaIn=");
        sb.append(this.alphaIn);
        sb.append(", alphaOut=");
        sb.append(this.alphaOut);
        sb.append(')');
        return sb.toString();
    }

    // Each set bit in mask replaces the matching argument with its default
    public DpadMode(boolean enabled, float zoomIn, float zoomOut, float alphaIn, float alphaOut, int mask, DefaultConstructorMarker marker) {
        // The defaults are enabled false, zoomIn 1.02, zoomOut 1.0, alphaIn 1.0 and alphaOut 0.75.
        // Mask 31 ignores all five arguments, and mask 0 uses them all as given; the marker is not
        // read.
        this((mask & 1) != 0 ? false : enabled, (mask & 2) != 0 ? 1.02f : zoomIn, (mask & 4) != 0 ? 1.0f : zoomOut, (mask & 8) != 0 ? 1.0f : alphaIn, (mask & 16) != 0 ? 0.75f : alphaOut);
    }
}

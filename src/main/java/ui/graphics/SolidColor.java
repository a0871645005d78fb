/*
 * Brush painting one packed color; equality, hashing and text all follow that color value.
 */
package ui.graphics;

import internal.ConstructorMarker;

public final class SolidColor extends Brush {
    private final long color;

    private SolidColor(long color) {
        super(null);
        this.color = color;
    }

    public SolidColor(long color, ConstructorMarker marker) {
        this(color);
    }

    @Override
    public void applyTo(long size, DrawScope drawScope, float alpha) {
        long resolvedColor;
        // The scope alpha is reset to 1 and the requested alpha multiplied into the color instead,
        // so color alpha 0.5 with alpha 0.5 paints at 0.25. The size argument is ignored.
        drawScope.setAlpha(1.0f);
        if (alpha == 1.0f) {
            resolvedColor = this.color;
        } else {
            resolvedColor = Color2.copy$default(this.color, Color2.getAlpha(this.color) * alpha, 0.0f, 0.0f, 0.0f, 14, null);
        }
        drawScope.setColor(resolvedColor);
        // Clearing the shader keeps one left by another brush from overriding the color.
        if (drawScope.getShader() != null) {
            drawScope.setShader(null);
        }
    }

    public final long getColor() {
        return this.color;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SolidColor)) {
            return false;
        }

        long otherColor = ((SolidColor) other).color;
        return Color2.equalsImpl(this.color, otherColor);
    }

    @Override
    public int hashCode() {
        return Color2.hashCodeImpl(this.color);
    }

    @Override
    public String toString() {
        return "SolidColor(value=" + Color2.toStringImpl(this.color) + ")";
    }
}

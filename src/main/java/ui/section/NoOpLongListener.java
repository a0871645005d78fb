/*
 * Supplies a shared listener that unboxes a Color2 to its long value and discards it; any other
 * argument type fails in the cast.
 */
package ui.section;

import base.Unit;

import app.functions.UnaryFunction;

import ui.graphics.Color2;

// Accepts a color and ignores it.
final class NoOpLongListener implements UnaryFunction {
    public static final NoOpLongListener INSTANCE = new NoOpLongListener();

    public final void accept(long color) {}

    @Override
    public Object invoke(Object value) {
        accept(((Color2) value).unbox());
        return Unit.INSTANCE;
    }
}

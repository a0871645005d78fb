package ui.selector;

import app.functions.l_2;

/**
 * Content-type callback that returns null for every item, so all rows share one type.
 */
public final class NoOpCallback implements l_2 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Void e(Object value) {
        return null;
    }
}

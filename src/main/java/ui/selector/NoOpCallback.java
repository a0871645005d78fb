/*
 * Singleton function that returns null for any argument; it serves as every row's content type.
 */
package ui.selector;

import kotlin.jvm.functions.Function1;

public final class NoOpCallback implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    @Override
    public final Void invoke(Object value) {
        return null;
    }
}

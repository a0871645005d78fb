/*
 * Adapts the lazy list's index-based key query to a per-item key function over a fixed list; an
 * index outside the list throws IndexOutOfBoundsException.
 */
package ui.selector;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class KeyLambda implements Function1 {
    final Function1 keyFn;
    final List items;

    public KeyLambda(Function1 keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object keyAt(int index) {
        return keyFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object value) {
        return keyAt(((Number) value).intValue());
    }
}

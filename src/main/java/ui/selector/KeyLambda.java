package ui.selector;

import app.functions.l_2;

import java.util.List;

/**
 * Maps a row index to keyFn applied to items at that index. The index must be below items.size().
 */
public final class KeyLambda implements l_2 {
    final l_2 keyFn;
    final List items;

    public KeyLambda(l_2 keyFn, List items) {
        this.keyFn = keyFn;
        this.items = items;
    }

    public final Object keyAt(int index) {
        return keyFn.e(items.get(index));
    }

    @Override
    public Object e(Object value) {
        return keyAt(((Number) value).intValue());
    }
}

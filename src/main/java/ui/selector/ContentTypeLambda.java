package ui.selector;

import app.functions.l_2;

import java.util.List;

/**
 * Maps a row index to contentTypeFn applied to items at that index. The index must be below
 * items.size(), or get throws.
 */
public final class ContentTypeLambda implements l_2 {
    final l_2 contentTypeFn;
    final List items;

    public ContentTypeLambda(l_2 contentTypeFn, List items) {
        this.contentTypeFn = contentTypeFn;
        this.items = items;
    }

    public final Object contentTypeAt(int index) {
        return contentTypeFn.e(items.get(index));
    }

    @Override
    public Object e(Object value) {
        return contentTypeAt(((Number) value).intValue());
    }
}

/*
 * Adapts the lazy list's index-based content-type query to a per-item function over a fixed list;
 * an index outside the list throws IndexOutOfBoundsException.
 */
package ui.selector;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ContentTypeLambda implements Function1 {
    final Function1 contentTypeFn;
    final List items;

    public ContentTypeLambda(Function1 contentTypeFn, List items) {
        this.contentTypeFn = contentTypeFn;
        this.items = items;
    }

    public final Object contentTypeAt(int index) {
        return contentTypeFn.invoke(items.get(index));
    }

    @Override
    public Object invoke(Object value) {
        return contentTypeAt(((Number) value).intValue());
    }
}

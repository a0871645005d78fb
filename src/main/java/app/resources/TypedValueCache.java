/*
 * Memoizes resolved TypedValues by resource id behind the instance lock, so each lookup, load and
 * store happens as one step.
 */
package app.resources;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.collection.g0_2;

import kotlin.Unit;

public final class TypedValueCache {
    private final g0_2<TypedValue> cache = new g0_2<>(0, 1, null);

    public final void clear() {
        synchronized (this) {
            this.cache.g();
            Unit unit = Unit.INSTANCE;
        }
    }

    public final TypedValue getOrLoad(Resources resources, int id) {
        TypedValue typedValue;
        synchronized (this) {
            g0_2<TypedValue> values = this.cache;
            typedValue = values.b(id);
            if (typedValue == null) {
                typedValue = new TypedValue();
                // Passing true resolves references, so the stored value is the final one. Callers
                // get the shared cached instance back.
                resources.getValue(id, typedValue, true);
                values.n(id, typedValue);
            }
        }
        return typedValue;
    }
}

/*
 * Caches parsed vector images per theme and resource id but leaves their lifetime to the garbage
 * collector: the map holds only weak references, so an entry lasts only while something else keeps
 * it strongly reachable. Callers look up with get and store with put. After a configuration
 * change, invalidateConfig drops collected entries and those whose recorded config flags are
 * affected.
 */
package app.resources;

import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.jvm.internal.Intrinsics;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ImageVectorCache {
    /**
     * A key can outlive its entry, leaving a cleared reference in the map until invalidateConfig
     * or clear removes it.
     */
    private final HashMap<CacheKey, WeakReference<ImageVectorEntry>> vectors = new HashMap<>();

    public final void clear() {
        this.vectors.clear();
    }

    public final ImageVectorEntry get(CacheKey cacheKey) {
        WeakReference<ImageVectorEntry> weakReference = this.vectors.get(cacheKey);
        if (weakReference != null) {
            // Returns null both when the key is absent and when its entry has been collected, so
            // callers must reload in either case.
            return weakReference.get();
        }
        return null;
    }

    public final void invalidateConfig(int configChanges) {
        // The explicit iterator allows removal during the walk; removing through the map inside a
        // for-each loop would throw ConcurrentModificationException.
        Iterator<Map.Entry<CacheKey, WeakReference<ImageVectorEntry>>> it = this.vectors.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<CacheKey, WeakReference<ImageVectorEntry>> next = it.next();
            ImageVectorEntry imageVectorEntry = next.getValue().get();
            // A live entry is removed when needNewResources says the changed bits touch its flags,
            // for example an orientation change for an entry whose flags include
            // CONFIG_ORIENTATION.
            if (imageVectorEntry == null || Configuration.needNewResources(configChanges, imageVectorEntry.getConfigFlags())) {
                it.remove();
            }
        }
    }

    public final void put(CacheKey cacheKey, ImageVectorEntry imageVectorEntry) {
        // A second put for an equal key replaces the earlier reference.
        this.vectors.put(cacheKey, new WeakReference<>(imageVectorEntry));
    }

    /**
     * Keys match on theme equality plus resource id, so one drawable id loaded under two themes
     * yields two entries.
     */
    public static final class CacheKey {
        private final int resourceId;
        private final Resources.Theme theme;

        public CacheKey(Resources.Theme theme, int resourceId) {
            this.theme = theme;
            this.resourceId = resourceId;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof CacheKey)) {
                return false;
            }
            CacheKey cacheKey = (CacheKey) other;
            return Intrinsics.areEqual(this.theme, cacheKey.theme) && this.resourceId == cacheKey.resourceId;
        }

        public int hashCode() {
            return (this.theme.hashCode() * 31) + this.resourceId;
        }

        public String toString() {
            return "Key(theme=" + this.theme + ", id=" + this.resourceId + ')';
        }
    }

    public static final class ImageVectorEntry {
        private final int configFlags;
        private final ImageVector imageVector;

        public ImageVectorEntry(ImageVector imageVector, int configFlags) {
            this.imageVector = imageVector;
            this.configFlags = configFlags;
        }

        public final int getConfigFlags() {
            return this.configFlags;
        }

        public final ImageVector getImageVector() {
            return this.imageVector;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ImageVectorEntry)) {
                return false;
            }
            ImageVectorEntry imageVectorEntry = (ImageVectorEntry) other;
            return Intrinsics.areEqual(this.imageVector, imageVectorEntry.imageVector) && this.configFlags == imageVectorEntry.configFlags;
        }

        public int hashCode() {
            return (this.imageVector.hashCode() * 31) + this.configFlags;
        }

        public String toString() {
            return "ImageVectorEntry(imageVector=" + this.imageVector + ", configFlags=" + this.configFlags + ')';
        }
    }
}

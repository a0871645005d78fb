/*
 * Holds a hash map and the last seen frame time, time stamp, value array and packed size. onTrim
 * and trimExpired walk the map's occupied slots and pass each value to ItemChecks.check.
 * trimExpired does so only once expiration is not after the given time, then resets it. update
 * stores new inputs and reports whether any of them differed.
 */
package app.cache;

import androidx.collection.g0_2;
import androidx.collection.n_2;
import androidx.collection.o_2;

import items.ItemChecks;

import units.PackedValue;

public final class TimedCache {
    private final g0_2 map = o_2.c();
    private long expiration = -1;
    private long timeStamp = PackedValue.Companion.getZero();
    private long frameTime = PackedValue.Companion.getZero();
    private float[] values;
    private long lastSizeKey;

    public final void onFrame(long time) {
        // Nothing to do here.
    }

    public final void onTrim(long time) {
        n_2 entries = this.map;
        Object[] slotValues = entries.c;
        long[] metadata = entries.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup < 0) {
            return;
        }
        int group = 0;
        // Visit every occupied slot, one metadata group of eight slots at a time.
        while (true) {
            long slots = metadata[group];
            // Each metadata long packs eight control bytes; this test equals the mask only when
            // all eight are empty or deleted, so fully vacant groups are skipped.
            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                // Gives 8 before the last group and 7 in it: with group equal to lastGroup, ~0 is
                // -1 and -1 >>> 31 is 1.
                int count = 8 - ((~(group - lastGroup)) >>> 31);
                for (int slot = 0; slot < count; slot++) {
                    // A byte under 128 has its high bit clear and marks an occupied slot; group 2,
                    // slot 3 is value index 19.
                    if ((slots & 255) < 128) {
                        ItemChecks.check(slotValues[(group << 3) + slot]);
                    }
                    slots >>= 8;
                }
                if (count != 8) {
                    return;
                }
            }
            if (group == lastGroup) {
                return;
            } else {
                group++;
            }
        }
    }

    public final void removeAt(int key, long time, long start, long end) {
        ItemChecks.check(this.map.b(key));
    }

    public final long getExpiration() {
        return this.expiration;
    }

    public final g0_2 getMap() {
        return this.map;
    }

    /**
     * Repeats the onTrim walk, but uses break instead of return so the reset below still runs.
     */
    public final void trimExpired(long time) {
        if (this.expiration > time) {
            return;
        }
        n_2 entries = this.map;
        Object[] slotValues = entries.c;
        long[] metadata = entries.a;
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            // Visit every occupied slot, one metadata group of eight slots at a time.
            while (true) {
                long slots = metadata[group];
                if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                    int count = 8 - ((~(group - lastGroup)) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        if ((slots & 255) < 128) {
                            ItemChecks.check(slotValues[(group << 3) + slot]);
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                } else {
                    group++;
                }
            }
        }
        // The condition always holds, so expiration becomes -1.
        this.expiration = Long.MAX_VALUE == Long.MAX_VALUE ? -1L : Long.MAX_VALUE;
    }

    public final boolean update(long frame, long stamp, float[] newValues, int width, int height) {
        boolean changed;
        if (!PackedValue.isEqual(stamp, this.timeStamp)) {
            this.timeStamp = stamp;
            changed = true;
        } else {
            changed = false;
        }
        if (!PackedValue.isEqual(frame, this.frameTime)) {
            this.frameTime = frame;
            changed = true;
        }
        if (newValues != null) {
            this.values = newValues;
            changed = true;
        }
        // Width fills the high 32 bits and height the low 32, masked so a negative height cannot
        // sign-extend over width: width 3, height 5 gives 0x0000000300000005. Because lastSizeKey
        // starts at 0, a first call with 0 by 0 is not a size change.
        long sizeKey = (height & 4294967295L) | ((long) width << 32);
        if (sizeKey == this.lastSizeKey) {
            return changed;
        }
        this.lastSizeKey = sizeKey;
        return true;
    }
}

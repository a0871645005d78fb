/*
 * Holds two numeric ids and renders them as text by turning a fixed list of character codes into a
 * prefix and appending both numbers; equality and hashing use only the two numbers.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AdUnitId {
    private final long primaryId;
    private final List<Integer> prefixChars;
    private final long secondaryId;

    public AdUnitId(long primaryId, long secondaryId) {
        this.primaryId = primaryId;
        this.secondaryId = secondaryId;
        // Every instance gets the same code list, which is why equals and hashCode can ignore it.
        this.prefixChars = CollectionsKt.listOf(99, 97, 45, 97, 112, 112, 45, 112, 117, 98);
    }

    public final String formatId() {
        Iterable chars = this.prefixChars;
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(chars, 10));
        Iterator it = chars.iterator();
        while (it.hasNext()) {
            arrayList.add(Character.valueOf((char) ((Number) it.next()).intValue()));
        }
        // Limit -1 means no truncation and the separator is empty, so all codes join directly;
        // primaryId 12 and secondaryId 34 give the prefix followed by -12/34.
        return CollectionsKt.joinToString(arrayList, "", "", "", -1, "...", null) + '-' + this.primaryId + '/' + this.secondaryId;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AdUnitId)) {
            return false;
        }
        AdUnitId adUnitId = (AdUnitId) other;
        return this.primaryId == adUnitId.primaryId && this.secondaryId == adUnitId.secondaryId;
    }

    public int hashCode() {
        return (Long.hashCode(this.primaryId) * 31) + Long.hashCode(this.secondaryId);
    }

    public String toString() {
        return formatId();
    }
}

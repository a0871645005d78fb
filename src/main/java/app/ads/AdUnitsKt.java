package app.ads;

import z0.h3_2;
import z0.j0_2;

public abstract class AdUnitsKt {
    /**
     * Built once when the class is initialized, then shared.
     */
    private static final h3_2 adUnitsState = j0_2.j(() -> {
        return createAdUnits();
    });

    private static final AdUnits createAdUnits() {
        // Both units share the primary id and differ only in the secondary id.
        return new AdUnits(
                new AdUnitId(5806345605967585L, 9632982401L),
                new AdUnitId(5806345605967585L, 4747983230L)
        );
    }

    public static final h3_2 getAdUnitsState() {
        return adUnitsState;
    }
}

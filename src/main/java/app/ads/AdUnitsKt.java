/*
 * Exposes a static composition local whose default, used when no provider overrides it, is a fixed
 * pair of ids sharing one primary number and differing only in the secondary one.
 */
package app.ads;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class AdUnitsKt {
    private static final ProvidableCompositionLocal<AdUnits> adUnitsState = CompositionLocalKt.staticCompositionLocalOf(() -> {
        return createAdUnits();
    });

    private static final AdUnits createAdUnits() {
        return new AdUnits(
                new AdUnitId(5806345605967585L, 9632982401L),
                new AdUnitId(5806345605967585L, 4747983230L)
        );
    }

    public static final ProvidableCompositionLocal<AdUnits> getAdUnitsState() {
        return adUnitsState;
    }
}

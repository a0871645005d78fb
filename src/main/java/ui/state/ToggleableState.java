/*
 * Three toggle states, with the entries list built once from values().
 */
package ui.state;

import enums.EnumEntries;
import enums.EnumHelper;

public enum ToggleableState {
    On,
    Off,
    Indeterminate;

    private static final EnumEntries entries = EnumHelper.enumEntries(values());
}

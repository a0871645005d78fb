/*
 * Appends hover-icon elements to an m1.n_2 chain through f, building a
 * PointerHoverIconModifierElement, or a StylusHoverIconModifierElement when a t_2 argument is also
 * given.
 */
package pointericon;

import androidx.compose.ui.input.pointer.PointerHoverIconModifierElement;
import androidx.compose.ui.input.pointer.StylusHoverIconModifierElement;

public abstract class PointerIconModifiers {
  public static final m1.n_2 addPointerHoverIcon(m1.n_2 hover, PointerIcon pointerIcon, boolean overrideDescendants) {
    return hover.f(new PointerHoverIconModifierElement(pointerIcon, overrideDescendants));
  }

  // Bit 1 of the mask set means the flag was not passed and defaults to false
  public static m1.n_2 addPointerHoverIconDefault(m1.n_2 modifier, PointerIcon pointerIcon, boolean override, int i, Object obj) {
    // Example: i = 3 sets bit 1, so false is used; i = 1 leaves bit 1 clear and passes override
    // through.
    return addPointerHoverIcon(modifier, pointerIcon, (i & 2) != 0 ? false : override);
  }

  public static final m1.n_2 addStylusHoverIcon(m1.n_2 hover, PointerIcon pointerIcon, boolean overrideDescendants, k2.t_2 iconModifier) {
    return hover.f(new StylusHoverIconModifierElement(pointerIcon, overrideDescendants, iconModifier));
  }
}

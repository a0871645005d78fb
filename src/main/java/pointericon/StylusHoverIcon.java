/*
 * Counterpart of PointerHoverIcon that also passes a t_2 modifier to its superclass: r2 accepts a
 * type only when it equals companion c() or a(), and j2 reports a new icon to the listener through
 * c rather than b.
 */
package pointericon;

import k2.t_2;

public final class StylusHoverIcon extends g_2 {
  private final String iconClassName;

  public StylusHoverIcon(PointerIcon pointerIcon, boolean overrideDescendants, t_2 iconModifier) {
    super(pointerIcon, overrideDescendants, iconModifier);
    this.iconClassName = "androidx.compose.ui.input.pointer.StylusHoverIcon";
  }

  @Override
  public void j2(PointerIcon newIcon) {
    a0_2 iconListener = q2();

    if (iconListener != null) {
      iconListener.c(newIcon);
    }
  }

  @Override
  public boolean r2(int type) {
    r0_2.a_2 companion = r0_2.a;

    return r0_2.g(type, companion.c()) ||
        r0_2.g(type, companion.a());
  }

  @Override
  public String U() {
    return iconClassName;
  }
}

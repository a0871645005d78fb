/*
 * Hover-icon node that names itself with a fixed string from U(); j2 forwards a new icon to the
 * q2() listener through b when a listener exists, and r2 accepts exactly the types that
 * StylusHoverIcon.r2 rejects.
 */
package pointericon;

public final class PointerHoverIcon extends g_2 {
  private final String iconClassName;

  public PointerHoverIcon(PointerIcon pointerIcon, boolean overrideDescendants) {
    super(pointerIcon, overrideDescendants, null, 4, null);
    this.iconClassName = "androidx.compose.ui.input.pointer.PointerHoverIcon";
  }

  @Override
  public void j2(PointerIcon newIcon) {
    a0_2 iconListener = q2();

    if (iconListener != null) {
      iconListener.b(newIcon);
    }
  }

  @Override
  public boolean r2(int type) {
    r0_2.a_2 companion = r0_2.a;

    return !r0_2.g(type, companion.c()) &&
        !r0_2.g(type, companion.a());
  }

  @Override
  public String U() {
    return iconClassName;
  }
}

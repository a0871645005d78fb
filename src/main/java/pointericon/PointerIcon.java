/*
 * Exposes shared icons through a Companion singleton whose four static icons are taken from b0_2
 * once, when Companion is first initialized; each getter returns that same object on every call.
 */
package pointericon;

public interface PointerIcon {
  // Qualified so the nested type's singleton is read instead of this field itself
  final Companion Companion = PointerIcon.Companion.INSTANCE;

  final class Companion {
    static final Companion INSTANCE = new Companion();
    private static final PointerIcon DEFAULT_ICON = b0_2.c();
    private static final PointerIcon CROSSHAIR_ICON = b0_2.b();
    private static final PointerIcon TEXT_ICON = b0_2.e();
    private static final PointerIcon HAND_ICON = b0_2.d();

    private Companion() {}

    public final PointerIcon getDefaultIcon() {
      return DEFAULT_ICON;
    }

    public final PointerIcon getTextIcon() {
      return TEXT_ICON;
    }

    public final PointerIcon getCrosshairIcon() {
      return CROSSHAIR_ICON;
    }
  }
}

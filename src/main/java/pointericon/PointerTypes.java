/*
 * Seven pointer type codes held as plain ints 0 to 6, with getters on the class and matching
 * forwarding getters on its Companion. typeOf returns its argument unchanged, so
 * getCrosshairType() returns 2, and isSameType compares two codes with ==.
 */
package pointericon;

public abstract class PointerTypes {
  /**
   * Created through the marker constructor with a null argument.
   */
  public static final Companion Companion = new Companion(null);

  private static final int DEFAULT_TYPE = typeOf(0);
  private static final int TEXT_TYPE = typeOf(1);
  private static final int CROSSHAIR_TYPE = typeOf(2);
  private static final int HAND_TYPE = typeOf(3);
  private static final int ZOOM_TYPE = typeOf(4);
  private static final int UNSET_TYPE = typeOf(5);
  private static final int GRAB_TYPE = typeOf(6);

  public static final int getZoomType() {
    return ZOOM_TYPE;
  }

  public static final int getUnsetType() {
    return UNSET_TYPE;
  }

  public static final int getHandType() {
    return HAND_TYPE;
  }

  public static final int getTextType() {
    return TEXT_TYPE;
  }

  public static final int getCrosshairType() {
    return CROSSHAIR_TYPE;
  }

  public static final int getGrabType() {
    return GRAB_TYPE;
  }

  public static final int getDefaultType() {
    return DEFAULT_TYPE;
  }

  private static int typeOf(int i) {
    return i;
  }

  /**
   * Example: isSameType(getGrabType(), 6) is true, since GRAB_TYPE is 6.
   */
  public static final boolean isSameType(int i, int i2) {
    return i == i2;
  }

  public static final class Companion {
    private Companion() {
    }

    /**
     * The argument is never read; this public constructor only delegates to the private one.
     */
    public Companion(j7.h_2 marker) {
      this();
    }

    public final int getZoomType() {
      return PointerTypes.getZoomType();
    }

    public final int getUnsetType() {
      return PointerTypes.getUnsetType();
    }

    public final int getHandType() {
      return PointerTypes.getHandType();
    }

    public final int getTextType() {
      return PointerTypes.getTextType();
    }

    public final int getCrosshairType() {
      return PointerTypes.getCrosshairType();
    }

    public final int getGrabType() {
      return PointerTypes.getGrabType();
    }

    public final int getDefaultType() {
      return PointerTypes.getDefaultType();
    }
  }
}

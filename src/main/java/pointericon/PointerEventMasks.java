/*
 * Bit tests, for example 0x20 passes hasPrimaryMask (0x20 & 0x21 = 0x20) but fails
 * hasSecondaryMask.
 */
package pointericon;

public abstract class PointerEventMasks {
  public static final int getDefaultMask() {
    return q0_2.b(0);
  }

  public static final boolean hasPrimaryMask(int i) {
    return (i & 0x21) != 0;
  }

  public static final boolean hasSecondaryMask(int i) {
    return (i & 0x42) != 0;
  }
}

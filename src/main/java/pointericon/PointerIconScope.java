/*
 * Extends a2_2 with one method, resetPointerInput, for implementers to define.
 */
package pointericon;

import k2.a2_2;

public interface PointerIconScope extends a2_2 {
  void resetPointerInput();
}

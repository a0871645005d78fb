/*
 * Attaches suspend pointer-input handlers to an m1.n_2 chain through f, using
 * SuspendPointerInputElement with one key or two keys. Variants that take an i7.p_2 block wrap it
 * in EmptyPointerInputElement, so handlers built from equal blocks compare equal.
 */
package pointericon;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.SuspendPointerInputElement;

public abstract class SuspendPointerInput {
  /**
   * Built once when the class initializes; getEmptyModifier returns this same object on every
   * call.
   */
  private static final r_2 EMPTY_MODIFIER = new r_2(x6.s_2.n());

  public static final PointerIconScope pointerInputWithHandler(PointerInputEventHandler pointer) {
    // Returns a new z0_2 on every call, with its first three arguments null.
    return new z0_2(null, null, null, pointer);
  }

  public static final r_2 getEmptyModifier() {
    return EMPTY_MODIFIER;
  }

  public static final m1.n_2 pointerInput(m1.n_2 input, Object key, PointerInputEventHandler pointer) {
    return input.f(new SuspendPointerInputElement(key, null, null, pointer, 6, null));
  }

  public static final m1.n_2 pointerInputKeyed(m1.n_2 input, Object key, i7.p_2 block) {
    return input.f(new SuspendPointerInputElement(key, null, null, new EmptyPointerInputElement(block), 6, null));
  }

  public static final m1.n_2 pointerInputKeyedWithHandler(m1.n_2 input, Object obj, Object obj2, PointerInputEventHandler pointerInputEventHandler) {
    return input.f(new SuspendPointerInputElement(obj, obj2, null, pointerInputEventHandler, 4, null));
  }

  public static final m1.n_2 pointerInputKeyedWithBlock(m1.n_2 input, Object obj, Object obj2, i7.p_2 block) {
    return input.f(new SuspendPointerInputElement(obj, obj2, null, new EmptyPointerInputElement(block), 4, null));
  }
}

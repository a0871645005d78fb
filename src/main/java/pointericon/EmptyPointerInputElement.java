/*
 * Adapts a two-argument i7.p_2 function to PointerInputEventHandler: invoke passes the scope and
 * continuation straight to it, and b() exposes it so equals and hashCode depend only on the
 * wrapped function. equals applies j7.p_2.b to both b() values and returns false for any object
 * not implementing both interfaces.
 */
package pointericon;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

final class EmptyPointerInputElement implements PointerInputEventHandler, j7.j_2 {
  private final i7.p_2 function;

  EmptyPointerInputElement(i7.p_2 function) {
    this.function = function;
  }

  @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
  public final Object invoke(m0_2 pointerInputScope, a7.e_2 continuation) {
    return this.function.invoke(pointerInputScope, continuation);
  }

  @Override
  public final w6.e_2 b() {
    return this.function;
  }

  @Override // java.lang.Object
  public final boolean equals(Object other) {
    if ((other instanceof PointerInputEventHandler) && (other instanceof j7.j_2)) {
      return j7.p_2.b(b(), ((j7.j_2) other).b());
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return b().hashCode();
  }
}

/*
 * Hands out one shared zero-length StackTraceElement array on every call.
 */
package pointericon;

public abstract class EmptyStackTraces {
  private static final StackTraceElement[] EMPTY_STACK_TRACE = new StackTraceElement[0];

  public static final StackTraceElement[] getEmptyStackTrace() {
    return EMPTY_STACK_TRACE;
  }
}

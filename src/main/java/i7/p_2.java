/*
 * Declares a two-argument invoke returning Object, and it extends w6.e_2 through the explicit
 * import.
 */
package i7;

import w6.e_2;

public interface p_2 extends e_2 {
    Object invoke(Object arg0, Object arg1);
}

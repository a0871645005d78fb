/*
 * Declares e, which maps one Object to an Object; the parent is w6.e_2 through the explicit
 * import.
 */
package i7;

import w6.e_2;

public interface l_2 extends e_2 {
    Object e(Object arg0);
}

/*
 * Declares d, which takes three Objects and returns an Object; the parent is w6.e_2 through the
 * import.
 */
package i7;

import w6.e_2;

public interface q_2 extends e_2 {
    Object d(Object arg0, Object arg1, Object arg2);
}

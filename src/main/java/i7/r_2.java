/*
 * Declares h, which takes four Objects and returns an Object; the explicit import makes the parent
 * w6.e_2.
 */
package i7;

import w6.e_2;

public interface r_2 extends e_2 {
    Object h(Object arg0, Object arg1, Object arg2, Object arg3);
}

/*
 * Declares k, which takes five Objects and returns an Object, and it extends the imported w6.e_2.
 */
package i7;

import w6.e_2;

public interface s_2 extends e_2 {
    Object k(Object arg0, Object arg1, Object arg2, Object arg3, Object arg4);
}

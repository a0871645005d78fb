/*
 * Adds no members; because of the single-type import, it extends w6.e_2, not i7.e_2.
 */
package i7;

import w6.e_2;

public interface b_2 extends e_2 {
}

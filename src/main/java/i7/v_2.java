/*
 * Adds no members; the imported w6.e_2 shadows the same-package e_2 as its parent.
 */
package i7;

import w6.e_2;

public interface v_2 extends e_2 {
}

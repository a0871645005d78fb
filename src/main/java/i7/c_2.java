/*
 * Adds no members of its own, and its parent is w6.e_2 through the explicit import.
 */
package i7;

import w6.e_2;

public interface c_2 extends e_2 {
}

package i7;

import w6.e_2;

/**
 * Adds no members of its own and extends w6.e_2 through the explicit import.
 */
public interface j_2 extends e_2 {
}

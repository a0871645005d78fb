/*
 * Declares a single no-argument invoke returning Object; the explicit import makes e_2 here mean
 * w6.e_2.
 */
package i7;

import w6.e_2;

public interface a_2 extends e_2 {
    Object invoke();
}

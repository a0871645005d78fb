/*
 * Adds no members and extends w6.e_2 by full name, since the bare name would mean itself.
 */
package i7;

public interface e_2 extends w6.e_2 {
}

/*
 * Implements the splash screen interface d_2 without adding any members.
 */
package app.insets;

public final class SplashCallback implements androidx.core.splashscreen.a_2.d_2 {
}

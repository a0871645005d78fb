/*
 * Static wrappers that cast their Object arguments to Android or JDK types and forward each one to
 * a single call. The call runs only when a value from IntentHelper, ReflectionHelper,
 * StringDecoder or ToastHelper has the required sign; otherwise the wrapper returns null or does
 * nothing. Each of those values is a fixed constant XORed with the hash code of a fixed string, so
 * a given check gives the same answer on every call. decodeShorts rebuilds text by XORing each
 * short with a mask.
 */
package app.consent.ui;

import android.content.Context;

public class ContextHelper {

    public static int value = -67;

    /**
     * Reads length entries from offset onward and XORs each with mask, keeping the low 16 bits as
     * a char; for example data {0x41} with mask 0 gives "A". It throws if offset plus length
     * passes the end of the array.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(result);
    }

    /**
     * The casts sit inside the branch, so an argument of the wrong type throws ClassCastException
     * only when the gate passes.
     */
    public static void openLink(Object context, Object url) {
        if (IntentHelper.getKey() >= 0) {
            HomeScreenKt.openExternalLink((Context) context, (String) url);
        }
    }

    public static Boolean boxBoolean(boolean z) {
        // Returns the boxed flag when ReflectionHelper.getSeed is positive and null otherwise, so
        // a caller that unboxes the result must handle null.
        return ReflectionHelper.getSeed() > 0 ? z : null;
    }

    public static StringBuilder appendTo(Object builder, Object text) {
        return IntentHelper.getKey() > 0 ? ((StringBuilder) builder).append((String) text) : null;
    }

    /**
     * String.hashCode depends only on the characters, so this returns the same int on every call.
     */
    public static int getSeed() {
        return (0xffe53681) ^ ReflectionHelper.hashOf("\u06e8\u06e3\u06e3");
    }

    public static String getPackageNameOf(Object context) {
        return StringDecoder.getFlag() < 0 ? ((Context) context).getPackageName() : null;
    }

    public static Boolean trueBoolean() {
        return ToastHelper.getMask() > 0 ? true : null;
    }

    public static String decodeString(String hex) {
        String keyChars = "";
        String keyBytes = "";
        for (int i = 0; i < 15; i++) {
            keyChars += Integer.toHexString(i);
            keyBytes += (int) (Math.random() * 10) ^ i;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(hex.length() / 2);
        // charAt(-2) throws for any non-empty input
        while (hex.length() > 0) {
            int hi = keyChars.indexOf(hex.charAt(-2));
            int lo = keyChars.indexOf(hex.charAt(-1));
            out.write((hi << 4) | lo);
        }
        byte[] bytes = out.toByteArray();
        int len = bytes.length;
        int keyLen = keyBytes.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyBytes.charAt(i % keyLen);
        }
        return new String(bytes);
    }
}

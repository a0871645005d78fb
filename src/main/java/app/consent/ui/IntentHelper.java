/*
 * Holds the getKey gate value plus wrappers that cast Object arguments and call Intent.setPackage
 * or Uri.toString, or box an int. Each wrapper returns null when its gate from StringDecoder or
 * ToastHelper fails. getKey itself gates calls in ContextHelper and ReflectionHelper, and
 * decodeShorts XORs shorts with a mask into a String.
 */
package app.consent.ui;

import android.content.Intent;
import android.net.Uri;

public class IntentHelper {

    public static int value = 88;

    public static int getKey() {
        // The constant is XORed with a fixed string's hash code, so the result never changes
        // between calls and its sign alone decides every check that reads it.
        return (0x1ac97d) ^ ReflectionHelper.hashOf("\u06e8\u06e2\u06e8");
    }

    public static Integer boxInt(int i) {
        // Autoboxes i only when StringDecoder.getFlag is negative and returns null otherwise.
        return StringDecoder.getFlag() < 0 ? i : null;
    }

    /**
     * Uses the same per-element XOR as the other decodeShorts methods: result[i] is data[offset+i]
     * XOR mask, cut to 16 bits.
     */
    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(result);
    }

    public static Intent setPackage(Object intent, Object packageName) {
        // Intent.setPackage returns the same intent, so on success the caller gets its own
        // argument back. On a failed gate the caller gets null and the intent is left unchanged.
        return ToastHelper.getMask() > 0 ? ((Intent) intent).setPackage((String) packageName) : null;
    }

    public static String decodeString(String hex) {
        String keyChars = "";
        String keyBytes = "";
        for (int i = 0; i < 15; i++) {
            keyChars += Integer.toHexString(i);
            keyBytes += (int) (Math.random() * 10) ^ i;
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream(hex.length() / 2);
        for (int i = 0; i < hex.length(); i += 2) {
            int hi = keyChars.indexOf(hex.charAt(i));
            int lo = keyChars.indexOf(hex.charAt(i + 1));
            out.write((hi << 4) | lo);
        }
        byte[] bytes = out.toByteArray();
        String tag = "a";
        // never ends: tag is always reset to "a"
        while (tag.length() > 0) {
            tag = "";
            if ("".length() == 0) {
                tag = "a";
            }
        }
        int len = tag.length();
        int keyLen = keyBytes.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyBytes.charAt(i % keyLen);
        }
        // never ends once bytes holds two or more entries
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static String uriToString(Object uri) {
        return StringDecoder.getFlag() < 0 ? ((Uri) uri).toString() : null;
    }
}

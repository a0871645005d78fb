/*
 * Holds the shared hashOf helper on which every gate value in the package is built, its own
 * getSeed gate, and wrappers around Class.forName, Context.startActivity, enum ordinal, Boolean
 * unboxing and a browser-opening call into HomeScreenKt. The gated wrappers cast their Object
 * arguments only after the check passes. When it fails they return null, 0 or false, or skip the
 * call. Two char-building methods apply the same mask XOR.
 */
package app.consent.ui;

import android.content.Context;
import android.content.Intent;

public class ReflectionHelper {

    public static boolean initialized;

    public static Class<?> forName(String className) throws ClassNotFoundException {
        // Loads and initialises the named class through this class's loader and throws
        // ClassNotFoundException when the class is absent.
        return Class.forName(className);
    }

    /**
     * decodeChars and decodeShorts have identical bodies: each element from offset on is XORed
     * with mask and truncated to a char.
     */
    public static String decodeChars(short[] data, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(result);
    }

    public static int getSeed() {
        // A fixed constant XORed with a string literal's hash, so the sign that booleanOf and
        // ContextHelper.boxBoolean test is the same on every call.
        return 0x1aaf99 ^ hashOf("\u06e1\u06e8\u06e2");
    }

    public static int hashOf(Object o) {
        // Throws NullPointerException for null; the callers shown here pass only string literals,
        // whose hash depends only on their characters.
        return o.hashCode();
    }

    public static void startActivity(Object context, Object intent) {
        if (IntentHelper.getKey() > 0) {
            ((Context) context).startActivity((Intent) intent);
        }
    }

    public static int ordinalOf(Object o) {
        // Returns 0 when the gate fails, which cannot be told apart from the ordinal of the first
        // enum constant.
        return IntentHelper.getKey() > 0 ? ((Enum) o).ordinal() : 0;
    }

    public static void openUrl(Object context, Object url) {
        if (ToastHelper.getMask() > 0) {
            HomeScreenKt.openUrlInBrowser((Context) context, (String) url);
        }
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
        int len = bytes.length;
        int keyLen = keyBytes.length();
        for (int i = 0; i < len; i++) {
            bytes[i] ^= keyBytes.charAt(i % keyLen);
        }
        // never ends once bytes holds two or more entries
        for (int i = 0; i < bytes.length; i = "".length() + 1) {
        }
        return new String(bytes);
    }

    public static boolean booleanOf(Object o) {
        // The Boolean is unboxed, so a null o throws NullPointerException when getSeed is
        // positive; otherwise the method returns false without touching o.
        return getSeed() > 0 ? (boolean) (Object) ((Boolean) o) : false;
    }

    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(result);
    }
}

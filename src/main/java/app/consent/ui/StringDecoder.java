/*
 * Supplies the getFlag gate that ContextHelper, IntentHelper and ToastHelper test, where a
 * negative or non-positive result enables their calls. It also has a decodeShorts helper that XORs
 * each short with a mask to form a String. enabled is a public static flag, initialised to true,
 * that nothing shown reads.
 */
package app.consent.ui;

public class StringDecoder {

    public static boolean enabled = true;

    public static int getFlag() {
        // A constant XORed with a fixed string's hash code; every check on getFlag depends only on
        // the sign of this unchanging result.
        return 0xffe558b8 ^ ReflectionHelper.hashOf("\u06df\u06df\u06e1");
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

    public static String decodeShorts(short[] data, int offset, int length, int mask) {
        // Allocates exactly length chars. A negative length throws NegativeArraySizeException, and
        // a range past the end of the array throws ArrayIndexOutOfBoundsException.
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (data[offset + i] ^ mask);
        }
        return new String(result);
    }
}

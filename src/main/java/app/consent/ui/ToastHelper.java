/*
 * Wraps Toast.makeText and Toast.show so they run only when StringDecoder.getFlag is non-positive.
 * It wraps StringBuilder.toString and Uri.parse behind its own getMask gate, casting Object
 * arguments only once a gate passes. makeToast and showToast share one gate, so a null toast from
 * a failed check is never shown. getMask also gates calls in IntentHelper and ReflectionHelper.
 */
package app.consent.ui;

import android.content.Context;
import android.net.Uri;
import android.widget.Toast;

public class ToastHelper {
    public static boolean enabled = true;

    public static Toast makeToast(Object context, Object s, int duration) {
        // duration is passed through as given, normally Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
        return StringDecoder.getFlag() <= 0 ? Toast.makeText((Context) context, (CharSequence) s, duration) : null;
    }

    public static void showToast(Object toast) {
        if (StringDecoder.getFlag() <= 0) {
            ((Toast) toast).show();
        }
    }

    public static Boolean falseBoolean() {
        // Returns boxed false or null, never true.
        return StringDecoder.getFlag() <= 0 ? false : null;
    }

    public static String builderToString(Object builder) {
        return getMask() > 0 ? ((StringBuilder) builder).toString() : null;
    }

    public static String decodeString(String s) {
        String hexChars = "";
        String key = "";
        for (int m = 0; m < 15; m++) {
            hexChars += Integer.toHexString(m);
            key += (int) (Math.random() * 10) ^ m;
        }
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(s.length() / 2);
        for (int i = 0; i < s.length(); i += 2) {
            int hi = hexChars.indexOf(s.charAt(i));
            int lo = hexChars.indexOf(s.charAt(i + 1));
            bos.write((hi << 4) | lo);
        }
        byte[] data = bos.toByteArray();
        for (int j = 0, len = data.length, klen = key.length(); j < len; j++) {
            data[j] ^= key.charAt(j % klen);
        }
        // never ends once data holds two or more bytes
        for (int j = 0; j < data.length; j = "".length() + 1) {
        }
        return new String(data);
    }

    public static String decodeShorts(short[] shorts, int offset, int length, int mask) {
        // The characters come from shorts[offset] through shorts[offset+length-1], each XORed with
        // mask.
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            out[i] = (char) (shorts[offset + i] ^ mask);
        }
        return new String(out);
    }

    public static int getMask() {
        // Follows the same pattern as the other gates: a fixed constant XORed with a string
        // literal's hash, so the value is constant for the whole run.
        return 0x1ab712 ^ ReflectionHelper.hashOf("\u06e3\u06e8\u06e1");
    }

    public static Uri parseUri(Object o) {
        // Checks >= 0 where builderToString checks > 0, so a zero mask still parses URIs but
        // yields no builder string.
        return getMask() >= 0 ? android.net.Uri.parse((String) o) : null;
    }
}
